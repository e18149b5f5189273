// Stand-in for the kongzue DialogV3 library: title, message, a text box and an OK button that hands
// the typed text to its listener.
package com.kongzue.dialog.v3;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends BaseDialog {
    private OnInputDialogButtonClickListener onOkButtonClickListener;
    private EditText editText;

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton) {
        final InputDialog id = new InputDialog();
        LinearLayout box = titledBox(context, title, message);
        id.editText = new EditText(context);
        id.editText.setSingleLine(true);
        box.addView(id.editText);
        Button ok = new Button(context);
        ok.setText(okButton);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = id.editText.getText().toString();
                if (id.onOkButtonClickListener == null || !id.onOkButtonClickListener.onClick(id, v, text)) {
                    id.doDismiss();
                }
            }
        });
        box.addView(ok);
        id.showDialog(context, box, DialogSettings.cancelable);
        return id;
    }

    public InputDialog setInputText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
        return this;
    }

    public InputDialog setInputInfo(InputInfo info) {
        if (info.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(info.getMAX_LENGTH())});
        }
        if (info.isMultipleLines()) {
            editText.setSingleLine(false);
            editText.setMinLines(3);
        }
        if (info.isSelectAllText()) {
            editText.setSelectAllOnFocus(true);
            editText.selectAll();
        }
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }
}
