/*
 * Base for screens with a custom title bar. It stores the "platform" int extra for subclasses, or
 * -1 when the extra is absent. In onStart it fills an empty title view with the activity title,
 * wires the back button and hands the action button to the subclass. Subclasses must call
 * setContentView in onCreate so these lookups find their views by onStart.
 */
package com.jalvotra.wealthplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import unnamed.FinishOnClickListener;
import unnamed.WealthPlanIds;

public abstract class BaseActivity extends FragmentActivity {

    protected int platform = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        platform = intent.getIntExtra("platform", -1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView title = (TextView) findViewById(android.R.id.title);
        if (title != null) {
            String curTitle = title.getText().toString();
            if (curTitle == null || curTitle.length() < 1) {
                title.setText(getTitle());
            }
        }

        View btnBack = findViewById(WealthPlanIds.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(new FinishOnClickListener(this));
        }

        // actionView is null when the layout has no such button, so every bindActionView
        // implementation must check it.
        View actionView = findViewById(WealthPlanIds.btnAction);
        bindActionView(actionView);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes only into the layout's title view and does not call super, so nothing changes when
     * the layout lacks that view.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView titleBox = (TextView) findViewById(android.R.id.title);
        if (titleBox != null) {
            titleBox.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleBox = (TextView) findViewById(android.R.id.title);
        if (titleBox != null) {
            titleBox.setText(titleId);
        }

    }

    /**
     * 设置标题栏操作按钮
     */
    protected abstract void bindActionView(View actionView);

}
