/*
 * Lists finished orders (OrderListBena) in a RecyclerView. Each row shows the order name, creation
 * time, patient name and head image, plus a fixed completed label in a fixed color. Items pass
 * from the constructor or refresh into a private shallow copy, which onBindViewHolder reads by
 * position. The same copy turns a row tap, via its layout position, into the item handed to the
 * listener. The head image is loaded through GlideApp with a placeholder and full disk caching.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrelix.order.R;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.OrderListBena;
import com.telrelix.order.view.GlideRoundTransform;

import java.util.ArrayList;

public class FinishAdapter extends RecyclerView.Adapter<FinishAdapter.PhotoHolder> {
    private final Context context;
    /**
     * Shallow copy; the caller's list is not watched, so changes reach the screen only through
     * refresh.
     */
    public ArrayList<OrderListBena> datas;

    public FinishAdapter(ArrayList<OrderListBena> datas, Context context) {
        this.datas = (ArrayList<OrderListBena>) datas.clone();
        this.context = context;
    }

    /**
     * Swaps the copy and redraws all rows at once.
     */
    public void refresh(ArrayList<OrderListBena> data) {
        datas = (ArrayList<OrderListBena>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_finish, null, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, final int position) {
        OrderListBena bena = datas.get(position);
        holder.tv_abteilung.setText(bena.getName());
        holder.tv_category.setText(bena.getCreateTimeStr());
        holder.tv_name.setText(bena.getPatientName());
        // ico_head shows until the patient image arrives, and DiskCacheStrategy.ALL caches both
        // the source and the transformed image on disk. The round transform is built with CtAuth's
        // static context rather than this adapter's context.
        GlideApp.with(context)
                .load(bena.getPatientHeadImg())
                .placeholder(R.mipmap.ico_head)
                .circleCrop()
                .dontAnimate()
                .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);

        // Every row gets the same state text and color, since no field of the item is read for
        // them.
        holder.tv_state.setText("已完成");
        holder.tv_state.setTextColor(Color.parseColor("#00BB8E"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        TextView tv_abteilung, tv_category, tv_name, tv_state;
        ImageView iv_icon;

        public PhotoHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_abteilung = view.findViewById(R.id.tv_abteilung);
            tv_category = view.findViewById(R.id.tv_category);
            tv_name = view.findViewById(R.id.tv_name);
            tv_state = view.findViewById(R.id.tv_state);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setOnItemClickListener has
                    // to be called before any row can be tapped.
                    onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, OrderListBena bena);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
