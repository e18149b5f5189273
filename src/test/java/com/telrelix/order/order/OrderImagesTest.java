/*
 * Covers the full-screen viewer for a finished drug order's proof photos, and the preview of
 * photos picked on a drug order before they are sent. Uploaded photos come back from the server as
 * resource names; after the viewer opens, Constants.jsonArray holds one URL for each photo, which
 * the test fetches to compare bytes.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telrelix.order.R;
import com.telrelix.order.activity.ImageActivity;
import com.telrelix.order.activity.ImageShowActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.fragment.order.drugOrder.DrugServicFinishFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugSubmitInfoFragment;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

/** An order's images full screen, and the preview of photos before sending. */
public class OrderImagesTest extends OrderTestBase {

    /**
     * Uploads PICTURE as Base64 without line breaks and returns the resource name the server gives
     * it.
     */
    private String upload() throws Exception {
        return post("system!uploadFile", "file", Base64.encodeToString(PICTURE, Base64.NO_WRAP), "directory", "5", "fileType", "png")
                .getJSONObject("body").getString("resourceName");
    }

    @Test
    public void theProofPhotosOfAFinishedOrderAreShownFullScreen() throws Exception {
        loginMember();
        int id = addOrder(16, "state", "1");
        // Two uploads joined by # form the proof of the finished order.
        post("orderMedicine!finshOrderMedicine", "signature", signature, "buyOrderId", "" + id, "awbNo", "JD1",
                "proof", upload() + "#" + upload());
        OrderDetailsActivity detail = openOrder(id);
        click(view(waitShown(detail, DrugServicFinishFragment.class), R.id.iv_photo));
        ImageActivity images = startNext(detail, ImageActivity.class);
        // The viewer's list holds one URL per uploaded photo.
        assertEquals(2, Constants.jsonArray.length());
        try (InputStream served = new URL(Constants.jsonArray.getString(1)).openStream()) {
            int size = 0;
            // Counts the served bytes one at a time; the total must equal PICTURE's length, so the
            // second URL serves the whole upload.
            while (served.read() >= 0) {
                size++;
            }
            assertEquals(PICTURE.length, size);
        }
        assertEquals("1/2", text(images, R.id.tv_num));
        ((ViewPager) images.findViewById(R.id.vp_image)).setCurrentItem(1);
        // idle lets the pager's page change reach the counter.
        idle();
        assertEquals("2/2", text(images, R.id.tv_num));
        click(images.findViewById(R.id.fl_cancel));
        assertTrue(images.isFinishing());
    }

    @Test
    public void deletingTheLastPreviewedPhotoClosesThePreview() throws Exception {
        loginMember();
        OrderDetailsActivity detail = openOrder(7);
        Fragment submit = waitShown(detail, DrugSubmitInfoFragment.class);
        addPhoto(detail, submit, true);
        // The picked photo is kept in the fragment's static expressage_lists.
        waitFor(() -> DrugSubmitInfoFragment.expressage_lists.size() == 1);
        assertEquals(View.VISIBLE, view(submit, R.id.rl_photo).getVisibility());

        click(view(submit, R.id.iv_photo));
        ImageShowActivity preview = startNext(detail, ImageShowActivity.class);
        assertEquals("1/1", text(preview, R.id.tv_num));
        // Deleting the only photo closes the preview and empties the shared list.
        click(preview.findViewById(R.id.tv_delete));
        assertTrue(preview.isFinishing());
        assertEquals(0, DrugSubmitInfoFragment.expressage_lists.size());
        comeBackTo(detail);
        // Back on the detail, the photo row is hidden since no photo is left.
        assertEquals(View.GONE, view(submit, R.id.rl_photo).getVisibility());
    }
}
