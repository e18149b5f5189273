/*
 * Lists pending orders (OrderStartBena) as numbered rows with hospital, patient, service, creation
 * time and a countdown button. When an item's start timer is non-zero, the button counts down from
 * it with a tick each second, showing the formatted time left. When the countdown finishes it
 * posts an UpdateOrderStatus on the default EventBus. The list is a private shallow copy that
 * refresh replaces. Rows report taps through a listener that may be left unset.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.event.OrderStartBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.utils.TimeUtils;
import com.telrelix.order.view.CountDownTimerButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeStartAdapter extends RecyclerView.Adapter<HomeStartAdapter.ItemHolder> {
    private final Context context;
    public ArrayList<OrderStartBena> datas;

    public HomeStartAdapter(ArrayList<OrderStartBena> datas, Context context) {
        this.datas = (ArrayList<OrderStartBena>) datas.clone();
        this.context = context;
    }


    /**
     * Replaces the copy and redraws all rows, so each visible row's countdown is set up again from
     * its item's current value.
     */
    public void refresh(ArrayList<OrderStartBena> data) {

        datas = (ArrayList<OrderStartBena>) data.clone();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_data, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.tv_view.setText((position + 1) + "");
        // Only the last row hides its divider, and INVISIBLE keeps its space: with 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        holder.view.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        OrderStartBena bena = datas.get(position);
        holder.tv_hospital.setText(bena.getName());
        holder.tv_name.setText(bena.getPatientName());
        holder.tv_content.setText(bena.getServiceName());
        holder.tv_time.setText(bena.getCreateTimeStr());

        // 0 means no countdown: the row shows "待开始" and no timer is started. A countdown this
        // row showed before a refresh no longer reaches it.
        if (bena.getFromServiceStartTimer() == 0L) {
            holder.cv_time.setCountDownStateChangeListener(null);
            holder.cv_time.setText("待开始");
        } else {
            // The timer value is in seconds and is turned into milliseconds: 90 becomes 90000 ms
            // in all, with a tick every 1000 ms.
            holder.cv_time.startCountDownTimer(bena.getFromServiceStartTimer() * 1000L, 1000L);
            // Each tick writes TimeUtils.formatTime of the milliseconds left onto the button,
            // replacing its text.
            holder.cv_time.setCountDownStateChangeListener(new CountDownTimerButton.CountDownStateChangeListener() {
                @Override
                public void onStartCount(long millisUntilFinished) {
                    holder.cv_time.setText(TimeUtils.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinishCount() {
                    // Every row whose countdown ends posts its own registration_order_success on
                    // the default bus, so subscribers may receive several.
                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * item布局中的控件
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_view, tv_time, tv_content;
        /**
         * Countdown button whose text is either the waiting label or the time left, depending on
         * the bound item.
         */
        CountDownTimerButton cv_time;
        View view;
        TextView tv_hospital;

        public ItemHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_hospital = itemView.findViewById(R.id.tv_hospital);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            cv_time = itemView.findViewById(R.id.cv_time);
            view = itemView.findViewById(R.id.view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while no listener is set.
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
        void onItemClick(View view, OrderStartBena data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each position is its own view type, so a holder and its countdown button are reused only for
     * that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
