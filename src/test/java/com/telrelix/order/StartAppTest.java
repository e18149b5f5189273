package com.telrelix.order;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telrelix.order.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the app as a device starts it, against the backend stand-in. Writes the
 * front screen to target/screen.png and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void startsAtTheLauncher() throws Exception {
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> MainActivity.instance == activity);
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        // What the launcher starts comes to the front, as on a device (the login screen, for a new user).
        Activity top = activity;
        for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
            top = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            idle();
        }
        View screen = top.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(screen, texts);
        System.out.println("On screen:\n" + texts + dialogTexts());
        assertNotNull(MainActivity.instance);
    }
}
