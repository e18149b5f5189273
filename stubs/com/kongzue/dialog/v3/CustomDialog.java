// Stand-in for the kongzue DialogV3 library: a dialog around the caller's own layout or view.
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private View customView;

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        RelativeLayout box = new RelativeLayout(context);
        return show(context, box, LayoutInflater.from(context).inflate(layoutResId, box, false), onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, View customView, OnBindView onBindView) {
        return show(context, new RelativeLayout(context), customView, onBindView);
    }

    private static CustomDialog show(AppCompatActivity context, RelativeLayout box, View customView,
                                     OnBindView onBindView) {
        CustomDialog cd = new CustomDialog();
        cd.customView = customView;
        box.addView(customView);
        if (onBindView != null) {
            onBindView.onBind(cd, customView);
        }
        cd.showDialog(context, box, DialogSettings.cancelable);
        return cd;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams params) {
        customView.setLayoutParams(params);
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /** Only ALIGN.DEFAULT (centred) exists, which is where the dialog already is. */
    public CustomDialog setAlign(ALIGN align) {
        return this;
    }
}
