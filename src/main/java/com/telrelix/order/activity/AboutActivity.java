/*
 * Shows the app's version name. Taps on the bound views either close the screen or open
 * ConyatcActivity, UserActivity or PrivacyActivity.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;

public class AboutActivity extends NoTtileActivity {
    @BindView(R.id.tv_versions)
    TextView tv_versions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which is what sets tv_versions; before that the field is
        // null.
        tv_versions.setText(getVersion());
    }

    @OnClick({R.id.fl_cancel, R.id.rl_contact,R.id.tv_user,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.rl_contact:
                startActivity(new Intent(this, ConyatcActivity.class));
                break;
            case R.id.tv_user:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }


    }
    /**
     * Reads versionName from this package's PackageInfo. If the lookup throws, it prints the stack
     * trace and returns the empty string, which leaves the version label blank.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
