/*
 * Adapter for the right-hand list of the two-pane picker, showing each HospitalAbteilungBena's
 * name and marking at most one row as selected. It holds the list passed in by reference. The
 * selected index lives in position, which starts at -1 so that no row is marked. Callers set it
 * with setSelectItem and then call notifyDataSetChanged, because getView is where the marking is
 * applied.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.event.HospitalAbteilungBena;

import java.util.List;

public class ClassifyMoreAdapter extends BaseAdapter {
    private List<HospitalAbteilungBena> text_list;
    private Context context;
    Holder hold;
    /**
     * Selected row index; -1, or any value outside 0..getCount()-1, marks no row.
     */
    private int position = -1;


    public ClassifyMoreAdapter(Context context, List<HospitalAbteilungBena> text_list) {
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
        // The row index doubles as the item id.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the Holder kept in the view's tag, so a view is only inflated
        // when the ListView has no spare row to reuse.
        if (convertView==null) {
            convertView = View.inflate(context, R.layout.item_classify_morelist, null);
            hold = new Holder(convertView);
            convertView.setTag(hold);
        } else {
            hold = (Holder) convertView.getTag();
        }
        hold.txt.setText(text_list.get(position).getName());
        // Colour and icon are reset on every call because a recycled row may still show the
        // previous selection.
        hold.txt.setTextColor(Color.parseColor("#333333"));
        hold.iv_view.setVisibility(View.INVISIBLE);
        /** 如果该项是选中状态，则更改指定控件的文字和颜色 **/
        if (position == this.position) {
            hold.txt.setTextColor(0xFFFF8C00);
            hold.txt.setTextColor(Color.parseColor("#4662FF"));
            // Example: after setSelectItem(2) and a redraw, only row 2 gets the blue text and a
            // visible iv_view; every other row keeps the reset values set above.
            hold.iv_view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    public void setSelectItem(int position){
        this.position = position;
    }


    /**
     * Caches the two child views of item_classify_morelist so that findViewById runs once per
     * inflated row.
     */
    private static class Holder {
        TextView txt;
        ImageView iv_view;

        public Holder(View inflate) {
            txt = inflate.findViewById(R.id.moreitem_txt);
            iv_view = inflate.findViewById(R.id.iv_view);
        }
    }
}
