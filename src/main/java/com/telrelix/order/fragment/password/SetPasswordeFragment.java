/*
 * Shows a password entry box for choosing a new password. When the box is full, it writes the text
 * to the static SetPasswordActivity.text field. It then swaps in ConfirmPasswordFragment in that
 * activity's fl_pasword container, through the activity's static fragment manager. The value is
 * written before the commit, so the confirm step can read what was just typed.
 */
package com.telrelix.order.fragment.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrelix.order.R;
import com.telrelix.order.activity.SetPasswordActivity;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class SetPasswordeFragment extends Fragment {

    @BindView(R.id.et_passworde)
    MNPasswordEditText et_passworde;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_set_passworde, container, false);
        // Must precede the listener setup below, since it assigns et_passworde from the inflated
        // view.
        ButterKnife.bind(this, v);
        et_passworde.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            /**
             * 密码填写完成后回调
             *
             * @param text
             * @param isComplete 输入框是否填写完成
             */
            @Override
            public void onTextChange(String text, boolean isComplete) {

                // Only a completely filled box advances the flow. Refilling the box after an edit
                // stores the text again and commits another replace.
                if (isComplete) {
                    SetPasswordActivity.text = text;
                    SetPasswordActivity.mFragmentManager.beginTransaction().replace(R.id.fl_pasword, new ConfirmPasswordFragment()).commit();
                }

            }
        });
        return v;
    }
}
