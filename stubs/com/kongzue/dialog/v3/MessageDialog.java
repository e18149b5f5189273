// Stand-in for the kongzue DialogV3 library: title, message and an OK (and optional cancel) button.
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton,
                                     String cancelButton) {
        final MessageDialog md = new MessageDialog();
        LinearLayout box = titledBox(context, title, message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (cancelButton != null) {
            Button cancel = new Button(context);
            cancel.setText(cancelButton);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    md.doDismiss();
                }
            });
            buttons.addView(cancel);
        }
        Button ok = new Button(context);
        ok.setText(okButton);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (md.onOkButtonClickListener == null || !md.onOkButtonClickListener.onClick(md, v)) {
                    md.doDismiss();
                }
            }
        });
        buttons.addView(ok);
        box.addView(buttons);
        md.showDialog(context, box, DialogSettings.cancelable);
        return md;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }
}
