/*
 * Pages through a list of ImageBena for a ViewPager. One image_show page is inflated per position,
 * and the item's URL is loaded into its PhotoView with Glide. The list is kept by reference, so
 * refresh only swaps it and then forces every page to be rebuilt.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telrelix.order.R;
import com.telrelix.order.event.ImageBena;

import io.rong.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageBena> alist;
    private Context mContext;

    public ImagePagerAdapter(List<ImageBena> alist, Context mContext) {
        this.alist = alist;
        this.mContext = mContext;

    }

    public void refresh(List<ImageBena> alist) {
        this.alist = alist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages; otherwise the count is the list size.
        return alist == null || alist.size() == 0 ? 0 : alist.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView;
        // Relies on the ViewPager asking only for positions below getCount.
        String url = alist.get(position).getUrl();
        HolderView holderView = new HolderView();
        itemView = View.inflate(mContext, R.layout.image_show, null);
        holderView.photoView = itemView.findViewById(R.id.iv_code);
        Glide.with(mContext).load(url).into(holderView.photoView);
        // The view is added to the container and also returned as the page key, which destroyItem
        // and isViewFromObject compare against.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so after refresh every page is destroyed and built
        // again from the new list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    static class HolderView {
        PhotoView photoView;
    }

}
