/*
 * Lists orders with a name, a creation time, a patient name and a patient avatar, without setting
 * any status text. The adapter works on a shallow copy of the caller's list, and refresh replaces
 * that copy and redraws every row. Row taps pass the order at the tapped position to the listener
 * from setOnItemClickListener. That listener is called without a null check, so it has to be set
 * before rows are tapped.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrelix.order.R;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.OrderListBena;
import com.telrelix.order.view.GlideRoundTransform;

import java.util.ArrayList;

public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.PhotoHolder> {

    private final Context context;
    public ArrayList<OrderListBena> datas = new ArrayList<>();


    public CancelAdapter(ArrayList<OrderListBena> mdata, Context context) {
        // Only the list is copied. OrderListBena elements stay shared with the caller.
        this.datas = (ArrayList<OrderListBena>) mdata.clone();
        this.context = context;
    }

    public void refresh(ArrayList<OrderListBena> mdata) {
        this.datas = (ArrayList<OrderListBena>) mdata.clone();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the item root's layout_ attributes are not applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cancel, null, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        OrderListBena item = datas.get(position);
        holder.tv_abteilung.setText(item.getName());
        holder.tv_category.setText(item.getCreateTimeStr());
        holder.tv_name.setText(item.getPatientName());

        // Uses the same avatar pipeline as the other order lists: ico_head as the placeholder, a
        // circle crop, a GlideRoundTransform built from CtAuth.mContext, and disk caching of both
        // the source and the transformed image.
        GlideApp
                .with(context)
                .load(item.getPatientHeadImg())
                .placeholder(R.mipmap.ico_head)
                .circleCrop()
                .dontAnimate()
                .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_abteilung;
        TextView tv_category;
        TextView tv_name;
        TextView tv_state;


        public PhotoHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_abteilung = itemView.findViewById(R.id.tv_abteilung);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's layout position is used as the index into the current copy
                    // to find the order passed to the listener.
                    onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                }
            });


        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OrderListBena data);

    }
}
