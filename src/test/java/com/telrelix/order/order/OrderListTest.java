/*
 * Tests the orders tab: a ViewPager of five order lists behind a tab strip, their pages of ten,
 * load more, pull to refresh, opening an order and keeping the shown tab through a rotation. Tabs
 * are chosen by clicking the strip's child views, and the order ids a list holds are read by
 * reflection from its adapter's public datas field.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelix.order.R;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.OrderListBena;
import com.telrelix.order.fragment.OrderFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The orders tab, its five lists and their paging. */
public class OrderListTest extends OrderTestBase {
    /**
     * The current test's MainActivity, replaced by the new one after a rotation.
     */
    private MainActivity main;

    private void openOrdersTab() throws Exception {
        loginMember();
        main = start(MainActivity.class);
        // the home list's rows have a tv_order too: take the bottom bar's
        click(((View) main.findViewById(R.id.tv_home).getParent()).findViewById(R.id.tv_order));
        // A short clock run lets the tab switch settle.
        passTime(100);
    }

    private Fragment tab(int index) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The tab views are children of the first child of the tabs view, so index picks one tab.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index));
        passTime(100);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private RecyclerView list(Fragment tab) {
        // Needs the tab's view to exist; callers wait on getView first.
        return tab.getView().findViewById(R.id.recycleview);
    }

    /** The order ids a tab shows, top to bottom. */
    private List<Integer> ids(Fragment tab) throws Exception {
        RecyclerView.Adapter<?> adapter = list(tab).getAdapter();
        // getField sees only public fields, so every list adapter used here must keep datas
        // public, holding OrderListBena items.
        Field datas = adapter.getClass().getField("datas");
        List<Integer> ids = new ArrayList<>();
        for (Object item : (List<?>) datas.get(adapter)) {
            ids.add(((OrderListBena) item).getId());
        }
        return ids;
    }

    @Test
    public void ordersAreListedPagedRefreshedAndOpened() throws Exception {
        // Five more orders make the member's list longer than one page.
        for (int i = 0; i < 5; i++) {
            addOrder(16, "state", "1");
        }
        openOrdersTab();
        Fragment all = tab(0);
        // The first load shows one page of ten rows.
        waitFor(() -> all.getView() != null && list(all).getAdapter().getItemCount() == 10);

        loadMore(all.getView().findViewById(R.id.refreshLayout));
        // Load more appends the rest: 13 rows in all.
        waitFor(() -> list(all).getAdapter().getItemCount() == 13);

        int newest = addOrder(17, "state", "1");
        pullToRefresh((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout));
        // A refresh drops the extra rows and reloads only the first page, with the newest order
        // first.
        waitFor(() -> list(all).getAdapter().getItemCount() == 10);
        assertEquals(newest, (int) ids(all).get(0));

        click(row(list(all), 0));
        // Tapping a row opens the order detail with its id as the "id" extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest, opened.getIntExtra("id", -1));
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        openOrdersTab();
        Fragment all = tab(0);
        waitFor(() -> all.getView() != null && list(all).getAdapter().getItemCount() > 0);
        // Tab 0 is taken as whatever it shows first; tabs 1 to 4 must show these ids of the sample
        // data, top to bottom.
        String[] shown = {ids(all).toString(), "[5]", "[8, 7, 6, 4, 3]", "[9]", "[10]"};
        // twice: going back, the pager has dropped the pages' views, and each page makes a new one
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 5; i++) {
                Fragment page = tab(i);
                // Row count from the commas: "[5]" has none and gives 1, "[8, 7, 6, 4, 3]" gives
                // 5.
                int count = shown[i].split(",").length;
                waitFor(() -> page.getView() != null && list(page).getAdapter() != null
                        && list(page).getAdapter().getItemCount() == count);
                assertEquals(shown[i], ids(page).toString());
                // The first row must really be on screen, not only in the adapter.
                assertTrue(row(list(page), 0).isShown());
            }
        }
    }

    @Test
    public void theTabShownStaysShownAfterARotation() throws Exception {
        openOrdersTab();
        Fragment all = tab(0);
        waitFor(() -> all.getView() != null && list(all).getAdapter().getItemCount() > 0);
        int count = list(all).getAdapter().getItemCount();
        main = rotate(main);
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in fl_main that are not hidden count as shown.
            if (fragment.getId() == R.id.fl_main && !fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        // Exactly one tab of the bottom bar is shown after the rotation, and it is still the
        // orders tab.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof OrderFragment);
        RecyclerView list = shown.get(0).getView().findViewById(R.id.recycleview);
        // The recreated list reloads to the row count seen before the rotation.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    @Test
    public void loadingMoreUnpaidOrdersKeepsTheFirstPage() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven unpaid orders, with sample order 5, give twelve for the unpaid tab.
            addOrder(0);
        }
        openOrdersTab();
        Fragment unpaid = tab(1);
        waitFor(() -> unpaid.getView() != null && list(unpaid).getAdapter().getItemCount() == 10);
        loadMore(unpaid.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> list(unpaid).getAdapter().getItemCount() == 12);
        // After load more the twelfth row is order 5, so the next page was appended after the
        // first, not put in its place.
        assertEquals(5, (int) ids(unpaid).get(11));
    }
}
