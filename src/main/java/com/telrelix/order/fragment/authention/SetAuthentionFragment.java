/*
 * Collects a user's authentication profile and sends it in one editInfoData request. The profile
 * covers avatar, name, phone, sex, home address, company, province, city and agency, both ID card
 * sides, work experience, a familiar hospital and report photos. Region choices cascade through
 * bottom menus: the province request also carries each province's cities, picking a province opens
 * the city menu, and picking a city fetches that city's agencies. Every image goes through
 * uploadFile, whose result showIMG routes by an integer type into a field or list that postData
 * later reads. ID card photos come from the OCR SDK, whose front-side result also fills name, sex,
 * address and IdNum.
 */
package com.telrelix.order.fragment.authention;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.chinatelecom.account.api.CtAuth;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.adapter.CityArrayAdapter;
import com.telrelix.order.adapter.OrganizationArrayAdapter;
import com.telrelix.order.adapter.PhysicalAdapter;
import com.telrelix.order.adapter.ProvinceArrayAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.ProvinceBean;
import com.telrelix.order.event.UploadBena;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.FileUtils;
import com.telrelix.order.utils.IDCard;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.utils.TakePictureManager;
import com.telrelix.order.view.GlideRoundTransform;
import com.telrelix.order.view.SmoothCheckBox;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetAuthentionFragment extends Fragment{
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.cb_man)
    SmoothCheckBox cb_man;
    @BindView(R.id.cb_girl)
    SmoothCheckBox cb_girl;
    @BindView(R.id.et_phone)
    FormEditText et_phone;
    @BindView(R.id.et_text)
    FormEditText et_text;
    @BindView(R.id.et_company)
    FormEditText et_company;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_organization)
    TextView tv_organization;
    @BindView(R.id.ll_front)
    LinearLayout ll_front;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.ll_verso)
    LinearLayout ll_verso;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.cb_experience_ok)
    SmoothCheckBox cb_experience_ok;
    @BindView(R.id.cb_experience_no)
    SmoothCheckBox cb_experience_no;
    @BindView(R.id.et_experience)
    FormEditText et_experience;
    @BindView(R.id.et_hospital)
    FormEditText et_hospital;
    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.et_name)
    FormEditText et_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_post)
    TextView tv_post;


    /**
     * 0 means no sex chosen, 1 means cb_man and 2 means cb_girl; the two checkbox listeners keep
     * it in step and postData requires it to be non-zero.
     */
    int sex=0;
    /**
     * hean_url, front_url and back_url hold the resourceName returned by uploadFile (set in
     * showIMG), not the display url; an empty string means not yet uploaded. IdNum is written only
     * by a successful front-side OCR.
     */
    String hean_url="",front_url="",back_url="",IdNum="";

    /**
     * Cities of the most recently chosen province; selectCity builds its menu from this list, so
     * it stays empty until a province is picked.
     */
    private List<ProvinceBean.CityBean> mChildrenList = new ArrayList<>();
    /**
     * -1 means not chosen, for province, city and agency alike; postData rejects any of them still
     * at -1.
     */
    private int  mProvince = -1;

    private int  mCityId = -1;
    private int  mAgencyId = -1;

    /**
     * -1 means unanswered, 1 means has experience and 0 means none; only the two experience
     * checkbox listeners change it.
     */
    int experience=-1;

    private PhysicalAdapter mAdapter;
    /**
     * Report photos shown in grid_view. The last element is a placeholder tile added in InitView,
     * and uploads are inserted before it, so the real reports number lists.size()-1.
     */
    List<UploadBena> lists=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authention_set, container, false);
        // Views must be bound before InitView reads or sets any of them.
        ButterKnife.bind(this, view);
        InitView();
        return view;
    }

    private void InitView() {
        // Reads the reject flag and cause from AuthenticationActivity.instance, so that static
        // instance has to be set before this view is created. On rejection the cause is shown in a
        // dialog and the form still starts empty.
        if (AuthenticationActivity.instance.isReject){
            tv_state.setText("认证失败");
            tv_text.setText("请重新认证");
            MessageDialog.show((AppCompatActivity) getActivity(), "认证被驳回", AuthenticationActivity.instance.mAuthenticationRejectCause, "重新认证");
        }else {
            tv_state.setText("认证后即可开始接单");
            tv_text.setText("请填写真实信息以便审核，我们将严格保密");
        }
        // The sex boxes work as a radio pair: checking one sets sex and unchecks the other. When a
        // box is unchecked, its else branch recomputes sex from the other box. If the uncheck came
        // from the other box being checked, that box's value is kept; a plain uncheck falls back
        // to 0. Example: with cb_man checked (sex=1), checking cb_girl sets sex=2, and the cb_man
        // uncheck sees cb_girl checked and keeps 2.
        cb_man.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if ( isChecked ) {
                    sex=1;
                    cb_girl.setChecked(false);
                }else {
                    if ( cb_girl.isChecked()) {
                        sex=2;
                    }else {
                        sex=0;
                    }
                }
            }
        });
        cb_girl.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if ( isChecked ) {
                    sex=2;
                    cb_man.setChecked(false);
                }else {
                    if ( cb_man.isChecked()) {
                        sex=1;
                    }else {
                        sex=0;
                    }
                }
            }
        });
        // Same radio-pair rule for experience. Choosing the 'no' box also writes a fixed
        // no-experience text into et_experience, which satisfies postData's non-empty check.
        // Choosing 'yes' leaves the field's current text in place.
        cb_experience_ok.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if ( isChecked ) {
                    experience=1;
                    cb_experience_no.setChecked(false);
                }else {
                    if ( cb_experience_no.isChecked()) {
                        experience=0;
                        et_experience.setText("无经验");
                    }else {
                        experience=-1;
                    }
                }
            }
        });
        cb_experience_no.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if ( isChecked ) {
                    experience=0;
                    et_experience.setText("无经验");
                    cb_experience_ok.setChecked(false);
                }else {
                    if ( cb_experience_ok.isChecked()) {
                        experience=1;
                    }else {
                        experience=-1;
                    }
                }
            }
        });
        // Seeds the placeholder tile; the click listener treats the last position as "add a
        // report", so this entry must exist before any click.
        lists.add(new UploadBena());
        mAdapter =new PhysicalAdapter(lists,getActivity());
        grid_view.setAdapter(mAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last tile opens the report picker; any other tile removes that report at
                // once, with no confirmation. Example: with two reports the size is 3, so position
                // 2 opens showPhysical and position 0 drops the first report.
                if (position==lists.size()-1){
                    showPhysical();
                }else {
                    lists.remove(position);
                    mAdapter.refreshAdapter(lists);
                }
            }
        });
    }

    /**
     * Requests the province dictionary on every tap of the province row and shows it in a bottom
     * menu. A non-200 reply or a code other than 1000 leaves the menu unshown. Parse errors are
     * caught and only logged.
     */
    private void getDictionaresSet() {//获取省份
        RetofitManager.mRetrofitService.getDictionaresSet().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("getDictionaresSet").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        // The body is read once as a string; a missing body or malformed JSON
                        // throws and ends in the catch below.
                        String result = response.body().string();
                        XLog.tag("getDictionaresSet").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            JSONArray jsonArray = body.getJSONArray("dictKey");
                            List<ProvinceBean> list =new ArrayList<>();
                            for (int i = 0; i <jsonArray.length() ; i++ ) {
                                JSONObject province = jsonArray.getJSONObject(i);
                                String name = province.getString("dictName");
                                int id= province.getInt("id");
                                // Each province brings its whole city list, so choosing a city
                                // later needs no extra request.
                                JSONArray childrenList = province.getJSONArray("childrenList");
                                List<ProvinceBean.CityBean> cities =new ArrayList<>();
                                for (int j = 0; j <childrenList.length() ; j++ ) {
                                    JSONObject city = childrenList.getJSONObject(j);
                                    String cityName=city.getString("dictName");
                                    int cityId=city.getInt("id");
                                    cities.add(new ProvinceBean.CityBean(cityName,cityId));
                                }
                                list.add(new ProvinceBean(cities,name,id));
                            }
                            ProvinceArrayAdapter adapter = new ProvinceArrayAdapter(getActivity(), list);
                            BottomMenu.show((AppCompatActivity) getActivity(),adapter,
                                    (text, index) -> {
                                        ProvinceBean bean = list.get(index);
                                        mChildrenList=bean.getChildrenList();
                                        mProvince=bean.getId();
                                        mCityId=-1;
                                        mAgencyId=-1;
                                        tv_province.setText(bean.getDictName());
                                        tv_province.setTextColor(Color.parseColor("#FF333333"));
                                        tv_city.setText("选择市");
                                        tv_city.setTextColor(Color.parseColor("#8E939F"));
                                        tv_organization.setText("选择机构");
                                        tv_organization.setTextColor(Color.parseColor("#8E939F"));
                                        selectCity();
                                    })
                                    .setTitle("选择省份");
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("getDictionaresSet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Shows the cities held in mChildrenList. When reached from the city row before any province
     * is chosen, the list is empty. Picking a city resets the agency to -1 and immediately
     * requests agencies for the new city.
     */
    private void selectCity() {//市
        CityArrayAdapter adapter = new CityArrayAdapter(getActivity(), mChildrenList);
        BottomMenu.show((AppCompatActivity) getActivity(),adapter,
                (text, index) -> {
                    ProvinceBean.CityBean bean = mChildrenList.get(index);
                    mCityId=bean.getId();
                    mAgencyId=-1;
                    tv_city.setText(bean.getDictName());
                    tv_city.setTextColor(Color.parseColor("#FF333333"));
                    tv_organization.setText("选择机构");
                    tv_organization.setTextColor(Color.parseColor("#8E939F"));
                    getAgencyManageSet();
                })
                .setTitle("选择市区");
    }
    /**
     * Requests service agencies for mCityId. When reached from the organization row before a city
     * is chosen, cityId -1 is sent as is.
     */
    private void getAgencyManageSet(){
        HashMap params = new HashMap();
        XLog.tag("getAgencyManageSet").i("cityId:" + mCityId);
        params.put("cityId",mCityId);
        RetofitManager.mRetrofitService.getAgencyManageSet(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("getAgencyManageSet").i("result:" + result);
                        // The menu is built only when NetUtils.request accepts the raw result;
                        // otherwise nothing is shown or logged beyond the result itself.
                        if (NetUtils.request(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject body = jsonObject.getJSONObject("body");
                            JSONArray jsonArray = body.getJSONArray("agencyKey");
                            List<ProvinceBean> list =new ArrayList<>();
                            for (int i = 0; i <jsonArray.length() ; i++ ) {
                                JSONObject agency = jsonArray.getJSONObject(i);
                                String name = agency.getString("agencyName");
                                int id= agency.getInt("id");
                                // Agencies reuse ProvinceBean with only a name and id, so the
                                // chosen agency's name is read back through getDictName.
                                list.add(new ProvinceBean(name,id));
                            }
                            OrganizationArrayAdapter adapter = new OrganizationArrayAdapter(getActivity(), list);
                            BottomMenu.show((AppCompatActivity) getActivity(),adapter,
                                    (text, index) -> {
                                        ProvinceBean bean = list.get(index);
                                        mAgencyId=bean.getId();
                                        tv_organization.setText(bean.getDictName());
                                        tv_organization.setTextColor(Color.parseColor("#FF333333"));
                                    })
                                    .setTitle("选择服务机构");
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("getAgencyManageSet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.ll_front, R.id.tv_post, R.id.rl_photo, R.id.ll_province, R.id.ll_city, R.id.ll_organization, R.id.ll_verso})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:
                showPhoto();
                break;
            case R.id.ll_province://省
                getDictionaresSet();
                break;
            case R.id.ll_city://市
                selectCity();
                break;
            case R.id.ll_organization://机构
                getAgencyManageSet();
                break;
            case R.id.ll_front://正面照片-身份认证
                // Front side: the OCR SDK returns a JSON string and an image path. Name, Sex,
                // IdNum and Address fill the form in that order. A Sex value other than the male
                // text checks cb_girl, whose listener then sets sex to 2. A missing key throws
                // JSONException and stops the fill part way, leaving later fields unchanged.
                OcrSDKKit.getInstance().startProcessOcr(getActivity(), OcrType.IDCardOCR_FRONT, null, new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String response,String imagePath,String requestId) {
                        XLog.tag("response").i("response:"+response+"requestId:"+requestId);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String name = jsonObject.getString("Name");
                            et_name.setText(name);
                            String sex_str=jsonObject.getString("Sex");
                            IdNum=jsonObject.getString("IdNum");
                            if (sex_str.equals("男")){
                                cb_man.setChecked(true);
                            }else {
                                cb_girl.setChecked(true);
                            }
                            String address = jsonObject.getString("Address");
                            et_text.setText(address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sits after the try block, so the image is uploaded even when the OCR
                        // JSON could not be read; type 1 routes the result into front_url.
                        uploadFile(imagePath,2,"jpg",1);
                    }

                    @Override
                    public void onProcessFailed(String errCode,String message,String requestId) {
                        XLog.tag("response").i("message:"+message+"errorCode:"+errCode);
                    }
                });
                break;
            case R.id.ll_verso://反面照片-身份认证
                // Back side: no fields are read from the OCR response. The second callback value
                // is uploaded as the file with type 2, which sets back_url.
                OcrSDKKit.getInstance().startProcessOcr(getActivity(), OcrType.IDCardOCR_BACK, null, new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String response, String srcBase64Image,String requestId) {
                        XLog.tag("response").i("response:"+response+ "srcBase64Image:-----"+"requestId:"+requestId);
                        uploadFile(srcBase64Image,2,"jpg",2);
                    }
                    @Override
                    public void onProcessFailed(String errCode,String message,String requestId) {
                        XLog.tag("response").i("message:"+message+"errorCode:"+errCode);
                    }
                });
                break;
            case R.id.tv_post://提交
                postData();
                break;
        }
    }

    /**
     * Validates the form from top to bottom and stops at the first failing check with a warning
     * dialog, so one tap shows at most one message. Nothing is sent until every check passes.
     * Parameters are added as each check passes, and headImg goes out even when empty because the
     * avatar is never checked.
     */
    private void postData() {
        HashMap params = new HashMap();
        params.put("signature", Constants.signature);
        params.put("headImg",hean_url);
        String name = et_name.getText().toString();
        if (!IDCard.isLegalName(name)) {
            TipDialog.show((AppCompatActivity) getActivity(), "姓名格式错误", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("nickName", name);
        String phone = et_phone.getText().toString();
        if (!IDCard.isTelPhoneNumber(phone)) {
            TipDialog.show((AppCompatActivity) getActivity(), "手机号码格式错误", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("phone",phone);
        if (sex==0){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择性别", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("sex",sex);
        String text = et_text.getText().toString();
        if (text.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请输入家庭住址", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("homeAddress",text);
        String company = et_company.getText().toString();
        // Company is optional; an empty field is sent as an empty string rather than left out.
        if (company==null||company.equals("")){
            params.put("companyName","");
        }else {
            params.put("companyName",company);
        }
        // Checked in cascade order, so a missing province is reported before a missing city, and a
        // missing city before a missing agency.
        if (mProvince==-1){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择区域-省份", TipDialog.TYPE.WARNING);
            return;
        }else if (mCityId==-1){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择区域-市区", TipDialog.TYPE.WARNING);
            return;
        }else if (mAgencyId==-1){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择区域-服务机构", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("provinceId",mProvince);
        params.put("cityId",mCityId);
        params.put("agencyId",mAgencyId);
        // Sent without a check; it stays empty unless a front-side OCR has succeeded.
        params.put("identityCardNo",IdNum);

        if (front_url.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请上传身份证正面照片", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("identityCardFront",front_url);
        if (back_url.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请上传身份证反面照片", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("identityCardFrontSide",back_url);

        if (experience==-1){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择是否有工作经验", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("jobState",experience);
        String e_experience = et_experience.getText().toString();
        if (e_experience.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请输入工作经验", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("jobExperience",e_experience);
        String hospital = et_hospital.getText().toString();
        if (hospital.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请输入熟悉医院", TipDialog.TYPE.WARNING);
            return;
        }
        params.put("intimacyHospital",hospital);
        // A size of 1 means only the placeholder tile is present, that is, no report has been
        // uploaded.
        if (lists.size()<=1){
            TipDialog.show((AppCompatActivity) getActivity(), "请上传体检报告照片", TipDialog.TYPE.WARNING);
            return;
        }
        // Joins report resourceNames with '#' and leaves out the trailing placeholder. Example:
        // with lists = [a, b, placeholder], size is 2. At i=0, size-i=2, so "a#" is appended; at
        // i=1, size-i=1, so "b" is appended, giving "a#b".
        StringBuffer urlbuffer = new StringBuffer();
        int size = lists.size()-1;
        for (int i = 0; i <size ; i++) {
            String  resource = lists.get(i).getResourceName();
            if (size-i>1){
                urlbuffer.append(resource+"#");
            }else {
                urlbuffer.append(resource);
            }
        }
        params.put("physicalReport",urlbuffer.toString());

        XLog.tag("editInfoData").i("options:" + params);
        RetofitManager.mRetrofitService.editInfoData(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("editInfoData").i("body:" + jsonObject);
                        // On code 1000 a success tip appears, and only after it is dismissed are
                        // editOperate reset to 0 and the host activity's initData called. Any
                        // other code shows the server's code_msg in a toast.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), "认证信息提交成功，请耐心等待审核",
                                    TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Constants.editOperate=0;
                                    AuthenticationActivity.instance.initData();
                                }
                            });
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("code_msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("editInfoData").i("e:" + e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Avatar picker offering camera or gallery. Each choice creates a new TakePictureManager and
     * stores it in the field that onActivityResult and onRequestPermissionsResult forward to. The
     * picked file is base64-encoded and uploaded with type 0, which sets hean_url and shows the
     * image in iv_head.
     */
    public void showPhoto(){
        BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"拍照上传", "图库上传"},
                (text, which) -> {
                    takePictureManager = new TakePictureManager(getActivity());
                    takePictureManager.setTailor(1,1,140,140);
                    if(which==0) {
                        takePictureManager.startTakeWayByCarema();
                    }else if (which==1){
                        takePictureManager.startTakeWayByAlbum();
                    }
                    takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                        @Override
                        public void successful(boolean isCamera, File file, Uri outputUri) {
                            XLog.tag("successful").i("showPhoto");
                            String base64 = FileUtils.fileToBase64(file);
                            String fileName = file.getName();
                            // The extension is the text after the last dot. A name with no dot
                            // yields the whole name, because lastIndexOf returns -1 and the
                            // substring starts at 0.
                            String fileType = fileName.substring(fileName.lastIndexOf(".")+1);
                            uploadFile(base64,1,fileType,0);
                        }

                        @Override
                        public void failed(int errorCode, List<String> deniedPermissions) {
                            XLog.tag("successful").i("failed------errorCode；"+errorCode);
                        }
                    });
                });
    }

    /**
     * Same flow as showPhoto but for report photos, with its own crop settings, upload directory 3
     * and type 3. That type inserts the result into lists just before the placeholder tile.
     */
    public void showPhysical(){
        BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"拍照上传", "图库上传"},
                (text, which) -> {
                    takePictureManager = new TakePictureManager(getActivity());
                    takePictureManager.setTailor(50,49,350,350);
                    if(which==0) {
                        takePictureManager.startTakeWayByCarema();
                    }else if (which==1){
                        takePictureManager.startTakeWayByAlbum();
                    }
                    takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                        @Override
                        public void successful(boolean isCamera, File file, Uri outputUri) {
                            XLog.tag("successful").i("showPhysical");
                            String base64 = FileUtils.fileToBase64(file);
                            String fileName = file.getName();
                            String fileType = fileName.substring(fileName.lastIndexOf(".")+1);

                            uploadFile(base64,3,fileType,3);
                        }
                        @Override
                        public void failed(int errorCode, List<String> deniedPermissions) {
                            XLog.tag("successful").i("failed------errorCode；"+errorCode);
                        }
                    });
                });
    }

    /**
     * Sends the given file string with a directory code and extension. On code 1000 it passes the
     * returned url and resourceName to showIMG with the caller's type. Non-200 replies, other
     * codes and parse errors leave the matching field as it was.
     */
    private void uploadFile(String file,int directory, String fileType,int type) {
        HashMap params = new HashMap();
        params.put("file", file);
        params.put("directory", directory);
        params.put("fileType",fileType);
        RetofitManager.mRetrofitService.uploadFile(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("uploadFile").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("uploadFile").i("body:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            String url = body.getString("url");
                            String name = body.getString("resourceName");
                            showIMG(url,name,type);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("uploadFile").i("e:" + e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Routes an upload result by type: 0 is the avatar, 1 the ID front, 2 the ID back and 3 a
     * report. Types 1 and 2 store only the resourceName and show fixed mipmap images, not the
     * uploaded url; only types 0 and 3 use the url.
     */
    private void showIMG(String url, String name, int type) {
        switch (type){
            case 0:
                hean_url = name;
                GlideApp.with(this).load(url).circleCrop().dontAnimate().transform(new GlideRoundTransform(CtAuth.mContext,8)).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_head);
                break;
            case 1:
                front_url = name;
                GlideApp.with(this).load(R.mipmap.ic_zhengmian).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front);
                break;
            case 2:
                back_url = name;
                GlideApp.with(this).load(R.mipmap.ic_fanmian).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_back);
                break;
            case 3:
                // Inserting at size-1 keeps the placeholder as the last element, which the grid
                // click listener and postData both rely on.
                lists.add(lists.size()-1,new UploadBena(url,name));
                mAdapter.refreshAdapter(lists);
                break;
        }
    }
    /**
     * Set only inside the showPhoto and showPhysical menu callbacks. The latest menu choice
     * replaces it, so activity and permission results reach the most recent picker.
     */
    TakePictureManager takePictureManager;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the current picker, which must already have been created
        // by one of the photo menus.
        takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the same picker instance as activity results, so a capture
        // started from a menu is handled in one place.
        takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
