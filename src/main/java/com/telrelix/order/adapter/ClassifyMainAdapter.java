package com.telrelix.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.event.HospitalAbteilungBena;

import java.util.List;

/**
 * The top-level departments of ListListActivity; the selected row is highlighted.
 */
public class ClassifyMainAdapter extends BaseAdapter {
    private List<HospitalAbteilungBena> text_list;
    private Context context;
    /**
     * -1 means no row is selected.
     */
    private int position = -1;

    public ClassifyMainAdapter(Context context, List<HospitalAbteilungBena> text_list) {
        this.context = context;
        this.text_list = text_list;
    }

    @Override
    public int getCount() {
        return text_list.size();
    }

    @Override
    public Object getItem(int position) {
        return text_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classify_morelist, null);
        }
        TextView txt = convertView.findViewById(R.id.moreitem_txt);
        txt.setText(text_list.get(position).getName());
        txt.setTextColor(Color.parseColor(position == this.position ? "#4662FF" : "#333333"));
        convertView.findViewById(R.id.iv_view).setVisibility(position == this.position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * Only stores the index; the caller redraws with notifyDataSetChanged().
     */
    public void setSelectItem(int position) {
        this.position = position;
    }
}
