/*
 * Feeds a RecyclerView with order entries. Each row shows a head image loaded by Glide, plus the
 * patient name, order name, expected time and assigned completion time. The adapter works on its
 * own copy of the list, which refresh replaces as a whole before redrawing every row. Row taps go
 * through ItemHolder to an optional OnItemClickListener, which receives the SendOrdeBena at the
 * tapped position.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrelix.order.R;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.SendOrdeBena;
import com.telrelix.order.view.GlideRoundTransform;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ItemHolder> {

    /**
     * Public and replaced by refresh; ItemHolder's click handler reads whichever list is current
     * at click time.
     */
    public ArrayList<SendOrdeBena> datas;
    private final Context context;


    public HomeListAdapter(ArrayList<SendOrdeBena> data, Context context) {
        // ArrayList.clone() is shallow: later adds or removes on the caller's list don't show
        // until refresh(), but the elements themselves are shared. data must not be null.
        this.datas = (ArrayList<SendOrdeBena>) data.clone();
        this.context = context;
    }

    public void refresh(ArrayList<SendOrdeBena> data) {
        // Same shallow copy as the constructor; notifyDataSetChanged rebinds all visible rows,
        // because no finer change information is kept.
        this.datas = (ArrayList<SendOrdeBena>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_recyclerview_data, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SendOrdeBena vo = datas.get(position);
        // DiskCacheStrategy.ALL keeps both the downloaded image and the transformed result on
        // disk, so rebinding a recycled row can skip the network. The rounding transform is given
        // CtAuth.mContext rather than the adapter's context.
        GlideApp.with(context).load(vo.getHeadImg()).circleCrop().dontAnimate()
                .transform(new GlideRoundTransform(CtAuth.mContext,8))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);
        holder.tv_expectTime.setText(vo.getExpectTimeStr());
        holder.tv_CompleteTime.setText(vo.getAssignCompleteTimeStr());
        holder.tv_name.setText(vo.getPatientName());
        holder.tv_hospital.setText(vo.getOrderName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Null until setOnItemClickListener is called; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Non-static, so its click handler can reach the adapter's datas and onItemClickListener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_hospital;
        TextView tv_CompleteTime;
        TextView tv_expectTime;



        public ItemHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_hospital = itemView.findViewById(R.id.tv_hospital);
            tv_CompleteTime = itemView.findViewById(R.id.tv_CompleteTime);
            tv_expectTime = itemView.findViewById(R.id.tv_expectTime);


            // One listener per holder, set at creation. getLayoutPosition is read at click time,
            // so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }


    /**
     * The callback receives the clicked row view and the element object taken from datas.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, SendOrdeBena vo);
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
