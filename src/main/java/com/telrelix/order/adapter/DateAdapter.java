/*
 * Lists integers as month or year labels. A type of 1 appends 月 (month), and any other type
 * appends 年 (year). refresh replaces the list copy and the type together, so both always describe
 * the same data. A row tap passes the row's integer, not its position, to the listener. That
 * listener is called without a null check, so it has to be set before rows are tapped.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;

import java.util.ArrayList;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.PhotoHolder> {

    private Context context;
    public ArrayList<Integer> datas = new ArrayList<>();
    /**
     * Chooses the label suffix for every row at once. A single list cannot mix months and years.
     */
    private int type;


    public DateAdapter(ArrayList<Integer> mdata, int type, Context context) {
        // Copies the list, so later changes to the caller's list show only after refresh.
        this.datas = (ArrayList<Integer>) mdata.clone();
        this.context = context;
        this.type = type;
    }

    public void refresh(ArrayList<Integer> mdata, int type) {
        this.datas = (ArrayList<Integer>) mdata.clone();
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dete, null, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        int item = datas.get(position);
        // With type 1, the value 3 is shown as "3月". With type 2, the value 12 is shown as "12年".
        if (type == 1)
            holder.tv_tiem.setText(item + "月");
        else
            holder.tv_tiem.setText(item + "年");

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        TextView tv_tiem;

        public PhotoHolder(View itemView) {
            super(itemView);
            tv_tiem = itemView.findViewById(R.id.tv_tiem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the value at the tapped layout position, so the listener receives the
                    // number itself.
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
        void onItemClick(View view, int date);
    }
}
