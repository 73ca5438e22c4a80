/*
 * Wires ShareActivity's annotations in code. onCreate makes this instance's notifier current just
 * long enough to register itself as the view-changed listener, then inflates the share layout.
 * Each setContentView overload fires that notifier, which calls onViewChanged to look up views,
 * attach click listeners and run setupViews. Launch this class rather than ShareActivity, since
 * only here are views bound and clicks connected.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ShareCircleClickListener;
import unnamed.ShareQqClickListener;
import unnamed.ShareCopyLinkClickListener;
import unnamed.ShareSinaClickListener;
import unnamed.ShareSmsClickListener;
import unnamed.ShareWeixinClickListener;

public final class ShareActivity_ extends ShareActivity
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance, so notifications from this activity reach only its own
     * listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so swapping ours in
        // first ties the registration to this instance; restoring the previous one afterwards
        // leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the restore still reaches onViewChanged, because setContentView notifies
        // through the instance field rather than the current notifier.
        setContentView(R.layout.activity_share);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every call to any of these overloads rebinds all views, attaches new listeners and runs
     * setupViews again.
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
     * A missing id leaves its field null and skips its listener. The QQ and QQZONE rows get
     * listeners without being kept in fields. setupViews runs last so the action bar is set up
     * after binding.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        shareSmsLayout = hasViews.findViewById(R.id.llShareSMS);
        shareCircleLayout = hasViews.findViewById(R.id.llShareCircle);
        shareSinaLayout = hasViews.findViewById(R.id.llShareSina);
        shareWeixinLayout = hasViews.findViewById(R.id.llShareWeixin);
        if (shareSmsLayout != null) {
            shareSmsLayout.setOnClickListener(new ShareSmsClickListener(this));
        }
        if (shareSinaLayout != null) {
            shareSinaLayout.setOnClickListener(new ShareSinaClickListener(this));
        }
        if (shareWeixinLayout != null) {
            shareWeixinLayout.setOnClickListener(new ShareWeixinClickListener(this));
        }

        if (shareCircleLayout != null) {
            shareCircleLayout.setOnClickListener(new ShareCircleClickListener(this));
        }
        View view_llShareQQ = hasViews.findViewById(R.id.llShareQQ);
        if (view_llShareQQ != null) {
            view_llShareQQ.setOnClickListener(new ShareQqClickListener(this));
        }
        View view_llShareQQZONE = hasViews.findViewById(R.id.llShareQQZONE);
        if (view_llShareQQZONE != null) {
            view_llShareQQZONE.setOnClickListener(new ShareCopyLinkClickListener(this));
        }
        setupViews();
    }

}
