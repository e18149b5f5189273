package com.telrelix.order.my;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.telrelix.order.AppTestBase;
import com.telrelix.order.R;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.fragment.MyFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The "my" tab reached as the user reaches it, and the authentication form filled as the user fills it.
 * Member 2 of the sample data (MEMBER2, 李华) is not verified yet.
 */
public abstract class MyTestBase extends AppTestBase {
    protected static final String MEMBER2 = "13800000002";
    protected MainActivity main;

    /** The app from its launcher, on the "my" tab. */
    protected MyFragment openMyTab() {
        main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_my));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened (none while logged in)
        }
        return MyFragment.instance;
    }

    /** Runs the clock on until the condition holds (animations, tips that close themselves). */
    protected void waitClock(BooleanSupplier condition) {
        waitFor(() -> {
            passTime(200);
            return condition.getAsBoolean();
        });
    }

    /** A card for the OCR stand-in: the image and the text printed on it. */
    protected void card(String ocrType, String lines) throws Exception {
        File image = File.createTempFile("card", ".jpg");
        image.deleteOnExit();
        Files.write(image.toPath(), ("image of " + ocrType).getBytes(StandardCharsets.UTF_8));
        File text = new File(image.getPath() + ".txt");
        text.deleteOnExit();
        Files.write(text.toPath(), lines.getBytes(StandardCharsets.UTF_8));
        System.setProperty("ocr." + ocrType, image.getPath());
    }

    /** The "my" tab → 认证, with the permissions it asks for already granted. */
    protected AuthenticationActivity openAuthentication() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        MyFragment my = MyFragment.instance != null && main != null ? MyFragment.instance : openMyTab();
        click(my.getView().findViewById(R.id.tv_Authentication));
        AuthenticationActivity activity = startNext(main, AuthenticationActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_state) != null);
        return activity;
    }

    /** Adds a physical-exam photo through the grid's add cell and the album. */
    protected void addPhoto(Activity activity) throws Exception {
        GridView grid = activity.findViewById(R.id.grid_view);
        int before = grid.getAdapter().getCount();
        int last = before - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        pick("图库上传");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("report", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), "a physical report".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> grid.getAdapter().getCount() == before + 1);
    }

    /**
     * Fills every field of the form: both ID card sides by OCR (李华, 女), phone, 广东省 → 深圳市 →
     * 深圳南山陪诊站, experience, hospital and one physical-exam photo.
     */
    protected void fillForm(Activity activity) throws Exception {
        card("IDCardOCR_FRONT", "Name: 李华\nSex: 女\nNation: 汉\nBirth: 1995/5/5\nAddress: 广东省深圳市南山区科技园1号\nIdNum: 440305199505050022\n");
        card("IDCardOCR_BACK", "Authority: 深圳市公安局南山分局\nValidDate: 2015.01.01-2035.01.01\n");
        click(activity.findViewById(R.id.ll_front));
        click(activity.findViewById(R.id.ll_verso));
        type(activity, R.id.et_phone, MEMBER2);
        type(activity, R.id.et_company, "南山陪诊公司");
        click(activity.findViewById(R.id.ll_province));
        pick("广东省");
        pick("深圳市");
        pick("深圳南山陪诊站");
        click(activity.findViewById(R.id.cb_experience_ok));
        type(activity, R.id.et_experience, "两年陪诊经验");
        type(activity, R.id.et_hospital, "深圳市人民医院");
        addPhoto(activity);
        // both sides uploaded: their pictures are shown
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_front)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.iv_back)).getDrawable() != null);
    }
}
