/*
 * Sets up the host window for edge-to-edge display, then builds each subclass screen through
 * abstract hooks. On API 21 and up, the window's translucent bar flags are cleared, both bars are
 * made transparent, and content is laid out beneath them. After that, onCreateView() supplies the
 * view, initView() prepares it and InitData() loads data.
 */
package com.telrelix.order.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private boolean mAvailable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // 修改状态栏为全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getActivity() is non-null here because onCreateView runs only while the fragment is
            // attached to its activity.
            Window window = getActivity().getWindow();
            //清除半透明的状态栏和导航栏 flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏和导航栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
            //这一步是让状态栏黑色字体显示出来
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The subclass view must exist before initView() and InitData() run, since both act on
        // what it just built.
        View view = onCreateView();
        initView();
        InitData();
        return view;
    }
    
    /**
     * By default this only delegates to requestBody(); a subclass may override it to add steps
     * around the request.
     */
    public void InitData() {
        requestBody();
    }

    protected abstract void requestBody();

    protected abstract void initView();


    public abstract View onCreateView();

    public abstract void ShowNullLayout();
}
