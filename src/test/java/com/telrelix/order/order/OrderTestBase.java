package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrelix.order.AppTestBase;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Order screens against the backend stand-in: member 1 is logged in by the tests that need it, and
 * every activity a test starts is destroyed after it (so its EventBus subscriptions end).
 */
public abstract class OrderTestBase extends AppTestBase {
    protected String signature;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected void loginMember() throws Exception {
        signature = login(PHONE);
    }

    /** FileProvider keeps the folders of the first test's app; each test has its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The user comes back to this activity from another screen. */
    protected void comeBackTo(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle();
            }
        }
    }

    /** Starts the activity that the given one asked for last (it must be of that class). */
    protected <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + next);
        }
        return start(cls, next);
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

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on (TipDialogs close themselves after a while). */
    protected void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void waitDialog(String text) {
        waitFor(() -> dialogShows(text));
    }

    /** Taps the view with that text in the newest dialog. */
    protected void tapDialog(String text) {
        click(dialogView(text));
    }

    /** Picks a line of the list (BottomMenu) once it is the newest dialog. */
    protected void chooseMenu(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, position, position);
        idle();
    }

    /** Types into the newest dialog's text field (InputDialog) and confirms it. */
    protected void typeInDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        tapDialog("确定");
    }

    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        chooseMenu(camera ? 0 : 1);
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

    protected static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0};

    /** What pulling a screen down hands to its refresh listener. */
    protected void pullToRefresh(SmartRefreshLayout layout) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        field.setAccessible(true);
        ((OnRefreshListener) field.get(layout)).onRefresh(layout);
    }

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

    /** A row of a list, laid out so that it exists. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
