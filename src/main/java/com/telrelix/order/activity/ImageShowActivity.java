/*
 * Shows an uploaded-photo list chosen by the "type" extra, keeps a "n/total" counter up to date,
 * and deletes the current photo when asked. The list is the submit screen's own static list, not a
 * copy, so deletions made here are already in place when the user goes back.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.adapter.ImagePagerAdapter;
import com.telrelix.order.event.ImageBena;
import com.telrelix.order.fragment.order.caseOrder.CaseSubmitInfoFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugSubmitInfoFragment;
import com.telrelix.order.fragment.order.sendOrder.SendSubmitInfoFragment;

import java.util.List;

/**
 * Previews the photos uploaded on a submit screen and deletes the one shown. The "type" extra
 * names the screen whose expressage_lists is shown and changed in place: 0 send, 1 case, 2 drug.
 * The screen closes when its last photo is deleted.
 */
public class ImageShowActivity extends NoTtileActivity {
    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Refers to the same list object as the fragment's static field, so every remove here changes
     * the submit screen's data.
     */
    private List<ImageBena> mList;
    private ImagePagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, and any value other than 1 or 2 picks the send list.
        int type = getIntent().getIntExtra("type", 0);
        mList = type == 1 ? CaseSubmitInfoFragment.expressage_lists
                : type == 2 ? DrugSubmitInfoFragment.expressage_lists : SendSubmitInfoFragment.expressage_lists;
        mAdapter = new ImagePagerAdapter(mList, this);
        vp_image.setAdapter(mAdapter);
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum();
            }
        });
        // Sets the counter for the first page, since onPageSelected does not fire for the starting
        // page.
        showNum();
    }

    private void showNum() {
        // Counts from the current item. For example, item 0 of a three-photo list shows "1/3".
        tv_num.setText((vp_image.getCurrentItem() + 1) + "/" + mList.size());
    }

    @OnClick({R.id.fl_cancel, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_delete:
                // This guard keeps remove from running on an empty list, which then goes straight
                // to the finish below.
                if (mList.size() > 0) {
                    // Removes the photo at the current page index. For example, deleting page 2 of
                    // [a, b, c] leaves [a, c].
                    mList.remove(vp_image.getCurrentItem());
                }
                if (mList.size() == 0) {
                    finish();
                } else {
                    // The adapter is given the same list again, so the pager redraws without the
                    // removed photo.
                    mAdapter.refresh(mList);
                    showNum();
                }
                break;
        }
    }
}
