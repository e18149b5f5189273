/*
 * Shows bank cards with the template name, card type, last four digits and icon, and treats the
 * final list entry as the "add card" row. setManage toggles a manage mode that shows an unbundle
 * button on every row and turns off row taps. Outside manage mode, a tap on the last row calls
 * onAddClick and a tap on any other row calls onItemClick. Unbundle taps reach onUnbundleClick for
 * every row except the last. The list passed in is therefore expected to end with an entry that
 * stands for the add row.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrelix.order.R;
import com.telrelix.order.event.BankInfo;
import com.telrelix.order.event.GlideApp;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ItemHolder> {

    private final Context context;
    public ArrayList<BankInfo> datas = new ArrayList<>();

    /**
     * Read during binding to show or hide tv_unbundle, and by the row tap handler to ignore taps
     * while managing.
     */
    boolean isManage = false;

    public BankAdapter(ArrayList<BankInfo> mdata, Context context) {
        this.datas = (ArrayList<BankInfo>) mdata.clone();
        this.context = context;
    }

    /**
     * Flips the mode, rebinds every row so the unbundle buttons appear or disappear, and returns
     * the new mode to the caller.
     */
    public boolean setManage() {
        isManage = !isManage;
        notifyDataSetChanged();
        return isManage;
    }

    public void refresh(ArrayList<BankInfo> mdata) {
        this.datas = (ArrayList<BankInfo>) mdata.clone();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the other adapters here, this one inflates against the parent with attachToRoot
        // false, so the item root's layout params do apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baek, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BankInfo item = datas.get(position);

        // Only the last position shows rl_add. With three entries, position 2 shows it and
        // positions 0 and 1 hide it. With a single entry, that entry is the add row.
        if (position == datas.size() - 1) {
            holder.rl_add.setVisibility(View.VISIBLE);
        } else {
            holder.rl_add.setVisibility(View.GONE);
        }
        holder.tv_back_name.setText(item.getBankCardTempleteName());
        holder.tv_back_type.setText(item.getBankCardTypeName());
        String bankCardNo = item.getBankCardNo();
        // Shows only the final four characters: "12345678" gives "5678". A null number, or one
        // with four characters or fewer, shows an empty string.
        if (bankCardNo != null && bankCardNo.length() > 4) {
            String substring = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
            holder.tv_back_code.setText(substring);
        } else {
            holder.tv_back_code.setText("");
        }
        GlideApp
                .with(context)
                .load(item.getIco())
                .circleCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_back_ico);
        if (isManage) {
            holder.tv_unbundle.setVisibility(View.VISIBLE);
        } else {
            holder.tv_unbundle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iv_back_ico;
        TextView tv_back_name;
        TextView tv_back_type;
        TextView tv_back_code;
        TextView tv_unbundle;
        RelativeLayout rl_add;

        public ItemHolder(View itemView) {
            super(itemView);
            iv_back_ico = itemView.findViewById(R.id.iv_back_ico);
            tv_back_name = itemView.findViewById(R.id.tv_back_name);
            tv_back_type = itemView.findViewById(R.id.tv_back_type);
            tv_back_code = itemView.findViewById(R.id.tv_back_code);
            tv_unbundle = itemView.findViewById(R.id.tv_unbundle);
            tv_unbundle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Excluding the last position stops an unbundle from being reported for the
                    // add row, even though tv_unbundle is visible there in manage mode.
                    if (onItemClickListener != null && getLayoutPosition() != datas.size() - 1)
                        onItemClickListener.onUnbundleClick(v, datas.get(getLayoutPosition()));
                }
            });
            rl_add = itemView.findViewById(R.id.rl_add);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In manage mode every row tap, including a tap on the add row, is ignored.
                    if (onItemClickListener != null && !isManage) {
                        if (getLayoutPosition() == datas.size() - 1) {
                            onItemClickListener.onAddClick(v);
                        } else {
                            onItemClickListener.onItemClick(v, datas.get(getLayoutPosition()));
                        }
                    }
                }
            });

        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returning the position as the view type gives every row its own type. RecyclerView reuses a
     * holder only for the same type, so a holder is never rebound to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BankInfo data);

        void onUnbundleClick(View view, BankInfo data);

        void onAddClick(View view);
    }
}
