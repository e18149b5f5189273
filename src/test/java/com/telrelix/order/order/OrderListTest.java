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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Issue 3, job 4: the orders tab, its five lists and their paging. */
public class OrderListTest extends OrderTestBase {
    private MainActivity main;

    private void openOrdersTab() throws Exception {
        loginMember();
        main = start(MainActivity.class);
        // the home list's rows have a tv_order too: take the bottom bar's
        click(((View) main.findViewById(R.id.tv_home).getParent()).findViewById(R.id.tv_order));
        passTime(100);
    }

    private Fragment tab(int index) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index));
        passTime(100);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recycleview);
    }

    /** The order ids a tab shows, top to bottom. */
    private List<Integer> ids(Fragment tab) throws Exception {
        RecyclerView.Adapter<?> adapter = list(tab).getAdapter();
        Field datas = adapter.getClass().getField("datas");
        List<Integer> ids = new ArrayList<>();
        for (Object item : (List<?>) datas.get(adapter)) {
            ids.add(((OrderListBena) item).getId());
        }
        return ids;
    }

    @Test
    public void ordersAreListedPagedRefreshedAndOpened() throws Exception {
        for (int i = 0; i < 5; i++) {
            addOrder(16, "state", "1");
        }
        openOrdersTab();
        Fragment all = tab(0);
        waitFor(() -> all.getView() != null && list(all).getAdapter().getItemCount() == 10);

        loadMore(all.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> list(all).getAdapter().getItemCount() == 13);

        int newest = addOrder(17, "state", "1");
        pullToRefresh((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> list(all).getAdapter().getItemCount() == 10);
        assertEquals(newest, (int) ids(all).get(0));

        click(row(list(all), 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest, opened.getIntExtra("id", -1));
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        openOrdersTab();
        Fragment all = tab(0);
        waitFor(() -> all.getView() != null && list(all).getAdapter().getItemCount() > 0);
        List<Integer> allIds = ids(all);
        Fragment unpaid = tab(1);
        waitFor(() -> unpaid.getView() != null && list(unpaid).getAdapter().getItemCount() == 1);
        assertEquals("[5]", ids(unpaid).toString());
        Fragment ing = tab(2);
        waitFor(() -> ing.getView() != null && list(ing).getAdapter().getItemCount() == 5);
        assertEquals("[8, 7, 6, 4, 3]", ids(ing).toString());
        Fragment finished = tab(3);
        waitFor(() -> finished.getView() != null && list(finished).getAdapter().getItemCount() == 1);
        assertEquals("[9]", ids(finished).toString());
        Fragment cancelled = tab(4);
        waitFor(() -> cancelled.getView() != null && list(cancelled).getAdapter().getItemCount() == 1);
        assertEquals("[10]", ids(cancelled).toString());

        // back on 全部, its page still shows the same rows
        assertEquals(all, tab(0));
        assertEquals(allIds, ids(all));
        assertTrue(list(all).getChildCount() > 0);
    }

    @Test
    public void loadingMoreUnpaidOrdersKeepsTheFirstPage() throws Exception {
        for (int i = 0; i < 11; i++) {
            addOrder(0);
        }
        openOrdersTab();
        Fragment unpaid = tab(1);
        waitFor(() -> unpaid.getView() != null && list(unpaid).getAdapter().getItemCount() == 10);
        loadMore(unpaid.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> list(unpaid).getAdapter().getItemCount() == 12);
        assertEquals(5, (int) ids(unpaid).get(11));
    }
}
