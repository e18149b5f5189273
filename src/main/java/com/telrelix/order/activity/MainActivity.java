package com.telrelix.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.OrderApplication;
import com.telrelix.order.R;
import com.telrelix.order.fragment.MyFragment;
import com.telrelix.order.fragment.NewHomeFragment;
import com.telrelix.order.fragment.OrderFragment;
import com.telrelix.order.service.OrderService;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.List;

/**
 * The launcher: four tabs (home, orders, messages, my) over fl_main. It starts the SDKs and the
 * order service.
 */
public class MainActivity extends NoTtileActivity {
    /**
     * The running instance, for the IM listener in OrderApplication.
     */
    public static MainActivity instance;
    /**
     * The tab showing: 0 home, 1 orders, 2 messages, 3 my.
     */
    public int mCurrentIndex = -1;
    @BindViews({R.id.tv_home, R.id.tv_order, R.id.tv_message, R.id.tv_my})
    List<TextView> tabs;
    @BindView(R.id.red_message)
    View red_message;
    private final Fragment[] mFragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        ((OrderApplication) getApplication()).Init();
        ContextCompat.startForegroundService(this, new Intent(this, OrderService.class));
        // After a recreation (a rotation, say) the manager has put back the tabs' fragments: they
        // are used again, and the tab that showed shows again.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        showFragment(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", mCurrentIndex);
    }

    @OnClick({R.id.tv_home, R.id.tv_order, R.id.tv_message, R.id.tv_my})
    public void onViewClicked(View view) {
        showFragment(tabs.indexOf(view));
    }

    private void showFragment(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments[mCurrentIndex]);
            tabs.get(mCurrentIndex).setTextColor(Color.parseColor("#333333"));
        }
        if (mFragments[index] == null) {
            mFragments[index] = index == 0 ? new NewHomeFragment() : index == 1 ? new OrderFragment()
                    : index == 2 ? new ConversationListFragment() : new MyFragment();
            transaction.add(R.id.fl_main, mFragments[index], "tab" + index);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        tabs.get(index).setTextColor(Color.parseColor("#2C75FF"));
        mCurrentIndex = index;
        if (index == 2) {
            red_message.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the messages tab as holding unread messages. The IM SDK calls this off the main thread.
     */
    public void showMessage() {
        runOnUiThread(() -> red_message.setVisibility(View.VISIBLE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
