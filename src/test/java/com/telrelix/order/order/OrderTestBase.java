package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelix.order.AppTestBase;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Order screens against the backend stand-in: member 1 is logged in by the tests that need it.
 */
public abstract class OrderTestBase extends AppTestBase {
    protected String signature;

    protected void loginMember() throws Exception {
        signature = login(PHONE);
    }

    protected OrderDetailsActivity openOrder(int id) {
        return start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id));
    }

    protected Fragment shown(OrderDetailsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    protected <F extends Fragment> F waitShown(OrderDetailsActivity activity, Class<F> cls) {
        waitFor(() -> cls.isInstance(shown(activity)) && shown(activity).getView() != null);
        return cls.cast(shown(activity));
    }

    protected View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected void waitDialog(String text) {
        waitFor(() -> dialogShows(text));
    }

    /** Taps the view with that text in the newest dialog. */
    protected void tapDialog(String text) {
        click(dialogView(text));
    }

    /** Types into the newest dialog's text field (InputDialog) and confirms it. */
    protected void typeInDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        tapDialog("确定");
    }

    /**
     * Adds a proof photo on a submit screen (rl_view): the camera app writes the picture where the
     * app's EXTRA_OUTPUT points (one of its cache files), or the album hands back a picture's Uri.
     * (Robolectric under Java 17 cannot open a provider's file descriptors, so files are written
     * and read directly.)
     */
    protected void addPhoto(OrderDetailsActivity detail, Fragment screen, boolean camera) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        click(view(screen, R.id.rl_view));
        pick(camera ? "拍照上传" : "图库上传");
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        Intent result = null;
        File picture = new File(app.getCacheDir(), "album.png");
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.telrelix.order.fileprovider", output.getAuthority());
            picture = new File(app.getCacheDir(), output.getLastPathSegment());
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            result = new Intent().setData(Uri.fromFile(picture));
        }
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(PICTURE);
        }
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * The photo entry of a submit screen asks for its permissions; the user refuses them for good,
     * goes to the settings screen that the app offers, and comes back.
     */
    protected void refusePhotoPermissionsAndComeBackFromSettings(OrderDetailsActivity detail, Fragment screen) {
        click(view(screen, R.id.rl_view));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();
        Intent settings = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
    }

    protected static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0};

    protected void pullToRefresh(OrderDetailsActivity activity) throws Exception {
        pullToRefresh((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout));
    }

    /** The dial Intent the activity sent last. */
    protected String dialed(Activity activity) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        if (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            throw new AssertionError("no dial Intent: " + dial);
        }
        return dial.getData().toString();
    }

    protected JSONObject admin(String name, String... keysAndValues) throws Exception {
        JSONObject reply = post("admin!" + name, keysAndValues);
        if (reply.getInt("code") != 1000) {
            throw new AssertionError(name + ": " + reply);
        }
        return reply;
    }

    /** A new order of that type, accepted by member 1; more admin!addOrder fields may follow. */
    protected int addOrder(int serviceType, String... keysAndValues) throws Exception {
        List<String> form = new ArrayList<>(Arrays.asList("serviceType", "" + serviceType, "phone", PHONE));
        form.addAll(Arrays.asList(keysAndValues));
        return admin("addOrder", form.toArray(new String[0])).getJSONObject("body").getInt("buyOrderId");
    }

    /** A new order of that type dispatched to member 1 and not accepted yet. */
    protected int dispatchOrder(int serviceType) throws Exception {
        int id = admin("addOrder", "serviceType", "" + serviceType).getJSONObject("body").getInt("buyOrderId");
        admin("assignOrder", "buyOrderId", "" + id, "phone", PHONE);
        return id;
    }

    /** The order as the server now has it (orderInfoKey and the type's sections). */
    protected JSONObject serverOrder(int id) throws Exception {
        return post("accompanyOrder!getAccompanyOrderById", "signature", signature, "id", "" + id).getJSONObject("body");
    }
}
