// Stand-in for the kongzue DialogV3 library: a short tip (mark and text) that closes itself after 1.5 s.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class TipDialog extends BaseDialog {
    public enum TYPE { SUCCESS, WARNING, ERROR }

    private OnDismissListener onDismissListener;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tip = new TipDialog();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 36, 48, 36);
        TextView mark = new TextView(context);
        mark.setText(type == TYPE.SUCCESS ? "✓" : type == TYPE.WARNING ? "!" : "✕");
        mark.setTextSize(28);
        mark.setGravity(Gravity.CENTER);
        box.addView(mark);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        tip.showDialog(context, box, DialogSettings.cancelableTipDialog);
        tip.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (tip.onDismissListener != null) {
                    tip.onDismissListener.onDismiss();
                }
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.doDismiss();
            }
        }, 1500);
        return tip;
    }

    public TipDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
