package com.telrelix.order.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Display helpers for the home lists.
 */
public class DisplayUtils {

    /**
     * 10dp between the rows of a home list, none above the first.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space = com.telrelix.order.view.SpacesItemDecoration.dp2px(10);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = space;
            }
        }
    }
}
