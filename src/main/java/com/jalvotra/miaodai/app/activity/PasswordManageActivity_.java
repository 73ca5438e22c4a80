/*
 * Subclass of PasswordManageActivity that sets the layout, looks up its views by id, attaches
 * their click and check listeners, and then hands off to initViews. onCreate makes this instance's
 * notifier the current one while init_ and the superclass run, so the registration in init_ lands
 * there. It then restores the previous notifier and sets the layout. Each setContentView override
 * fires the notifier, which calls back onViewChanged. Every listener object is built with this
 * activity, so its events reach this activity's methods.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.PasswordManageCheckChangeListener;
import unnamed.PasswordManageSwitchRowClickListener;
import unnamed.PasswordManageLocalPwdClickListener;
import unnamed.PasswordManageFindPwdClickListener;
import unnamed.PasswordManageModifyPwdClickListener;

public final class PasswordManageActivity_
        extends PasswordManageActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView override fires it to trigger view
     * binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier and keeps the previous one so it can be restored after
        // super.onCreate; registrations made in between go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the base setup has already run when the views
        // are inflated and onViewChanged fires.
        setContentView(R.layout.activity_password_manage);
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

    /**
     * Called by the notifier after each setContentView. A field stays null when the layout lacks
     * its id, which is why each listener is attached only after a null check.
     */
    public void onViewChanged(HasViews hasViews) {
        divider = hasViews.findViewById(R.id.pwd_manage_divider);
        switchBtn = ((CheckBox) hasViews.findViewById(R.id.pwd_manage_swith_btn));
        resetLocalPwdLayout = hasViews.findViewById(R.id.pwd_manage_reset_local_pwd_layout);
        resetLoginPwdLayout = hasViews.findViewById(R.id.pwd_manage_reset_login_pwd_layout);
        // The switch gets two listeners: one for clicks and one for changes to its checked state.
        if (switchBtn != null) {
            switchBtn.setOnClickListener(new PasswordManageSwitchRowClickListener(this));
            switchBtn.setOnCheckedChangeListener(new PasswordManageCheckChangeListener(this));
        }
        if (resetLoginPwdLayout != null) {
            resetLoginPwdLayout.setOnClickListener(new PasswordManageFindPwdClickListener(this));
        }
        if (resetLocalPwdLayout != null) {
            resetLocalPwdLayout.setOnClickListener(new PasswordManageModifyPwdClickListener(this));
        }
        // The local password row has no field, so it is looked up only to attach its listener.
        View view = hasViews.findViewById(R.id.pwd_manage_local_pwd_layout);
        if (view != null) {
            view.setOnClickListener(new PasswordManageLocalPwdClickListener(this));
        }
        // Runs last, so initViews sees bound fields and attached listeners.
        initViews();
    }
}
