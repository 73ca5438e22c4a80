/*
 * Wires the title bar's left view to FinishClickListener each time content is set. Every
 * ResultCallback2 handed to addResponseHandle is kept until onDestroy, where each live callback is
 * cancelled before the base teardown runs.
 */
package com.jalvotra.financessdk.app.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.FinishClickListener;
import unnamed.ResultCallback2;
import unnamed.ViewIds2;

/**
 * Base of the finance SDK's screens: the default title bar's left view closes the screen, and the
 * requests a screen started are cancelled when it is destroyed.
 */
public class BaseActivity extends FragmentActivity {

    private final List<ResultCallback2> responseHandles = new ArrayList<ResultCallback2>();

    /** Whether the screen uses the default title bar (vLeft closes it). */
    protected boolean needDefaultTitle() {
        return true;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View left = findViewById(ViewIds2.vLeft);
        // onContentChanged runs after every setContentView, so a new layout gets its vLeft wired
        // again; layouts without vLeft are skipped.
        if (needDefaultTitle() && left != null) {
            left.setOnClickListener(new FinishClickListener(this));
        }
    }

    public void addResponseHandle(ResultCallback2 handle) {
        responseHandles.add(handle);
    }

    @Override
    protected void onDestroy() {
        for (ResultCallback2 handle : responseHandles) {
            // Callbacks that are null or already cancelled are skipped, so cancel runs at most
            // once per handle here; handles are never removed from the list.
            if (handle.getCallback() != null && !handle.getCallback().isCancel()) {
                handle.getCallback().cancel();
            }
        }
        super.onDestroy();
    }
}
