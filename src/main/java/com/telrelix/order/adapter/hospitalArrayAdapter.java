/*
 * Supplies one text row per hospital name for a menu, reusing the item_city_menu layout. The list
 * is kept by reference, and the item id is the position.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.event.HospitalInfoBena;

import java.util.List;

/**
 * The hospital menu's rows: one hospital name each.
 */
public class hospitalArrayAdapter extends BaseAdapter {
    private Context context;
    List<HospitalInfoBena> list;

    public hospitalArrayAdapter(Context context, List<HospitalInfoBena> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the name String, not the HospitalInfoBena. A caller that needs the id or price
        // must index the list itself.
        return list.get(position).getHospitalName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new views are inflated; a reused view keeps its tv and just gets the new name.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(list.get(position).getHospitalName());
        return convertView;
    }
}
