package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.fragment.password.VerifyPasswordeFragment;

/**
 * 找回支付密码: SMS check (VerifyPasswordeFragment), then the new password and its confirmation.
 * The steps replace each other in fl_pasword through the static fragment manager; text keeps the
 * first entry of the new password.
 */
public class GetPasswordActivity extends NoTtileActivity {
    public static FragmentManager mFragmentManager;
    public static String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        text = "";
        mFragmentManager.beginTransaction().replace(R.id.fl_pasword, new VerifyPasswordeFragment()).commit();
    }

    @OnClick({R.id.fl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
        }
    }
}
