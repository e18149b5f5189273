// Stand-in for the kongzue DialogV3 library: the common base of its dialogs, on a plain android.app.Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog {
    public enum ALIGN { DEFAULT }

    protected Dialog dialog;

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
