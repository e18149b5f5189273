/*
 * Shows the authentication data held in AuthenticationActivity.instance as a read-only page: a
 * status header chosen by issucceed, the profile fields, two ID card images, work experience and a
 * grid of report images. onCreateView inflates the layout, binds the views with ButterKnife and
 * only then calls InitView. InitView reads every value from the activity's shared mJSONObject, so
 * that activity instance and its object must be set before this fragment builds its view.
 * Depending on the data, InitView may also open AddSupplementInfo or show a dialog that asks the
 * activity to switch to editing.
 */
package com.telrelix.order.fragment.authention;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrelix.order.R;
import com.telrelix.order.activity.AddSupplementInfo;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.adapter.PhysicalShowAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.UploadBena;
import com.telrelix.order.view.GlideRoundTransform;
import com.telrelix.order.view.SmoothCheckBox;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 认证信息展示
 * */
public class ShowAuthentionFragment extends Fragment {
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_organization)
    TextView tv_organization;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.grid_view)
    GridView grid_view;

    @BindView(R.id.cb_experience_ok)
    SmoothCheckBox cb_experience_ok;
    @BindView(R.id.cb_experience_no)
    SmoothCheckBox cb_experience_no;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_hospital)
    TextView tv_hospitale;

    /**
     * Backing list for the report grid; the adapter created in InitView is given this same list
     * instance.
     */
    List<UploadBena> lists = new ArrayList<>();
    private PhysicalShowAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authention_show, container,false);
        // Binding must come before InitView, because InitView writes to the bound views.
        ButterKnife.bind(this, view);
        InitView();
        return view;
    }

    private void InitView() {
        // Both experience boxes are disabled so they only display the stored state and cannot be
        // toggled by the user.
        cb_experience_ok.setEnabled(false);
        cb_experience_no.setEnabled(false);
        // issucceed picks the header: true shows the approved text, false shows the under-review
        // text.
        if (AuthenticationActivity.instance.issucceed) {
            tv_state.setText("认证成功");
            tv_text.setText("您已经完成认证，可以接单了");
        } else {
            tv_state.setText("正在审核");
            tv_text.setText("正在审核信息，请您耐心等待");
        }

        // Fields are read in order inside one try, and the first missing or mistyped key throws
        // JSONException. That exception is only printed, so every later view stays unfilled and
        // the grid gets no adapter.
        try {
            JSONObject mJSONObject = AuthenticationActivity.instance.mJSONObject;
            String nickName = mJSONObject.getString("nickName");
            tv_name.setText(nickName);
            String phone = mJSONObject.getString("phone");

            String provinceName = mJSONObject.getString("provinceName");
            tv_province.setText(provinceName);
            String cityName = mJSONObject.getString("cityName");
            tv_city.setText(cityName);
            String agencyName = mJSONObject.getString("agencyName");
            tv_organization.setText(agencyName);


            tv_phone.setText(phone);
            String headImg = mJSONObject.getString("headImg");
            // The head image is cropped to a circle, then passed through an 8-radius rounding
            // transform, and cached on disk in both its original and transformed forms.
            GlideApp.with(this).load(headImg)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_head);
            int sex = mJSONObject.getInt("sex");
            // Only 1 maps to the male label; any other value, such as 0 or 2, shows the female
            // label.
            tv_sex.setText(sex == 1 ? "男" : "女");
            String homeAddress = mJSONObject.getString("homeAddress");
            tv_address.setText(homeAddress);
            String companyName = mJSONObject.getString("companyName");
            tv_company.setText(companyName);

            mJSONObject.getString("identityCardFront");
            GlideApp.with(this).load(R.mipmap.ic_zhengmian).dontAnimate().into(iv_front);
            mJSONObject.getString("identityCardSide");
            GlideApp.with(this).load(R.mipmap.ic_fanmian).dontAnimate().into(iv_back);

            int jobState = mJSONObject.getInt("jobState");//1有 -1无
            // A jobState of 1 checks the yes box, and -1 or any other value checks the no box, so
            // exactly one box ends up checked.
            if (jobState == 1) {
                cb_experience_ok.setChecked(true);
            } else {
                cb_experience_no.setChecked(true);
            }
            String jobExperience = mJSONObject.getString("jobExperience");
            tv_experience.setText(jobExperience);

            String hospital = mJSONObject.getString("intimacyHospital");
            tv_hospitale.setText(hospital);

            // AddSupplementInfo opens only for an approved account with a gap. For example,
            // issucceed true with jobState 1 but an empty hospital string still launches it, while
            // the same data under review does not.
            if (AuthenticationActivity.instance.issucceed&&(jobState == -1 || jobExperience.isEmpty() || hospital.isEmpty())) {
                startActivity(new Intent(getActivity(), AddSupplementInfo.class));
            }

            // Each report path becomes one UploadBena, in a list emptied first because the view
            // can be set up again. An empty array leaves the grid with no items.
            JSONArray array = mJSONObject.getJSONArray("physicalReport");
            lists.clear();
            for (int i = 0; i < array.length(); i++) {
                String path = array.getString(i);
                UploadBena bean = new UploadBena();
                bean.setUrl(path);
                lists.add(bean);
            }
            // A new adapter is created over the refilled list each time InitView runs.
            mAdapter = new PhysicalShowAdapter(lists, getActivity());
            grid_view.setAdapter(mAdapter);

            // An editOperate of 1 prompts the user to resubmit, and the OK button calls setEdit on
            // the activity; no listener is set for the cancel button.
            if (Constants.editOperate==1) {
                MessageDialog.show((AppCompatActivity) getActivity(),
                        "温馨提示", "你的认证信息，需要重新提交！", "重新提交", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                AuthenticationActivity.instance.setEdit();
                                return false;
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
