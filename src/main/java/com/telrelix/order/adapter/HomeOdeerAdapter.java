/*
 * Shows BannerItem orders in a RecyclerView, each row with hospital, time, patient name and
 * service name, and an accept button. Tapping the button opens a confirmation dialog, and only its
 * OK button passes the row's item to the listener's onClick. Tapping anywhere else on the row
 * passes the tapped view and the item to onItemClick. Both callbacks belong to the one listener
 * set through setOnItemClickListener. Both read the adapter's private shallow copy of the list,
 * which refresh replaces.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.event.BannerItem;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;

public class HomeOdeerAdapter extends RecyclerView.Adapter<HomeOdeerAdapter.ItemHolder> {
    private final Context context;
    public ArrayList<BannerItem> datas;

    /**
     * The context has to be an AppCompatActivity, because the accept button casts it to one to
     * show the dialog; any other context throws ClassCastException on that tap.
     */
    public HomeOdeerAdapter(ArrayList<BannerItem> datas, Context context) {
        this.datas = (ArrayList<BannerItem>) datas.clone();
        this.context = context;
    }


    /**
     * Replaces the copy and redraws every row.
     */
    public void refresh(ArrayList<BannerItem> data) {
        datas = (ArrayList<BannerItem>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_pager, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        BannerItem bena = datas.get(position);
        holder.tv_hospital.setText(bena.getHospital());
        holder.tv_time.setText(bena.getTime());
        holder.tv_name.setText(bena.getPatientName());
        holder.tv_content.setText(bena.getServiceName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * item布局中的控件
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * tv_order is looked up only to attach the accept handler; onBindViewHolder never sets its
         * text.
         */
        TextView tv_hospital, tv_time, tv_name, tv_content,tv_order;

        public ItemHolder(View itemView) {
            super(itemView);
            tv_hospital = itemView.findViewById(R.id.tv_hospital);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order asked about is the row's order now; a list refresh while the
                    // dialog is open does not change it.
                    final BannerItem item = datas.get(getLayoutPosition());
                    // The cancel button gets no handler here, so cancelling never reaches
                    // onItemClickListener.
                    MessageDialog.show((AppCompatActivity) context, "提示", "确认要接单吗？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The listener is read when OK is pressed, not when the dialog
                                    // opened, so a listener set in between is the one called.
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onClick(item);
                                    }
                                    return false;
                                }
                            });
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain row taps are dropped while no listener is set.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    private HomeOdeerAdapter.OnItemClickListener onItemClickListener;

    /**
     * 条目点击的监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BannerItem data);


        void onClick(BannerItem data);
    }

    public void setOnItemClickListener(HomeOdeerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * One view type per position, so holders are recycled only within the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
