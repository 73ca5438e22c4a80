/*
 * Subclass of PersonInfoActivity that sets its layout, binds the two text views by id, and then
 * calls initViews. onCreate makes this instance's notifier current while init_ registers the
 * activity and the superclass runs. It then restores the previous notifier and sets the layout.
 * Each setContentView override notifies, which calls onViewChanged.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonInfoActivity_
        extends PersonInfoActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be restored once the activity has registered with
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; this call fires the notifier, so binding and initViews happen
        // here.
        setContentView(R.layout.activity_person_info);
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
     * Runs after each setContentView. The casts expect these ids to name TextViews, and initViews
     * then fills them from the session user.
     */
    public void onViewChanged(HasViews hasViews) {
        emailText = ((TextView) hasViews.findViewById(R.id.person_email_tv));
        usernameText = ((TextView) hasViews.findViewById(R.id.person_username_tv));
        initViews();
    }
}
