/*
 * Pages through image URLs held in a JSONArray for a ViewPager. One image_show page is inflated
 * per position, and its PhotoView gets the URL loaded by Glide. The array is held by reference,
 * not copied; refresh swaps it and then forces every page to be rebuilt.
 */
package com.telrelix.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telrelix.order.R;

import io.rong.photoview.PhotoView;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageAdapter extends PagerAdapter {
    private JSONArray alist;
    private Context mContext;

    public ImageAdapter(JSONArray alist, Context mContext) {
        this.alist = alist;
        this.mContext = mContext;

    }

    public void refresh(JSONArray alist) {
        this.alist = alist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return alist != null ? alist.length() : 0;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView;
        String url = null;
        // If the entry can't be read as a string, the trace is printed and url stays null, which
        // is still handed to Glide.
        try {
            url = alist.getString(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HolderView holderView = new HolderView();
        itemView = View.inflate(mContext, R.layout.image_show, null);
        holderView.photoView = itemView.findViewById(R.id.iv_code);
        Glide.with(mContext).load(url).into(holderView.photoView);
        // The inflated view is both added to the container and returned as the page key, which
        // destroyItem and isViewFromObject rely on.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all pages,
        // so new URLs show even at positions already on screen.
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
