/*
 * Feeds ProvinceBean.CityBean entries to a list-style view, one item_city_menu row per city
 * showing its dictName. The caller's list is held directly rather than copied, so changes to it
 * are seen by the next count and getView calls.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.event.ProvinceBean;

import java.util.List;

public class CityArrayAdapter extends BaseAdapter {
    private Context context;
    List<ProvinceBean.CityBean> list;

    public CityArrayAdapter(Context context, List<ProvinceBean.CityBean> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        ProvinceBean.CityBean bean = list.get(position);
        // A new row is inflated only when no recycled view is offered. The TextView is cached in
        // the tag so reused rows skip findViewById.
        if (convertView==null) {
            holder = new ViewHolder();
            // With a null root the attachToRoot flag has no effect, and the inflated view itself
            // is returned.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_menu, null, true);
            holder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.tv.setText(bean.getDictName());

        return convertView;
    }


    class ViewHolder {

        private TextView tv;
    }
}
