/*
 * Shows a running order's tasks in a RecyclerView and reports taps on a task's done button to one
 * listener. The adapter keeps its own shallow copy of the list, which refresh replaces as a whole.
 * Binding takes the time, button visibility and icon from the single flag state == 1. ItemHolder
 * looks up its views once and forwards button taps with the position and the task.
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

import com.bumptech.glide.Glide;
import com.telrelix.order.R;
import com.telrelix.order.event.OrderTaskBena;

import java.util.ArrayList;

/**
 * The task list of a running order: step, name and icon (taskIcon when done, the grey
 * deadTaskIcon when open); an open task has a "完成" button and a done one shows its time.
 */
public class OrderTaskAdapter extends RecyclerView.Adapter<OrderTaskAdapter.ItemHolder> {
    private final Context context;
    public ArrayList<OrderTaskBena> datas;

    public OrderTaskAdapter(ArrayList<OrderTaskBena> datas, Context context) {
        // clone makes a shallow copy. Adding or removing in the caller's list changes nothing here
        // until refresh, but the task objects themselves are shared.
        this.datas = (ArrayList<OrderTaskBena>) datas.clone();
        this.context = context;
    }

    public void refresh(ArrayList<OrderTaskBena> data) {
        datas = (ArrayList<OrderTaskBena>) data.clone();
        // notifyDataSetChanged redraws every row, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        OrderTaskBena bena = datas.get(position);
        // Any state other than 1 counts as open.
        boolean done = bena.getState() == 1;
        // For example, taskStep 2 with taskName "X" reads "2. X".
        holder.tv_name.setText(bena.getTaskStep() + ". " + bena.getTaskName());
        // The time is cleared for open tasks so a recycled row never keeps a finished task's time;
        // the button and icon lines below are set both ways for the same reason.
        holder.tv_time.setText(done ? bena.getCreateTimeStr() : "");
        holder.tv_done.setVisibility(done ? View.GONE : View.VISIBLE);
        Glide.with(context).load(done ? bena.getTaskIcon() : bena.getDeadTaskIcon()).into(holder.iv_icon);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name, tv_time, tv_done;

        public ItemHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_done = itemView.findViewById(R.id.tv_done);
            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener field is read at tap time, so setting it after rows exist
                        // still takes effect; with none set, taps do nothing.
                        onItemClickListener.onBtClick(v, getLayoutPosition(), datas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onBtClick(View view, int position, OrderTaskBena bena);
    }
}
