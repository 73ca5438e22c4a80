/*
 * Wires ValidationActivity's annotations in code. onCreate registers this instance with its own
 * notifier while that notifier is current, restores the previous one, and inflates the validation
 * layout. Every setContentView overload then triggers onViewChanged, which binds the six views,
 * attaches the two tab listeners and calls setupViews, starting intent handling. Back presses on
 * old platforms are routed to onBackPressed through onKeyDown.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ValidationDataTabClickListener;
import unnamed.ValidationPhotoTabClickListener;

public final class ValidationActivity_ extends ValidationActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so ours is made
        // current for init_ and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_validation);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * A second setContentView rebinds everything and runs setupViews again, repeating handleIntent
     * and its request.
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
     * SDK levels below 5 lack the framework onBackPressed, so the first press (repeat count 0) is
     * routed to it here; the key still goes to super afterwards.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (SdkVersionHelper.getSdkInt() < 5 && i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * A missing id leaves its field null; the two tab listeners are attached only when their views
     * exist. setupViews runs last, after every field is bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        divider = hasViews.findViewById(R.id.divider);
        tab1View = (TextView) hasViews.findViewById(R.id.validation_tab1);
        imageViewPager = (ViewPager) hasViews.findViewById(R.id.validation_image_vp);
        tabLayout = hasViews.findViewById(R.id.validation_tab_layout);
        tab2View = (TextView) hasViews.findViewById(R.id.validation_tab2);
        errorTipView = (TextView) hasViews.findViewById(R.id.validation_error_tip_tv);
        if (tab1View != null) {
            tab1View.setOnClickListener(new ValidationPhotoTabClickListener(this));
        }
        if (tab2View != null) {
            tab2View.setOnClickListener(new ValidationDataTabClickListener(this));
        }
        setupViews();
    }

}
