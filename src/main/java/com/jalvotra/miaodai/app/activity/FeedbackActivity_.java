/*
 * Wires up FeedbackActivity's views and clicks. onCreate puts this screen's notifier in place,
 * registers the screen as its listener and runs the normal creation. It then puts the previous
 * notifier back and sets the feedback layout. Any setContentView call notifies this screen.
 * onViewChanged binds the five fields and the clear and submit clicks, then calls initViews.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.FeedbackFirstClickListener;
import unnamed.FeedbackSecondClickListener;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back once super.onCreate returns, so other screens keep
        // their own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after creation, because the action bar helper used by
        // BaseActivity's setContentView must exist first.
        setContentView(R.layout.activity_feedback);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the layout change, so the lookups see the new views.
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
        // On platform levels below 5 the first back press, not a repeat, calls onBackPressed;
        // super still receives the key.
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
        contentEdit = ((EditText) hasViews.findViewById(R.id.feedback_content_et));
        emailEdit = ((EditText) hasViews.findViewById(R.id.feedback_email_et));
        confirmButton = ((Button) hasViews.findViewById(R.id.feedback_submit_btn));
        clearIcon = ((View) hasViews.findViewById(R.id.feedback_clear_iv));
        tipView = ((TextView) hasViews.findViewById(R.id.feedback_tip_tv));
        // The null checks skip views the layout lacks, so no listener is attached to nothing.
        if (clearIcon!= null) {
            clearIcon.setOnClickListener(new FeedbackFirstClickListener(this));
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new FeedbackSecondClickListener(this));
        }
        // initViews needs all fields bound, so it is called only after the lookups.
        initViews();
    }

}
