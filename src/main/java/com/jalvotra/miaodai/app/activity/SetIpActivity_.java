/*
 * Subclass of SetIpActivity that sets its layout, binds the three preset rows, the two edit fields
 * and the save button, and gives each clickable view a listener that calls back into this
 * activity. The notifier swap in onCreate lets init_ register the activity with this instance's
 * notifier. Setting the layout after super.onCreate fires onViewChanged, which ends in initViews.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SetIpSaveClickListener;
import unnamed.SetIpDevClickListener;
import unnamed.SetIpWechatClickListener;
import unnamed.SetIpReleaseClickListener;

public final class SetIpActivity_
        extends SetIpActivity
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
        // Set after super.onCreate; this call triggers binding and initViews.
        setContentView(R.layout.activity_refresh);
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
     * Each listener is built with this activity. A view missing from the layout stays null and
     * gets no listener.
     */
    public void onViewChanged(HasViews hasViews) {
        ipEditText2 = ((EditText) hasViews.findViewById(R.id.ip_et2));
        releaseIpView = ((TextView) hasViews.findViewById(R.id.release_ip));
        testButton = ((Button) hasViews.findViewById(R.id.test));
        testIp1View = ((TextView) hasViews.findViewById(R.id.test_ip1));
        testIp2View = ((TextView) hasViews.findViewById(R.id.test_ip2));
        ipEditText1 = ((EditText) hasViews.findViewById(R.id.ip_et1));
        if (testIp1View != null) {
            testIp1View.setOnClickListener(new SetIpDevClickListener(this));
        }
        if (releaseIpView != null) {
            releaseIpView.setOnClickListener(new SetIpReleaseClickListener(this));
        }
        if (testButton != null) {
            testButton.setOnClickListener(new SetIpSaveClickListener(this));
        }
        if (testIp2View != null) {
            testIp2View.setOnClickListener(new SetIpWechatClickListener(this));
        }
        // Called after the fields are bound, since initViews writes into both edit fields.
        initViews();
    }
}
