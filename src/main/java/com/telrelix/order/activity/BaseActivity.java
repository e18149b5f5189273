package com.telrelix.order.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base for screens that build their own view, like fragment.BaseFragment: onCreateView() makes
 * the view, initView() sets it up, then InitData() starts loading.
 */
public abstract class BaseActivity extends NoTtileActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
        initView();
        InitData();
    }

    public void InitData() {
        requestBody();
    }

    protected abstract void requestBody();

    public abstract void initView();

    public abstract void onCreateView();

    public abstract void ShowNullLayout();
}
