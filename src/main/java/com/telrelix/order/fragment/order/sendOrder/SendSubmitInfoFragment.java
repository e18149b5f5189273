/*
 * Shows an order's patient, order and pick-up details, collects shipping photos and a tracking
 * number, and submits them. When the view is created it takes the host OrderDetailsActivity from
 * that activity's static instance field and fills the text views from the activity's JSON fields.
 * Tapping the upload area checks permissions and opens a camera-or-album menu. Each picked file is
 * Base64-encoded and uploaded, and each successful reply adds a url/name pair to the static photo
 * list. Submitting joins those names with "#", posts them with the tracking number, and on success
 * posts two EventBus events and asks the activity to reload.
 */
package com.telrelix.order.fragment.order.sendOrder;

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
import com.telrelix.order.activity.ImageActivity;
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
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class SendSubmitInfoFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Host activity, taken from its static instance in onCreateView. Every later method reads its
     * order JSON, id, hospital name or timer, so that activity must already hold its data when
     * this view is created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    @BindView(R.id.tv_expecttimeStr)
    TextView tv_expecttimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.tv_viewtv)
    TextView tv_viewtv;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_hospitalName1)
    TextView tv_hospitalName1;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.et_odd)
    FormEditText et_odd;
    /**
     * Uploaded photos in upload order, each holding the server url and resource name. Because the
     * field is static, one list is shared by every instance and outlives the fragment; initData
     * replaces it with an empty list each time the view is created.
     */
    public static List<ImageBena> expressage_lists;
    String patientQrcode;
    JSONArray patientQrcodes;
    String pickUpCertificate;
    JSONArray pickUpCertificates;

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public SendSubmitInfoFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_submit_info, container, false);
        //获得控件实例
        ButterKnife.bind(this, view);
        // Binding runs before initData because the setters write into the bound views.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count badge shows the size plus "+" only when there is more than one photo: 3 photos
        // give "3+", while 1 or 0 give empty text. It is recomputed on resume so the badge and
        // thumbnail match the static list whenever the fragment returns to the foreground.
        tv_size.setText(expressage_lists.size() > 1 ? expressage_lists.size() + "+" : "");
        if (expressage_lists.size() == 0) {
            rl_photo.setVisibility(View.GONE);
        } else {
            rl_photo.setVisibility(View.VISIBLE);
            // On resume the thumbnail is the first photo in the list, whereas uploadFile shows the
            // photo it has just uploaded.
            Glide.with(this)
                    .load(expressage_lists.get(0).getUrl())
                    .circleCrop()//是否设置为圆形
                    .dontAnimate()//防止加载闪烁
                    .transform(new GlideRoundTransform(getActivity(), 8))//圆角设置
                    .into(iv_photo);
        }

    }

    private void initData() {
        //照片
        expressage_lists = new ArrayList<>();

        // Each setter catches JSONException on its own, so a malformed block leaves only its own
        // fields unset and does not stop the others.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderPickUpResultsKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject mOrderPatientInfoKey) {
        try {
            // getString and getInt throw if a key is missing, and getInt also throws if age is not
            // numeric. Because one try block covers all four lines, that exception also skips the
            // phone and both hospital-name lines below.
            tv_patient_name.setText(mOrderPatientInfoKey.getString("patientName") + "  " + mOrderPatientInfoKey.getString("sexName") + "  " + mOrderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(mOrderPatientInfoKey.getString("phone"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
            tv_hospitalName1.setText(mOrderDetailsActivity.mHospitalName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setOrderInfo(JSONObject mOrderInfoKey) {
        try {
            tv_service_type.setText(mOrderInfoKey.getString("serviceName"));
            tv_produce_time.setText(mOrderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(mOrderInfoKey.getString("orderNo"));
            // Both price views show the raw priceCent string after the currency sign; no
            // conversion is applied here.
            tv_price1.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_remark.setText(mOrderInfoKey.getString("orderNote"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderPickUpResultsKey) {

        try {
            tv_expecttimeStr.setText(orderPickUpResultsKey.getString("expectTimeStr"));
            tv_results.setText(orderPickUpResultsKey.getString("resultsTypeName"));
            tv_request.setText(orderPickUpResultsKey.getString("remark"));
            // The address block is optional, and without it the three addressee views keep their
            // layout text. A missing key before this point still throws first and skips this
            // block.
            if (orderPickUpResultsKey.has("patientUsualAddressDto")) {
                JSONObject address = orderPickUpResultsKey.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(address.getString("nickName"));
                tv_addressee_phone.setText(address.getString("phone"));
                tv_addressee_location.setText(address.getString("address"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all six clickable views, and the generated binding wires each of them to
     * it.
     */
    @OnClick({R.id.tv_patient_phone, R.id.tv_Submit, R.id.tv_addressee_phone, R.id.rl_view, R.id.iv_photo, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_phone:
                // 使用intent来启动拨打电话界面（开启另一个activity）
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission.
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_Submit:
                finshOrderPickUpResults();
                break;
            case R.id.tv_addressee_phone:
                // 使用intent来启动拨打电话界面（开启另一个activity）
                Intent addresseeDialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(addresseeDialIntent);
                break;
            case R.id.rl_view:
                //图片上传
                requestPermissions();
                break;
            case R.id.iv_photo:
                // The viewer opens only when at least one photo exists, and the extra "type" is
                // passed as 0.
                if (expressage_lists.size() > 0) {
                    Intent photo = new Intent(getActivity(), ImageShowActivity.class);
                    photo.putExtra("type", 0);
                    startActivity(photo);
                }
                break;
            case R.id.ll_remark:
                String remarks = tv_remark.getText().toString();
                // The dialog is prefilled with the current note, selects all of it, accepts
                // multiple lines and caps input at 200 characters.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remarks)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)
                        ).setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        //确定修改订单备注
                        mOrderDetailsActivity.editOrderNote(inputStr);
                        return false;
                    }
                });
                break;
        }
    }

    //查看原图
    public void showImage(JSONArray images) {
        Intent imgIntent = new Intent(getActivity(), ImageActivity.class);
        // The images reach ImageActivity through a static field in Constants rather than through
        // the intent, so this field must be set before startActivity.
        Constants.jsonArray = images;
        startActivity(imgIntent);
    }

    /**
     * 提交物流照片和物流单号
     */
    private void finshOrderPickUpResults() {
        // Checks run in order, photos first and then the tracking number. Each failure shows a
        // warning and returns before any request is built.
        if (expressage_lists.size() == 0) {
            TipDialog.show((AppCompatActivity) getActivity(), "请上传物流照片", TipDialog.TYPE.WARNING);
            return;
        }
        StringBuffer proof = new StringBuffer();

        // Names are joined with "#" and no trailing separator: names a, b and c give "a#b#c", and
        // a single name gives just that name.
        for (int i = 0; i < expressage_lists.size(); i++) {
            if (i == expressage_lists.size() - 1) {
                proof.append(expressage_lists.get(i).getName());
            } else {
                proof.append(expressage_lists.get(i).getName()).append("#");
            }
        }
        String awbNo = et_odd.getText().toString().trim();
        if (awbNo.equals("")) {
            TipDialog.show((AppCompatActivity) getActivity(), "请填写物流单号", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, Object> options = new HashMap<>();
        options.put("signature", Constants.signature);
        options.put("buyOrderId", mOrderDetailsActivity.mId);
        options.put("awbNo", awbNo);
        options.put("proof", proof.toString());

        // 日志中不输出签名
        HashMap<String, Object> logOptions = new HashMap<>(options);
        logOptions.remove("signature");
        XLog.tag("finshOrderPickUpResults").i("options:" + logOptions);
        // Retrofit runs the call off the main thread and delivers this callback on it, so the
        // dialogs and views below can be updated directly.
        RetofitManager.mRetrofitService.finshOrderPickUpResults(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finshOrderPickUpResults").i("code:" + response.code());
                try {
                    int code = response.code();
                    // Only HTTP 200 is handled; any other status, and the empty onFailure, leave
                    // the screen unchanged.
                    if (code == HttpURLConnection.HTTP_OK) {
                        String body = response.body().string();
                        XLog.tag("finshOrderPickUpResults").i("result:" + body);
                        JSONObject jsonObject = new JSONObject(body);
                        XLog.tag("finshOrderPickUpResults").i("body:" + jsonObject);
                        int responseCode = jsonObject.getInt("code");
                        // A code of 1000 in the JSON body counts as success. Any other code shows
                        // the body string as the error text.
                        if (responseCode == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), "订单信息提交成功", TipDialog.TYPE.SUCCESS);
                            // Two status events are posted in this order on success,
                            // Order_list_updates and then registration_order_success.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The reload runs after both success and an app-level error, but not when
                        // the status isn't 200 or parsing throws.
                        mOrderDetailsActivity.InitData();
                    }
                } catch (Exception e) {
                    // Any exception, such as a null body or a missing key, is only logged.
                    XLog.tag("finshOrderPickUpResults").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    TakePictureManager takePictureManager;

    /**
     * All three permissions are checked together, and the photo menu opens only when every one of
     * them is granted.
     */
    String[] PERMS = new String[]{

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };
    /**
     * This request code separates EasyPermissions results from the picture manager's own requests
     * in onRequestPermissionsResult.
     */
    int PERMISSION_STORAGE_CODE = 10003;

    private void requestPermissions() {
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            showPhoto();
        } else {
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能",
                    PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    private void showPhoto() {
        BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"拍照上传", "图库上传"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // A new manager is created on each menu pick and kept in the field, because
                // onActivityResult and onRequestPermissionsResult forward their results to it.
                takePictureManager = new TakePictureManager(SendSubmitInfoFragment.this);
                takePictureManager.setTailor(10, 11, 400, 400);
                if (index == 0) {
                    takePictureManager.startTakeWayByCarema();
                } else if (index == 1) {
                    takePictureManager.startTakeWayByAlbum();
                }
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean flag, File outfile, Uri outUri) {
                        //获取文件后缀
                        String imgBs64 = FileUtils.fileToBase64(outfile);
                        String name = outfile.getName();
                        // The file type is the text after the last dot, so "a.b.jpg" gives "jpg".
                        // With no dot, lastIndexOf returns -1 and the whole name is used.
                        String type = name.substring(name.lastIndexOf(".") + 1);
                        uploadFile(imgBs64, 5, type, 0);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {
                        XLog.tag("successful").i("failed------errorCode；" + errorCode);

                    }
                });
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(String file, int directory, String fileType, int i) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("file", file);
        options.put("directory", directory);
        options.put("fileType", fileType);

        // The request carries the Base64 text, the directory number and the file type.
        RetofitManager.mRetrofitService.uploadFile(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("uploadFile").i("code:" + response.code());
                try {
                    int code = response.code();
                    if (code == HttpURLConnection.HTTP_OK) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("uploadFile").i("body:" + jsonObject);
                        int responseCode = jsonObject.getInt("code");
                        if (responseCode == 1000) {
                            // On success the returned url and resource name are appended to the
                            // list. Only the name is later joined into proof on submit; the url is
                            // used only for display.
                            JSONObject body = jsonObject.getJSONObject("body");
                            String imgUrl = body.getString("url");
                            String name = body.getString("resourceName");
                            expressage_lists.add(new ImageBena(imgUrl, name));
                            rl_photo.setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(imgUrl)
                                    .circleCrop()//是否设置为圆形
                                    .dontAnimate()//防止加载闪烁
                                    .transform(new GlideRoundTransform(getActivity(), 8))//圆角设置
                                    .into(iv_photo);
                            // Uses the same badge rule as onResume.
                            tv_size.setText(expressage_lists.size() > 1 ? expressage_lists.size() + "+" : "");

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

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // 权限已授予，显示选择菜单
        showPhoto();
    }

    //权限被永久拒绝时，引导用户到设置页面
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens the app settings dialog. A plain denial does nothing, so
        // the next tap on the upload area asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {

            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // There is no picture manager before a photo entry was chosen (back from the settings
        // screen, say).
        if (takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying PERMISSION_STORAGE_CODE go to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied; every other code is passed to the picture
        // manager.
        if (requestCode == PERMISSION_STORAGE_CODE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer belongs to the host activity, yet it is cancelled here whenever this
        // fragment's view is destroyed.
        if (mOrderDetailsActivity.mTimer != null) {//如果Timer对象有效
            mOrderDetailsActivity.mTimer.cancel();//取消这个定时计划任务
        }
    }
}
