/*
 * Contact screen: tapping the phone number opens the dialer with the text shown, and fl_cancel
 * closes the screen.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;

/**
 * 联系我们: the customer-service number; a tap opens the dialer with it.
 */
public class ConyatcActivity extends NoTtileActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conyatc);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_cancel, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed. The number is whatever text the TextView currently holds.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString())));
                break;
        }
    }
}
