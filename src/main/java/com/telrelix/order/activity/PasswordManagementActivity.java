/*
 * Shows the password management screen and routes its taps: the cancel control closes the screen,
 * and the two rows open the set-password and get-password screens. The click handler is only
 * attached once ButterKnife.bind has run in onCreate.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;

/**
 * 密码管理
 */
public class PasswordManagementActivity extends NoTtileActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_management);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout has been inflated.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

    }

    @OnClick({R.id.fl_cancel, R.id.rl_get, R.id.rl_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.rl_set:
                startActivity(new Intent(this, SetPasswordActivity.class));
                break;
            case R.id.rl_get:
                startActivity(new Intent(this, GetPasswordActivity.class));
                break;
            default:
                break;
        }
    }
}
