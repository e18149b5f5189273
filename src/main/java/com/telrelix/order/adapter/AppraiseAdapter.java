/*
 * Lists AppraiseBena comments. Each row shows the comment name and a StarBar that is fixed at five
 * and disabled. Binding a row also writes a star count of 5 back into that item, so the state of
 * the data depends on which rows have been displayed. refresh swaps in a new shallow copy and
 * redraws every row.
 */
package com.telrelix.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.event.AppraiseBena;
import com.telrelix.order.event.OrderListBena;
import com.telrelix.order.view.StarBar;

import java.util.ArrayList;

public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.PhotoHolder> {

    private final Context context;
    /**
     * The adapter's own copy. Binding changes the elements in place, and because those elements
     * are shared with the caller's list, the caller sees the changes too.
     */
    public ArrayList<AppraiseBena> datas = new ArrayList<>();
    private CountDownTimer mTimer;


    public AppraiseAdapter(ArrayList<AppraiseBena> mdata, Context context) {
        this.datas = (ArrayList<AppraiseBena>) mdata.clone();
        this.context = context;
    }

    public void refresh(ArrayList<AppraiseBena> mdata) {
        this.datas = (ArrayList<AppraiseBena>) mdata.clone();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise, null, false);
        PhotoHolder viewHolder = new PhotoHolder(view);
        return viewHolder;
    }

    /**
     * Returns the adapter's list itself, not a copy. Items bound so far carry a star count of 5,
     * and items never scrolled into view keep the value the caller gave them.
     */
    public ArrayList<AppraiseBena> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, @SuppressLint("RecyclerView") int position) {
        AppraiseBena item = datas.get(position);
        holder.tv_name.setText(item.getCommentName());
        // The displayed mark and the item's starNum are both set to 5, so the view and the data
        // agree however the item arrived.
        holder.td_sumber.setStarMark(5f);
        datas.get(position).setStarNum(5);
        holder.td_sumber.setIntegerMark(true);
        // Disabling the bar after configuring it keeps the shown value fixed for every row.
        holder.td_sumber.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        TextView tv_name;


        StarBar td_sumber;
        public PhotoHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            td_sumber = (StarBar) itemView.findViewById(R.id.td_sumber);


        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OrderListBena data);

        void onBtClick(View view, OrderListBena data);
    }
}
