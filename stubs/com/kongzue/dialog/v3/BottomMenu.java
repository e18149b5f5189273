// Stand-in for the kongzue DialogV3 library: a list of choices at the bottom of the screen, with a
// cancel button; a tap hands the item's text and index to the listener and closes the menu.
package com.kongzue.dialog.v3;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class BottomMenu extends BaseDialog {
    private TextView titleView;

    public static BottomMenu show(AppCompatActivity context, String[] menuList, OnMenuItemClickListener listener) {
        return show(context, new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, menuList), listener);
    }

    public static BottomMenu show(AppCompatActivity context, final BaseAdapter adapter,
                                  final OnMenuItemClickListener listener) {
        final BottomMenu menu = new BottomMenu();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        menu.titleView = new TextView(context);
        menu.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        menu.titleView.setGravity(Gravity.CENTER);
        menu.titleView.setPadding(0, 24, 0, 24);
        menu.titleView.setVisibility(View.GONE);
        box.addView(menu.titleView);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu.doDismiss();
                if (listener != null) {
                    listener.onClick(String.valueOf(adapter.getItem(position)), position);
                }
            }
        });
        box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.doDismiss();
            }
        });
        box.addView(cancel);
        menu.showDialog(context, box, DialogSettings.cancelable);
        menu.dialog.getWindow().setGravity(Gravity.BOTTOM);
        menu.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return menu;
    }

    public BottomMenu setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }
}
