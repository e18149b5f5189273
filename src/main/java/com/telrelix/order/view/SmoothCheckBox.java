/*
 * Check box drawn only by its background image, which setChecked swaps between two mipmaps. Taps
 * and calls from code both go through setChecked, so the listener hears both kinds of change. A
 * disabled box ignores taps but can still be set from code.
 */
package com.telrelix.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telrelix.order.R;

/**
 * A round check box: a tap toggles it while enabled, and the listener hears every change of state.
 */
public class SmoothCheckBox extends View implements View.OnClickListener {
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The box starts unchecked, which matches mChecked's default of false.
        setBackgroundResource(R.mipmap.ic_select_no);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()) {
            setChecked(!mChecked);
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Tells the listener only when the state changes.
     */
    public void setChecked(boolean checked) {
        // A call with the current state does nothing and notifies no one, so a listener that sets
        // the same state back does not loop.
        if (checked == mChecked) {
            return;
        }
        mChecked = checked;
        setBackgroundResource(checked ? R.mipmap.ic_select_ok : R.mipmap.ic_select_no);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
