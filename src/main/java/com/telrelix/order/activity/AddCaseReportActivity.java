package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.fragment.addCase.AddCaseFragment;
import com.telrelix.order.fragment.addCase.ShowCaseFragment;

/**
 * Shows either the add form or the read-only case view in rl_layout, chosen by the type extra.
 */
public class AddCaseReportActivity extends NoTtileActivity {

    @BindView(R.id.tv_set)
    TextView tv_set;
    /**
     * The screen's own manager. The static ones are overwritten on every onCreate, so they always
     * hold the values of the most recently created screen.
     */
    public FragmentManager mFragmentManager;
    public static int mId;
    //类型
    public static int mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case_report);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // The id is -1 when the extra is absent. The type defaults to 1, the add form.
        mId = getIntent().getIntExtra("id",-1);
        mType = getIntent().getIntExtra("type",1);
        // After a recreation (a rotation, say) the manager has put back the form or case that
        // showed, with what was typed; only the edit button follows it. Otherwise type 1 shows the
        // add form with no edit button, and any other value shows the case with the edit button.
        Fragment shown = mFragmentManager.findFragmentById(R.id.rl_layout);
        if (shown != null) {
            tv_set.setVisibility(shown instanceof AddCaseFragment ? View.GONE : View.VISIBLE);
        } else if (mType==1){
            mFragmentManager.beginTransaction().replace(R.id.rl_layout,new AddCaseFragment()).commit();
            tv_set.setVisibility(View.GONE);
        }else {
            mFragmentManager.beginTransaction().replace(R.id.rl_layout,new ShowCaseFragment()).commit();
            tv_set.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.fl_cancel, R.id.tv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_set:
                // Edit swaps in the add form and hides the button so that it cannot be pressed
                // again.
                mFragmentManager.beginTransaction().replace(R.id.rl_layout,new AddCaseFragment()).commit();
                tv_set.setVisibility(View.GONE);
                break;
        }
    }
}
