/*
 * Routes content views through an ActionBarHelper2 that adds a custom title bar, and turns off the
 * window's own title.
 */
package com.lanrovan.lib.extension.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lanrovan.lib.extension.app.BaseFragmentActivity;

import unnamed.ActionBarHelper2;

/**
 * 封装了自定义标题栏的Activity类：在{@link BaseFragmentActivity}的基础上支持自定义标题栏、生命周期事件流等特性。
 */
public class BaseActionBarActivity extends BaseFragmentActivity {

    private ActionBarHelper2 actionBarDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call setContentView only after this onCreate has run, because both
        // overrides use the delegate created here. The no-title request must also come before any
        // content is set.
        actionBarDelegate = new ActionBarHelper2(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResId) {
        actionBarDelegate.setContentLayout(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        actionBarDelegate.setContentView(view);
    }

    public void setRawContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
