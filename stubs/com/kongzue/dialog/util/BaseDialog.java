// Stand-in for the kongzue DialogV3 library: the common base of its dialogs, on a plain android.app.Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseDialog {
    public enum ALIGN { DEFAULT }

    protected Dialog dialog;

    /** A vertical box holding the bold centred title and the centred message, for the dialog's controls below. */
    protected static LinearLayout titledBox(Context context, String title, String message) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 36, 48, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        box.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 24, 0, 24);
        box.addView(messageView);
        return box;
    }

    /** Puts content in a title-less dialog and shows it. */
    protected void showDialog(Context context, View content, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    protected void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
