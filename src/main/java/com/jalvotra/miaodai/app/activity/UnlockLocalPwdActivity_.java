/*
 * Wires UnlockLocalPwdActivity's annotations in code. onCreate registers this instance with its
 * own notifier while that notifier is current, restores the previous one, and inflates the layout.
 * Every setContentView overload then notifies, and onViewChanged binds the three views and calls
 * setupViews.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnlockLocalPwdActivity_ extends UnlockLocalPwdActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the current notifier, so ours is swapped in for init_ and the
        // previous one is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_unlock_local_pwd);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each content change rebinds the views and runs setupViews again, which restyles the action
     * bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Only binds views, attaching no listeners; a missing id leaves its field null. setupViews
     * runs last so it sees the bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        passwordEditText = hasViews.findViewById(R.id.unlock_et);
        clearIconView = hasViews.findViewById(R.id.unlock_clear_iv);
        confirmButton = hasViews.findViewById(R.id.unlock_confirm_btn);
        setupViews();
    }

}
