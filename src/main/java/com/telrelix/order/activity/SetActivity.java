/*
 * Settings screen with an about entry and a logout. Logout clears the signature in storage and in
 * Constants, asks the "my" tab to refresh when an instance of it is set, and then closes the
 * screen.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.fragment.MyFragment;
import com.telrelix.order.utils.SPUtils;

/**
 * 设置: about, and log out (forgets the signature, so the next start asks for a login).
 */
public class SetActivity extends NoTtileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding runs after the layout is set so the click targets can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_cancel, R.id.rl_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_logout:
                // The saved copy is cleared so the next start sees no login. The Constants copy is
                // cleared so requests in the running session go out without one.
                SPUtils.getInstance().put("signature", "");
                Constants.signature = "";
                // The "my" tab shows the logged-out state again.
                if (MyFragment.instance != null) {
                    MyFragment.instance.AutoLogin();
                }
                finish();
                break;
        }
    }
}
