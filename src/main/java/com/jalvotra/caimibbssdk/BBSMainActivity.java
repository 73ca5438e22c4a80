/*
 * Builds a plain container at runtime, then on first creation adds BBSMainFragment with the
 * launching intent's extras as its arguments.
 */
package com.jalvotra.caimibbssdk;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.jalvotra.caimibbssdk.base.BBSBaseActivity;

/**
 * The forum home's screen: holds BBSMainFragment (whose pages are WebFragments, which need a BBSBaseActivity)
 * and hands it the intent's extras ("extra-key-plate-id" or "extra-key-position").
 */
public class BBSMainActivity extends BBSBaseActivity {
    /**
     * A fixed id lets the fragment manager find the container again when the activity is
     * recreated.
     */
    private static final int CONTAINER_ID = 0x0bb5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            BBSMainFragment fragment = new BBSMainFragment();
            // Missing extras become an empty Bundle, so the fragment always has arguments.
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
        }
    }
}
