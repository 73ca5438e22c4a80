/*
 * Generated subclass that binds BindEmailActivity's views. onCreate makes its own
 * OnViewChangedNotifier current while init_ and super.onCreate run, so this activity registers
 * with it; it then restores the previous notifier and sets the layout. Every setContentView
 * overload notifies that notifier, which calls onViewChanged. There the fields are looked up by
 * id, click listeners are attached to the confirm and clear views when found, and initViews runs.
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

import unnamed.BindEmailSubmitListener;
import unnamed.BindEmailCancelListener;

public final class BindEmailActivity_
    extends BindEmailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers sends the listener registered in init_ to this activity's notifier
        // and not to whichever one was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_bind_email);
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
        // Below SDK 5 a back key press with no repeat is routed to onBackPressed by hand; the key
        // event is still passed on to the base class.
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
        emailInput = ((EditText) hasViews.findViewById(R.id.bind_email_et));
        tipText = ((TextView) hasViews.findViewById(R.id.bind_email_tip));
        clearButton = ((View) hasViews.findViewById(R.id.bind_email_clear_iv));
        confirmButton = ((Button) hasViews.findViewById(R.id.bind_confirm_btn));
        // Views missing from the layout stay null and get no listener.
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new BindEmailSubmitListener(this));
        }
        if (clearButton!= null) {
            clearButton.setOnClickListener(new BindEmailCancelListener(this));
        }
        initViews();
    }

}
