/*
 * Builds the order list screen: five list fragments in a ViewPager, labelled by a
 * SlidingScaleTabLayout whose titles follow the same order.
 */
package com.telrelix.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.telrelix.order.R;
import com.telrelix.order.fragment.orderList.AllFragment;
import com.telrelix.order.fragment.orderList.CancelFragment;
import com.telrelix.order.fragment.orderList.FinishFragment;
import com.telrelix.order.fragment.orderList.IngFragment;
import com.telrelix.order.fragment.orderList.UnpaidFragment;

import java.util.ArrayList;

public class OrderFragment extends Fragment {
    @BindView(R.id.tabs)
    SlidingScaleTabLayout tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // titles and fragments must match in order and length: pager position i shows
        // fragments.get(i) under titles[i], so position 2 is IngFragment under the third title.
        String[] titles = {"全部", "待支付", "进行中", "已完成", "已取消"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllFragment());
        fragments.add(new UnpaidFragment());
        fragments.add(new IngFragment());
        fragments.add(new FinishFragment());
        fragments.add(new CancelFragment());
        // Every onCreateView builds five new list fragments. They are pages of this fragment's own
        // manager, so a new view of it never meets pages left from an earlier one.
        vp_content.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for an item only when the
            // child manager holds no fragment for that position yet.
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Called after setAdapter because the tab layout reads the page count from the pager's
        // adapter and rejects a title array whose length differs from it.
        tabs.setViewPager(vp_content, titles);
        return view;
    }
}
