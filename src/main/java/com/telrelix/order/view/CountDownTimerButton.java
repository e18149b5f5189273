/*
 * Runs at most one CountDownTimer for this view and forwards its ticks and its end to a single
 * listener. The view never sets its own text, so nothing shows unless a listener is set. Each
 * callback reads the listener field when it fires, so the listener may be set before or after
 * starting. Ticks that fire while no listener is set are simply lost.
 */
package com.telrelix.order.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that counts down: every tick and the end go to the listener, which sets the text.
 */
public class CountDownTimerButton extends AppCompatTextView {
    /**
     * Held so that a restart can cancel the running timer first; otherwise two timers would both
     * feed the listener.
     */
    private CountDownTimer mTimer;
    private CountDownStateChangeListener mListener;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts (or restarts) counting down millisInFuture, ticking every countDownInterval.
     */
    public void startCountDownTimer(long millisInFuture, long countDownInterval) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // start() returns the timer, so the field holds the running instance that the next call
        // cancels.
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    mListener.onStartCount(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onFinishCount();
                }
            }
        }.start();
    }

    public void setCountDownStateChangeListener(CountDownStateChangeListener listener) {
        mListener = listener;
    }

    public interface CountDownStateChangeListener {
        void onStartCount(long millisUntilFinished);

        void onFinishCount();
    }
}
