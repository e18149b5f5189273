/*
 * Shows a list of DepositInfo records in a RecyclerView, one row per record with a type label, its
 * creation time and its amount. The adapter keeps its own shallow copy of the list, made in the
 * constructor and swapped whole by refresh. Binding and tap handling both read that copy by
 * position. Row taps go to the listener set through setOnItemClickListener, and are dropped while
 * none is set.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.event.DepositInfo;

import java.util.ArrayList;

public class DepositAdapter extends RecyclerView.Adapter<DepositAdapter.ItemHolder> {
    /**
     * Shallow copy of the caller's list, so items the caller later adds to or removes from its own
     * list show up only after refresh.
     */
    public ArrayList<DepositInfo> datas;
    private Context context;

    public DepositAdapter(ArrayList<DepositInfo> datas, Context context) {
        this.datas = (ArrayList<DepositInfo>) datas.clone();
        this.context = context;
    }


    /**
     * Replaces the copy and redraws every row, since no per-item change is reported.
     */
    public void refresh(ArrayList<DepositInfo> data) {
        datas = (ArrayList<DepositInfo>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_data, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        DepositInfo bena = datas.get(position);
        // operateType 0 gets the order-income label; every other value, including any not named
        // here, gets the withdrawal label.
        if (bena.getOperateType() == 0){
            holder.tv_name.setText("订单收入");
        }else {
            holder.tv_name.setText("提现操作");
        }
        holder.tv_time.setText(bena.getCreateTimeStr());
        holder.tv_money.setText(bena.getMoneyCent());
        // The amount is drawn in one fixed color whatever the record's type.
        holder.tv_money.setTextColor(Color.parseColor("#FF9F07"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * item布局中的控件
     */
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
                        onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    private OnItemClickListener onItemClickListener;

    /**
     * 条目点击的监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View view, DepositInfo data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each position is its own view type, so a holder is reused only for the row at that same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
