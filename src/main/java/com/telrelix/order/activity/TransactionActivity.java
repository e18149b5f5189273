/*
 * Shows two tabs in a sliding tab strip linked to a view pager: balance-change details in
 * IncomeFragment and withdrawal records in DepositFragment. onCreateView sets the layout, binds
 * the views and attaches the fragments, and the only click handled closes the screen.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.telrelix.order.R;
import com.telrelix.order.event.TransactionInfo;
import com.telrelix.order.fragment.deposit.DepositFragment;
import com.telrelix.order.fragment.deposit.IncomeFragment;

import java.util.ArrayList;

//交易明细
public class TransactionActivity extends BaseActivity {
    @BindView(R.id.tabs)
    SlidingScaleTabLayout tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    ArrayList<TransactionInfo> list = new ArrayList<>();

    @Override
    protected void requestBody() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void ShowNullLayout() {

    }

    @OnClick({R.id.fl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_transaction);
        // Binds after setContentView so that tabs and vp_content exist before the next lines use
        // them.
        ButterKnife.bind(this);
        // Titles pair with fragments by index, IncomeFragment under the first and DepositFragment
        // under the second, so both must keep the same length and order.
        String[] titles = {"余额变动明细", "提现记录"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IncomeFragment());
        fragments.add(new DepositFragment());
        // The activity argument supplies the fragment manager the tab layout uses to build the
        // pager's adapter.
        tabs.setViewPager(vp_content, titles, this, fragments);
    }
}
