/*
 * Wires up BindTbActivity's views and clicks when its layout is set. onCreate puts this screen's
 * notifier in place and registers the screen as its listener. It then runs the normal creation,
 * puts the previous notifier back, and sets the layout. Every setContentView form notifies the
 * listener. onViewChanged then finds the views, adds the click listeners and finally calls
 * initViews.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.BindTbClickListener;
import unnamed.BindTbLoginClickListener;
import unnamed.BindTbSkipListener;

public final class BindTbActivity_
    extends BindTbActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so registrations made
        // during creation go only to this screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, because BaseActivity's setContentView uses the
        // action bar helper that createDelegate sets up.
        setContentView(R.layout.activity_bind_tb);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the view is in place, so the lookups in onViewChanged find
        // it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 the back key is handled here: only the first press calls
        // onBackPressed, and key auto-repeats are ignored. The event still goes on to super either
        // way.
        if (SdkVersionHelper.getSdkInt() <5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through HasViews' findViewById, which BaseActivity leaves to the platform; an
        // id missing from the layout gives null.
        taobaoLoginView = ((View) hasViews.findViewById(R.id.bind_tb_login_layout));
        dataSyncingView = ((View) hasViews.findViewById(R.id.bind_tb_syncing_layout));
        taobaoRefreshView = ((View) hasViews.findViewById(R.id.bind_tb_refresh_btn));
        accountEdit = ((EditText) hasViews.findViewById(R.id.bind_tb_account_et));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.bind_tb_password_et));
        // Views that are missing get no listener, so a layout without one of these buttons does
        // not crash.
        if (taobaoRefreshView!= null) {
            taobaoRefreshView.setOnClickListener(new BindTbClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.bind_tb_skip_btn);
            if (view!= null) {
                view.setOnClickListener(new BindTbSkipListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bind_tb_login_btn);
            if (view!= null) {
                view.setOnClickListener(new BindTbLoginClickListener(this));
            }
        }
        // initViews runs last so it can use every field bound above; it runs again each time
        // setContentView is called.
        initViews();
    }

}
