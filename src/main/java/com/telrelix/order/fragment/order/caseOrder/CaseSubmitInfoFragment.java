/*
 * Shows a case-record order's details and lets the user attach logistics photos and a tracking
 * number, then submit them. onCreateView binds the views and takes OrderDetailsActivity's static
 * instance. initData then clears the shared static photo list and fills the text and image views
 * from three JSON objects held by that activity. Tapping rl_view checks permissions, offers camera
 * or album, and base64-uploads the chosen picture; each successful upload appends a
 * url/resource-name pair to expressage_lists and refreshes the thumbnail and count. Submit needs
 * at least one photo and a non-empty tracking number, posts them with the order id, and on code
 * 1000 posts two EventBus status events before asking the activity to reload.
 */
package com.telrelix.order.fragment.order.caseOrder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.ImageShowActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.ImageBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.FileUtils;
import com.telrelix.order.utils.TakePictureManager;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can hand this
 * fragment to EasyPermissions. EasyPermissions then calls back onPermissionsGranted or
 * onPermissionsDenied.
 */
public class CaseSubmitInfoFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_hospitalName1)
    TextView tv_hospitalName1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_admission)
    TextView tv_admission;
    @BindView(R.id.tv_hospital_time)
    TextView tv_hospital_time;
    @BindView(R.id.tv_departments)
    TextView tv_departments;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_reverse)
    ImageView iv_reverse;
    @BindView(R.id.iv_invoice)
    ImageView iv_invoice;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.et_odd)
    FormEditText et_odd;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;

    /**
     * Set from OrderDetailsActivity.instance in onCreateView; every setter reads its JSON fields,
     * hospital name, id and timer. Those fields must already hold loaded data when the view is
     * created, or the setters fail.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    /**
     * The three ID-card and invoice image URLs are kept for onViewClicked to enlarge. If a
     * JSONException stops setOrderPickUpResults before a key is reached, that field stays null.
     */
    private String mFront;
    private String mCardSide;
    private String mInvoice;
    /**
     * Null until the user picks a menu entry in showPhoto; a new manager replaces it on every
     * pick.
     */
    TakePictureManager takePictureManager;
    /**
     * All three must be granted, as checked by hasPermissions, before the photo menu opens.
     */
    String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA};
    /**
     * Separates this fragment's own permission request from those routed to takePictureManager in
     * onRequestPermissionsResult.
     */
    int PERMISSION_STORAGE_CODE = 10003;
    /**
     * Static, so it is shared by every instance of this fragment; initData replaces it each time a
     * view is created. Its order is upload order: onResume shows entry 0, and submit joins the
     * names in this order.
     */
    public static List<ImageBena> expressage_lists;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_submit_info, container,false);
        // Binding must come before initData, since the setters write into the bound views.
        ButterKnife.bind(this,view);
        // Must be taken before initData, which dereferences it three times.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is blank for zero or one photo and otherwise shows the count with a plus; for
        // example, 3 photos give "3+".
        tv_size.setText(expressage_lists.size() <=1 ?"":expressage_lists.size()+"+");
        if (expressage_lists.size() == 0){
            rl_photo.setVisibility(View.GONE);
        }else {
            rl_photo.setVisibility(View.VISIBLE);
            // The thumbnail shows the first uploaded photo here, while uploadFile shows the newest
            // one right after each upload.
            Glide.with(CaseSubmitInfoFragment.this)
                            .load(expressage_lists.get(0).getUrl())
                                    .circleCrop()
                                            .dontAnimate()
                                                    .transform(new GlideRoundTransform(getActivity(),8))
                                                            .into(iv_photo);
        }
    }

    private void initData() {
        // A fresh list per view creation discards photos uploaded for an earlier view of this
        // fragment.
        expressage_lists = new ArrayList<>();
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicalRecordHomeKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);

    }

    /**
     * The hospital name is set from the activity field before any key is read, so it appears even
     * when a key is missing. A missing patientName leaves tv_name and tv_number unset, because
     * getString throws and the catch only prints the trace.
     */
    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
            tv_hospitalName1.setText(mOrderDetailsActivity.mHospitalName);
            tv_name.setText(orderPatientInfoKey.getString("patientName"));//用户姓名
            tv_number.setText(orderPatientInfoKey.getString("identityCardNo"));//身份证号

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getString throws on a missing key, and the fields after that key stay empty. priceCent
     * is shown as returned, with only a "¥" prefix added and no unit conversion.
     */
    private void setOrderInfo(JSONObject orderInfoKey) {
        try {

            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            tv_price1.setText("¥"+orderInfoKey.getString("priceCent"));
            tv_price.setText("¥"+orderInfoKey.getString("priceCent"));
            tv_remark.setText(orderInfoKey.getString("orderNote"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the recipient, admission and department texts, builds the usage text, and loads the
     * three document images. One missing key aborts all later steps, including the image loads.
     */
    private void setOrderPickUpResults(JSONObject orderMedicalRecordHomeKey) {
        try {
            tv_addressee_phone.setText(orderMedicalRecordHomeKey.getString("receivePhone"));//收件人电话
            tv_addressee_location.setText(orderMedicalRecordHomeKey.getString("receiveAddress"));//收件人地址
            tv_addressee_name.setText(orderMedicalRecordHomeKey.getString("receiveName"));//收件人
            tv_admission.setText(orderMedicalRecordHomeKey.getString("inHospitalNo"));//住院号
            tv_hospital_time.setText(orderMedicalRecordHomeKey.getString("outHospitalTimeStr"));//出院时间
            // The department is the parent name and the child name joined by one space.
            tv_departments.setText(orderMedicalRecordHomeKey.getString("abteilungParentName")+" "+orderMedicalRecordHomeKey.getString("abteilungName"));//科室
            JSONArray medicalUseDtoSet = orderMedicalRecordHomeKey.getJSONArray("medicalUseDtoSet");

            StringBuffer stringBuffer = new StringBuffer();
            // Each entry becomes "name:count份", separated by three spaces with no trailing
            // separator; for example, entries A with printNum 2 and B with printNum 1 give "A:2份
            // B:1份". An empty array yields an empty string.
            for(int i= 0;i<medicalUseDtoSet.length();i++) {
                String medicalTypeName = medicalUseDtoSet.getJSONObject(i).getString("medicalTypeName");
                String printNum = medicalUseDtoSet.getJSONObject(i).getInt("printNum")+"";
                if (i == medicalUseDtoSet.length()-1){
                    stringBuffer.append(medicalTypeName+":"+printNum+"份");
                }else {
                    stringBuffer.append(medicalTypeName+":"+printNum+"份"+"   ");
                }
            }

            // orderDescribe is added on its own line only when non-empty. The key itself must
            // exist, or the image loads below are skipped.
            String orderDescribe = orderMedicalRecordHomeKey.getString("orderDescribe");
            if (!orderDescribe.equals("")){
                stringBuffer.append("\n"+orderDescribe);
            }
            tv_use.setText(stringBuffer.toString());//用途
            mFront = orderMedicalRecordHomeKey.getString("identityCardFront");//身份证正面
            // Each image is cropped to a circle and then given GlideRoundTransform with 8, in that
            // order, and animation is disabled.
            Glide.with(getActivity())
                            .load(mFront)
                                    .circleCrop()
                                            .dontAnimate()
                                                    .transform(new GlideRoundTransform(getActivity(),8))
                                                            .into(iv_front);
            mCardSide = orderMedicalRecordHomeKey.getString("identityCardSide");//身份证反面
            Glide.with(getActivity())
                            .load(mCardSide)
                                    .circleCrop()
                                            .dontAnimate()
                                                    .transform(new GlideRoundTransform(getActivity(),8))
                                                            .into(iv_reverse);
            mInvoice = orderMedicalRecordHomeKey.getString("hospitalizationInvoice");//住院发票
            Glide.with(getActivity())
                            .load(mInvoice)
                                    .circleCrop()
                                            .dontAnimate()
                                                    .transform(new GlideRoundTransform(getActivity(),8))
                                                            .into(iv_invoice);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all bound clickable ids; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_front, R.id.iv_reverse, R.id.iv_invoice,R.id.iv_photo, R.id.rl_view,R.id.tv_Submit, R.id.tv_addressee_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                  showImage(mFront);
                break;
            case R.id.iv_reverse:
                  showImage(mCardSide);
                break;
            case R.id.iv_invoice:
                  showImage(mInvoice);
                break;
            // Opens ImageShowActivity with type 1 only when at least one photo has been uploaded;
            // with none, the tap does nothing.
            case R.id.iv_photo:
                if (expressage_lists.size() > 0) {
                    Intent intent = new Intent(getActivity(), ImageShowActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            // Starts the photo flow; the menu appears at once if permissions are held, otherwise
            // after they are granted.
            case R.id.rl_view:
                 requestPermissions();
                break;
            case R.id.tv_Submit:
                 finshOrderPickUpResults();
                break;
            // ACTION_DIAL opens the dialer with the shown number filled in and needs no call
            // permission; it uses the text currently in the view.
            case R.id.tv_addressee_phone:
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_addressee_phone.getText().toString())));
                break;
            // Prefills the dialog with the current remark, selects it all, and allows up to 200
            // characters across multiple lines. The entered text goes to the activity's
            // editOrderNote; tv_remark is not changed here.
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(),
                                "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)
                        )
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v, String inputText) {
                                mOrderDetailsActivity.editOrderNote(inputText);
                                return false;
                            }
                        })
                ;
                break;
        }
    }
    /**
     * Inflates the dialog layout, loads the given URL into its iv_code image, and shows it as a
     * cancelable, non-fullscreen dialog spanning the parent's width. A null URL still opens the
     * dialog.
     */
    public void showImage(String img) {
        View inflate = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView iv_code = inflate.findViewById(R.id.iv_code);
        Glide.with(getActivity()).load(img).into(iv_code);
        CustomDialog.show((AppCompatActivity) getActivity(), inflate, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {

            }
        }).setFullScreen(false).setCancelable(true)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setAlign(BaseDialog.ALIGN.DEFAULT);

    }


    /**
     * Validation stops at the first problem: photos are checked before the tracking number, so
     * with neither only the photo warning shows. Names are joined with "#", for example "a.jpg"
     * and "b.jpg" give "a.jpg#b.jpg".
     */
    private void finshOrderPickUpResults() {
        if (expressage_lists.size() == 0){
            TipDialog.show((AppCompatActivity) getActivity(), "请上传物流照片", TipDialog.TYPE.WARNING);
            return;
        }

        StringBuffer buffer = new StringBuffer();
        for (int f = 0; f < expressage_lists.size(); f++) {
            if (f == expressage_lists.size() - 1) {
                buffer.append(expressage_lists.get(f).getName());
            } else {
                buffer.append(expressage_lists.get(f).getName() + "#");
            }
        }
        String freightNo = et_odd.getText().toString().trim();
        if (freightNo.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "请填写物流单号", TipDialog.TYPE.WARNING);
            return;
        }
        Map<String,Object> options = new HashMap<>();
        options.put("signature",Constants.signature);
        options.put("buyOrderId",mOrderDetailsActivity.mId);
        options.put("freightNo",freightNo);
        options.put("freightImg",buffer.toString());
        // 日志中不输出签名
        Map<String,Object> logOptions = new HashMap<>(options);
        logOptions.remove("signature");
        XLog.tag("finshOrderMedicalRecordHome").i("options:"+logOptions);
        RetofitManager.mRetrofitService.finshOrderMedicalRecordHome(options)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        XLog.tag("finshOrderMedicalRecordHome").i("code:"+response.code());
                        try {
                            // Non-200 responses are only logged, with no dialog and no reload.
                            // Body read or JSON parse errors also end in the log.
                            if (response.code() == 200){
                                String result = response.body().string();
                                XLog.tag("finshOrderMedicalRecordHome").i("result:"+result);
                                JSONObject jsonObject = new JSONObject(result);
                                XLog.tag("finshOrderMedicalRecordHome").i("body:"+jsonObject);
                                // Only code 1000 counts as success and posts both status events,
                                // Order_list_updates first and then registration_order_success.
                                if (jsonObject.getInt("code")==1000){
                                    // The success dialog is shown before the two events are
                                    // posted.
                                    TipDialog.show((AppCompatActivity) getActivity(), "订单信息提交成功", TipDialog.TYPE.SUCCESS);
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));
                                }else {
                                    TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                                }
                                // Reload runs after both a 1000 and an error code, so the activity
                                // refreshes in either case when the HTTP status is 200.
                                mOrderDetailsActivity.InitData();
                            }

                        }catch (Exception e){
                            XLog.tag("finshOrderMedicalRecordHome").i("e:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * 请求拍照及存储权限
     */
    private void requestPermissions() {
        //先检测权限
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            //已经获取到权限，开始访问
            showPhoto();
        } else {
            //没有权限，请求权限
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", PERMISSION_STORAGE_CODE, PERMS);
        }
    }
    /**
     * A new manager is built on every menu pick, and its crop settings are applied before the
     * camera or album is started. The listener is attached after the start call; the result
     * arrives later through onActivityResult.
     */
    private void showPhoto() {
       BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"拍照上传", "图库上传"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                takePictureManager = new TakePictureManager(CaseSubmitInfoFragment.this);
                takePictureManager.setTailor(10, 11, 400, 400);
                if (index == 0) {
                    takePictureManager.startTakeWayByCarema();
                } else if (index == 1) {
                    takePictureManager.startTakeWayByAlbum();
                }
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isFinish, File imageFile, Uri imgUri) {
                        // The extension is the text after the last dot, for example "IMG_1.jpeg"
                        // gives "jpeg". A name without a dot gives the whole name, since
                        // lastIndexOf returns -1 and the substring starts at 0.
                        String imgBs64 = FileUtils.fileToBase64(imageFile);
                        String name = imageFile.getName();
                        String format = name.substring(name.lastIndexOf(".") + 1);
                        uploadFile(imgBs64, 5, format, 0);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {
                        XLog.tag("successful").i("failed------errorCode；"+errorCode);

                    }
                });

            }
        });

    }

    /**
     * Sends the base64 content, directory number and file type as one map. On HTTP 200 with code
     * 1000, the returned url drives the thumbnail and resourceName is stored for the later
     * "#"-joined submit. Other codes and non-200 responses add nothing, and exceptions are only
     * logged.
     */
    private void uploadFile(String file, int directory, String fileType, int i) {
        Map<String, Object> options = new HashMap<>();
        options.put("file", file);
        options.put("directory", directory);
        options.put("fileType", fileType);
        RetofitManager.mRetrofitService.uploadFile(
                options)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        XLog.tag("uploadFile").i("code:"+response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                JSONObject jsonObject = new JSONObject(result);
                                XLog.tag("uploadFile").i("body:"+jsonObject);
                                if (jsonObject.getInt("code")==1000){
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    String url = body.getString("url");
                                    String resourceName = body.getString("resourceName");
                                    // Appending before the UI update keeps the count label
                                    // consistent with the list, using the same rule as onResume.
                                    expressage_lists.add(new ImageBena(url,resourceName));
                                    rl_photo.setVisibility(View.VISIBLE);
                                    // Right after an upload, the thumbnail shows the newest photo
                                    // rather than entry 0.
                                    Glide.with(getActivity())
                                            .load(url)
                                                    .circleCrop()
                                                            .dontAnimate()
                                                                    .transform(new GlideRoundTransform(getActivity(),8))
                                                                            .into(iv_photo);
                                    tv_size.setText(expressage_lists.size() <=1 ?"":expressage_lists.size()+"+");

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
     * Called by EasyPermissions after the user grants the request made in requestPermissions; it
     * continues straight to the photo menu.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showPhoto();
    }

    /**
     * If any permission was denied with "don't ask again", only the system settings screen can
     * grant it, so the settings dialog is shown; otherwise nothing happens.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户拒绝时，判断是否勾选了不在询问
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Capture and album results are passed to the manager so it can finish the photo and call
        // its listener. There is none before a photo entry was chosen (back from the settings
        // screen, say).
        if (takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }

    }

    /**
     * Results for PERMISSION_STORAGE_CODE go to EasyPermissions, which calls onPermissionsGranted
     * or onPermissionsDenied. Every other code is passed to takePictureManager for its own
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_STORAGE_CODE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * The activity's timer is cancelled when this view goes away; the null check covers a timer
     * that was never started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mOrderDetailsActivity.mTimer != null){
            mOrderDetailsActivity.mTimer.cancel();
        }
    }

}
