/*
 * Subclass of SettingActivity that sets the settings layout, binds its rows, text views and logout
 * button by id, and gives each clickable view a listener built with this activity. onCreate swaps
 * in this instance's notifier so init_ registers the activity there while the superclass runs. It
 * then restores the previous notifier and sets the layout. Each setContentView override notifies,
 * and onViewChanged ends in initViews. onKeyDown adds back-key handling for old platform versions.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SettingLogoutClickListener;
import unnamed.SettingSetIpClickListener;
import unnamed.SettingUsernameClickListener;
import unnamed.SettingAboutClickListener;
import unnamed.SettingShareClickListener;
import unnamed.SettingServiceClickListener;
import unnamed.SettingPasswordManageClickListener;
import unnamed.SettingCheckUpdateClickListener;
import unnamed.SettingClearCacheClickListener;

public final class SettingActivity_
        extends SettingActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be restored after this activity registers with its
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; this call triggers binding and then initViews.
        setContentView(R.layout.activity_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back key press (repeat count 0) is routed to onBackPressed
        // here; the event then still goes to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binding must finish before initViews, because initData and refreshLoginState write to
     * updateResultText, usernameText and logoutButton.
     */
    public void onViewChanged(HasViews hasViews) {
        inviteLayout = hasViews.findViewById(R.id.setting_invite_layout);
        feedbackLayout = hasViews.findViewById(R.id.setting_feedback_layout);
        loginLayout = hasViews.findViewById(R.id.setting_login_layout);
        logoutButton = ((Button) hasViews.findViewById(R.id.setting_logout_btn));
        // Gets a listener here in every environment; initData later hides the row outside the dev
        // environment.
        ipSetLayout = hasViews.findViewById(R.id.setting_ip_set_layout);
        aboutLayout = hasViews.findViewById(R.id.setting_about_layout);
        updateResultText = ((TextView) hasViews.findViewById(R.id.setting_update_result_tv));
        pwdManageLayout = hasViews.findViewById(R.id.setting_pwd_manage_layout);
        usernameText = ((TextView) hasViews.findViewById(R.id.setting_username_tv));
        if (loginLayout != null) {
            loginLayout.setOnClickListener(new SettingUsernameClickListener(this));
        }
        if (logoutButton != null) {
            logoutButton.setOnClickListener(new SettingLogoutClickListener(this));
        }
        if (pwdManageLayout != null) {
            pwdManageLayout.setOnClickListener(new SettingPasswordManageClickListener(this));
        }
        if (aboutLayout != null) {
            aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
        }
        // The check-update and clear-data rows have no fields; one local variable is reused to
        // look up each of them only to attach its listener.
        View view = hasViews.findViewById(R.id.setting_check_update_layout);
        if (view != null) {
            view.setOnClickListener(new SettingCheckUpdateClickListener(this));
        }
        if (inviteLayout != null) {
            inviteLayout.setOnClickListener(new SettingShareClickListener(this));
        }
        if (feedbackLayout != null) {
            feedbackLayout.setOnClickListener(new SettingServiceClickListener(this));
        }
        view = hasViews.findViewById(R.id.setting_cleardata_layout);
        if (view != null) {
            view.setOnClickListener(new SettingClearCacheClickListener(this));
        }
        if (ipSetLayout != null) {
            ipSetLayout.setOnClickListener(new SettingSetIpClickListener(this));
        }
        // Runs after every listener is attached, so the screen is fully wired when initialization
        // starts.
        initViews();
    }
}
