/*
 * Feeds a grid of exam photos in which the last list entry is drawn as the add cell and every
 * earlier entry as a Glide-loaded image. The list is held by reference, not copied, and
 * refreshAdapter swaps in a new list and redraws.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrelix.order.R;
import com.telrelix.order.event.UploadBena;

import java.util.List;

/**
 * Physical-exam photos for the authentication form. The last entry is the empty add cell.
 */
public class PhysicalAdapter extends BaseAdapter {
    private List<UploadBena> lists;
    private Context context;

    public PhysicalAdapter(List<UploadBena> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void refreshAdapter(List<UploadBena> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical, parent, false);
        }
        ImageView iv_img = convertView.findViewById(R.id.iv_img);
        TextView tv_add = convertView.findViewById(R.id.tv_add);
        // The add cell is chosen by position alone. With one entry, only the add cell shows; with
        // three, rows 0 and 1 are photos and row 2 is the add cell. An empty list draws nothing.
        boolean add = position == lists.size() - 1;
        // Both views are set on every call because a recycled view may last have been the other
        // kind.
        tv_add.setVisibility(add ? View.VISIBLE : View.GONE);
        iv_img.setVisibility(add ? View.GONE : View.VISIBLE);
        if (!add) {
            Glide.with(context).load(lists.get(position).getUrl()).into(iv_img);
        }
        return convertView;
    }
}
