/*
 * Drives a RecyclerView of withdrawal records from a private shallow copy of the caller's list,
 * which refresh replaces as a whole. Each row binds the name, time and money strings as given. A
 * tap on a row hands the record itself, not its index, to one optional listener.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.event.TransactionInfo;

import java.util.ArrayList;

/**
 * Lists withdrawal records: name, time and amount.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ItemHolder> {
    public ArrayList<TransactionInfo> datas;
    private Context context;

    public TransactionAdapter(ArrayList<TransactionInfo> datas, Context context) {
        // clone copies the list but not its TransactionInfo objects. Edits to the caller's list
        // show only after refresh, while edits to a record are shared.
        this.datas = (ArrayList<TransactionInfo>) datas.clone();
        this.context = context;
    }

    public void refresh(ArrayList<TransactionInfo> data) {
        datas = (ArrayList<TransactionInfo>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_data, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TransactionInfo info = datas.get(position);
        holder.tv_name.setText(info.getName());
        holder.tv_time.setText(info.getTime());
        // money is a String and is shown exactly as stored, without formatting.
        holder.tv_money.setText(info.getMoney());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time, tv_money;

        public ItemHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The record is looked up at tap time from the current list, so a refresh
                        // between bind and tap yields the record now at that position.
                        onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, TransactionInfo data);
    }

    /**
     * May be called before or after rows exist, since holders read the field on each tap; passing
     * null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
