/*
 * Full-screen image pager: it builds an ImageAdapter from the shared Constants.jsonArray and keeps
 * the counter in tv_num in step with the page shown.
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
import com.telrelix.order.adapter.ImageAdapter;
import com.telrelix.order.event.Constants;

/**
 * Shows the order images put in Constants.jsonArray (URL strings) full screen, one page each,
 * with "n/total" above them.
 */
public class ImageActivity extends NoTtileActivity {
    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // Reads the shared array when the screen is created, so Constants.jsonArray must be filled
        // in before this activity starts.
        final ImageAdapter adapter = new ImageAdapter(Constants.jsonArray, this);
        vp_image.setAdapter(adapter);
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so the third of five pages shows "3/5".
                tv_num.setText((position + 1) + "/" + adapter.getCount());
            }
        });
        // An empty list shows a blank counter instead of "1/0"; otherwise the first page shows,
        // for example, "1/4".
        tv_num.setText(adapter.getCount() == 0 ? "" : "1/" + adapter.getCount());
    }

    @OnClick(R.id.fl_cancel)
    public void onViewClicked(View view) {
        finish();
    }
}
