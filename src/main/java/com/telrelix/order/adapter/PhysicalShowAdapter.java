/*
 * Shows exam photos read-only. Unlike PhysicalAdapter, every entry, the last included, is loaded
 * as an image and the add text is hidden. The list is kept by reference and there is no refresh
 * method, so showing a new list needs a new adapter.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrelix.order.R;
import com.telrelix.order.event.UploadBena;

import java.util.List;

/**
 * Read-only physical-exam photos of a submitted authentication.
 */
public class PhysicalShowAdapter extends BaseAdapter {
    private List<UploadBena> lists;
    private Context context;

    public PhysicalShowAdapter(List<UploadBena> lists, Context context) {
        this.lists = lists;
        this.context = context;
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
            // Hiding tv_add once at inflation is enough, since nothing here makes it visible again
            // on a reused view.
            convertView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        Glide.with(context).load(lists.get(position).getUrl()).into((ImageView) convertView.findViewById(R.id.iv_img));
        return convertView;
    }
}
