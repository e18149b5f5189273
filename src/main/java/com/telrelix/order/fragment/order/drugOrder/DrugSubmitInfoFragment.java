/*
 * Shows one drug-delivery order's details and lets the courier attach logistics photos and a
 * tracking number before submitting completion. On view creation it reads the order, medicine and
 * patient JSON held by OrderDetailsActivity.instance and fills the bound views. Adding a photo
 * goes through a permission check, a bottom menu and TakePictureManager, then a Base64 upload
 * whose returned url and resource name are appended to the static expressage_lists. Submitting
 * joins those resource names with "#" and posts them with the tracking number and order id. On
 * success it posts EventBus status events and asks the activity to reload its data.
 */
package com.telrelix.order.fragment.order.drugOrder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交货物信息等
 */
public class DrugSubmitInfoFragment extends Fragment implements EasyPermissions.PermissionCallbacks {


    /**
     * The views below are injected by ButterKnife.bind in onCreateView, so they can be used only
     * after that call and until the view is destroyed.
     */
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_hospitalName1)
    TextView tv_hospitalName1;
    @BindView(R.id.tv_medicineName)
    TextView tv_medicineName;
    @BindView(R.id.tv_medicineType)
    TextView tv_medicineType;
    @BindView(R.id.iv_medicineRecipe)
    ImageView iv_medicineRecipe;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.rl_medicineRecipe)
    RelativeLayout rl_medicineRecipe;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.et_odd)
    FormEditText et_odd;
    @BindView(R.id.tv_size)
    TextView tv_size;
    /**
     * Created anew each time a menu item is picked in showPhoto and null until then, which is why
     * onActivityResult checks it.
     */
    TakePictureManager takePictureManager;
    /**
     * Taken from the activity's static instance in onCreateView; every order field read here, and
     * the editOrderNote and InitData calls, go through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    /**
     * Prescription image URL from the medicine JSON; an empty string hides the prescription row,
     * and clicking the image passes this value to showImage.
     */
    String mMedicineRecipe;

    /**
     * Uploaded logistics images in upload order, each holding a url and a resource name. It is
     * public and static, so it outlives the fragment instance; initData replaces it with an empty
     * list on each onCreateView, which drops earlier uploads.
     */
    public static List<ImageBena> expressage_lists;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_drug_submit_info, container, false);
        // Binding must come before initData, because the setters write straight into the injected
        // views.
        ButterKnife.bind(this, contentView);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter is blank for zero or one image and otherwise shows the count with a plus,
        // e.g. three uploads give "3+". Only the first image is previewed, and the preview row is
        // hidden while the list is empty; this runs each time the fragment resumes.
        tv_size.setText(expressage_lists.size() <= 1 ? "" : expressage_lists.size() + "+");
        if (expressage_lists.size() == 0) {
            rl_photo.setVisibility(View.GONE);
        } else {
            rl_photo.setVisibility(View.VISIBLE);
            Glide.with(DrugSubmitInfoFragment.this).load(expressage_lists.get(0).getUrl()).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_photo);
        }
    }


    /**
     * Resets the shared image list, then fills the three sections; each setter catches its own
     * JSONException, so a missing key in one section does not stop the other sections.
     */
    private void initData() {
        expressage_lists = new ArrayList<>();
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicineKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject mOrderPatientInfoKey) {
        try {
            // Name, sex name and age are joined with two spaces. getString and getInt throw on a
            // missing key, so the first missing field leaves it and every later field in this
            // setter unset.
            tv_patient_name.setText(mOrderPatientInfoKey.getString("patientName") + "  " + mOrderPatientInfoKey.getString("sexName") + "  " + mOrderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(mOrderPatientInfoKey.getString("phone"));
            // Both hospital labels show the same name, taken from the activity rather than the
            // patient JSON.
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
            tv_hospitalName1.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject orderInfo) {

        try {
            tv_service_type.setText(orderInfo.getString("serviceName"));
            tv_produce_time.setText(orderInfo.getString("createTimeStr"));
            tv_order_code.setText(orderInfo.getString("orderNo"));
            // priceCent is shown unchanged after a yuan sign, e.g. "1200" becomes "¥1200"; both
            // price labels get the same text.
            tv_price1.setText("¥" + orderInfo.getString("priceCent"));
            tv_price.setText("¥" + orderInfo.getString("priceCent"));
            tv_remark.setText(orderInfo.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderMedicine) {

        try {
            tv_medicineName.setText(orderMedicine.getString("medicineName"));
            tv_medicineType.setText(orderMedicine.getString("medicineTypeName"));
            tv_service_time.setText(orderMedicine.getString("expectTimeStr"));
            // The recipient's name, phone and address come from this nested object; if it is
            // absent, none of them, nor the remark and prescription below, are set.
            JSONObject patientUsualAddressDto = orderMedicine.getJSONObject("patientUsualAddressDto");
            tv_addressee_name.setText(patientUsualAddressDto.getString("nickName"));
            tv_addressee_phone.setText(patientUsualAddressDto.getString("phone"));
            tv_addressee_location.setText(patientUsualAddressDto.getString("address"));
            tv_request.setText(orderMedicine.getString("remark"));
            mMedicineRecipe = orderMedicine.getString("medicineRecipe");
            // An empty URL hides the whole prescription row instead of loading an empty image.
            if (!mMedicineRecipe.equals("")) {
                Glide.with(getActivity()).load(mMedicineRecipe).centerInside().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(iv_medicineRecipe);
            } else {
                rl_medicineRecipe.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tv_Submit, R.id.iv_medicineRecipe, R.id.iv_photo, R.id.rl_view,R.id.tv_patient_phone, R.id.tv_addressee_phone,R.id.ll_remark})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // Prefills the dialog with the current remark, fully selected, multi-line and
                // capped at 200 characters; the entered text goes to the activity's editOrderNote,
                // and this fragment does not change its own remark label here.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;

            case R.id.tv_patient_phone:
                // ACTION_DIAL opens the dialer with the label's number filled in; it does not
                // place the call, so no call permission is involved.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_addressee_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(intent);
                break;
            case R.id.tv_Submit:
                finshOrderMedicine();
                break;
            case R.id.iv_medicineRecipe:
                showImage(mMedicineRecipe);
                break;
            case R.id.rl_view:
                // Photo upload starts with the permission check, which leads to showPhoto once
                // everything in PERMS is granted.
                requestPermissions();
                break;
            case R.id.iv_photo:
                // The viewer opens only when at least one image exists; the extra type is passed
                // to ImageShowActivity as 2.
                if (expressage_lists.size() > 0) {
                    Intent intent_photo = new Intent(getActivity(), ImageShowActivity.class);
                    intent_photo.putExtra("type", 2);
                    startActivity(intent_photo);
                }

                break;
        }
    }

    /**
     * Shows the image at Url in a non-fullscreen, cancelable dialog that spans the width; the bind
     * callback is empty because the image is loaded into the view before the dialog is shown.
     */
    public void showImage(String Url) {
        //加载视图
        View customView = View.inflate(getActivity(), R.layout.image_dialog_show, null);

        ImageView iv_code = customView.findViewById(R.id.iv_code);

        Glide.with(getActivity()).load(Url).into(iv_code);
        CustomDialog.show((AppCompatActivity) getActivity(), customView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

            }
        })
                .setFullScreen(false)
                .setCancelable(true)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT))
                .setAlign(BaseDialog.ALIGN.DEFAULT);
    }


    /**
     * Checks run in order: at least one uploaded photo, then a non-blank tracking number; either
     * failure shows a warning tip and sends nothing.
     */
    private void finshOrderMedicine() {

        if (expressage_lists.size() == 0) {
            TipDialog.show((AppCompatActivity) getActivity(), "请上传物流照片", TipDialog.TYPE.WARNING);
            return;
        }

        StringBuffer stringBuffer_proof = new StringBuffer();
        // Joins resource names with "#" and no trailing separator, e.g. a.jpg, b.jpg and c.jpg
        // give "a.jpg#b.jpg#c.jpg"; a single image gives just its name.
        for (int i = 0; i < expressage_lists.size(); i++) {
            if (i == expressage_lists.size() - 1) {
                stringBuffer_proof.append(expressage_lists.get(i).getName());
            } else {
                stringBuffer_proof.append(expressage_lists.get(i).getName() + "#");
            }
        }

        // Trimmed, so input made only of spaces counts as empty.
        String awbNo = et_odd.getText().toString().trim();
        if (awbNo.equals("")) {
            TipDialog.show((AppCompatActivity) getActivity(), "请填写物流单号", TipDialog.TYPE.WARNING);
            return;
        }
        // Request fields: the shared signature, the order id from the activity, the tracking
        // number and the joined proof string.
        HashMap<String, Object> options = new HashMap<>();
        options.put("signature", Constants.signature);
        options.put("buyOrderId", mOrderDetailsActivity.mId);
        options.put("awbNo", awbNo);
        options.put("proof", stringBuffer_proof.toString());

        // the signature is kept out of the log
        HashMap<String, Object> loggedOptions = new HashMap<>(options);
        loggedOptions.remove("signature");
        XLog.tag("finshOrderMedicine").i("options:" + loggedOptions);
        RetofitManager.mRetrofitService.finshOrderMedicine(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finshOrderMedicine").i("code:" + response.code());
                try {
                    // Any status other than 200 is dropped without a message. A transport failure
                    // or an unreadable reply shows a failure tip.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("finshOrderMedicine").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("finshOrderMedicine").i("body:" + jsonObject);
                        int code = jsonObject.getInt("code");
                        // Only code 1000 counts as success. Two status events are then posted,
                        // Order_list_updates and then registration_order_success.
                        if (code == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), "订单信息提交成功", TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));
                        } else {
                            // On any other code the server's body field is shown as the error
                            // text; if body is absent, getString throws and the catch shows the
                            // generic failure tip instead.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The activity reloads its order data after both success and
                        // server-reported failure, but not after a non-200 status or an exception.
                        mOrderDetailsActivity.InitData();
                    }
                } catch (Exception e) {
                    XLog.tag("finshOrderMedicine").i("e:" + e.getMessage());
                    TipDialog.show((AppCompatActivity) getActivity(), "订单信息提交失败", TipDialog.TYPE.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                TipDialog.show((AppCompatActivity) getActivity(), "订单信息提交失败", TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Permissions checked before the picture menu opens: storage write, phone state and camera.
     */
    String[] PERMS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA};
    /**
     * Request code that routes the system result to EasyPermissions in onRequestPermissionsResult;
     * results with other codes go to TakePictureManager.
     */
    int PERMISSION_STORAGE_CODE = 10003;

    private void requestPermissions() {
        // hasPermissions is true only when every entry in PERMS is granted; otherwise the
        // rationale and system request follow, and the outcome arrives in onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            showPhoto();
        } else {
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", PERMISSION_STORAGE_CODE, PERMS);
        }
    }


    private void showPhoto() {
        BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"拍照上传", "图库上传"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {

                // A new manager for each pick, so crop settings and the callback never carry over
                // from an earlier pick.
                takePictureManager = new TakePictureManager(DrugSubmitInfoFragment.this);
                takePictureManager.setTailor(10, 11, 400, 400);
                // Index 0 is the first menu item and starts the camera, index 1 starts the album;
                // the listener is set right after, and results come back later through
                // onActivityResult.
                if (index == 0) {
                    takePictureManager.startTakeWayByCarema();
                } else if (index == 1) {
                    takePictureManager.startTakeWayByAlbum();
                }

                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isTailor, File file, Uri outUri) {
                        String imgBs64 = FileUtils.fileToBase64(file);
                        String name = file.getName();
                        // The file type is the text after the last dot, e.g. "IMG_1.jpeg" gives
                        // "jpeg"; a name without a dot gives the whole name, because lastIndexOf
                        // returns -1 and the substring starts at 0.
                        String type = name.substring(name.lastIndexOf(".") + 1);

                        uploadFile(imgBs64, 5, type,0);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                        // A failure only logs the error code; no tip is shown to the user.
                        XLog.tag("successful").i("failed------errorCode；" + errorCode);
                    }
                });
            }
        });
    }


    /**
     * file carries the Base64 content of the file. The request also sends directory and fileType.
     */
    private void uploadFile(String file, int directory, String fileType,int type) {

        // Sends the Base64 content with directory and fileType exactly as given; the only caller
        // here passes directory 5.
        HashMap<String, Object> options = new HashMap<>();
        options.put("file", file);
        options.put("directory", directory);
        options.put("fileType", fileType);
        RetofitManager.mRetrofitService.uploadFile(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("uploadFile").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("uploadFile").i("body:" + jsonObject);
                        int code = jsonObject.getInt("code");
                        // Only code 1000 adds the image: each success appends one entry, previews
                        // the newest upload and refreshes the counter, e.g. a second upload turns
                        // it to "2+". Other codes, non-200 statuses, exceptions and transport
                        // failures leave the list unchanged and show nothing.
                        if (code == 1000) {

                            JSONObject body = jsonObject.getJSONObject("body");
                            String url = body.getString("url");
                            String resourceName = body.getString("resourceName");

                            expressage_lists.add(new ImageBena(url, resourceName));
                            rl_photo.setVisibility(View.VISIBLE);
                            Glide.with(DrugSubmitInfoFragment.this.getActivity()).load(url).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_photo);
                            tv_size.setText(expressage_lists.size() <= 1 ? "" : expressage_lists.size() + "+");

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
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showPhoto();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog; an ordinary denial just
        // returns, and the user can tap again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results can also arrive from the settings screen before any picture was taken
        if (takePictureManager != null) {
            // Forwards every result so TakePictureManager can finish the capture or crop and then
            // call successful or failed.
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);  //最后调用一次attach
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_STORAGE_CODE) {
            // EasyPermissions matches the grant results to this fragment's callbacks.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the activity's timer when this view is destroyed; the timer belongs to the
        // activity and is not started anywhere in this fragment.
        if (mOrderDetailsActivity.mTimer != null) {
            mOrderDetailsActivity.mTimer.cancel();
        }
    }
}
