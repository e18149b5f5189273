/*
 * Glide transformation that converts a dp radius into pixels once, at construction, and rounds the
 * bitmap's corners with Glide's helper. Equality, hash and disk cache key all depend on that pixel
 * radius. As a result, instances with the same radius share cached results, and different radii
 * are cached apart.
 */
package com.telrelix.order.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by radius dp. The context may be null (callers pass CtAuth.mContext):
 * the density comes from the system resources.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.telrelix.order.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Rounded to whole pixels, so 8dp at density 2.75 gives 22.
        radius = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with equal radii are equal, which lets Glide's memory cache reuse a result
        // across them.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The hash agrees with equals because it also uses only the radius.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is the class ID followed by the radius, encoded as UTF-8 bytes.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
