/*
 * Publishes the activity's lifecycle as a stream of LifecycleEvent values through a
 * BehaviorSubject that the activity holds for its whole lifetime.
 */
package com.lanrovan.lib.extension.app;

import android.os.Bundle;

import android.support.v4.app.FragmentActivity;

import unnamed.BehaviorSubject;
import unnamed.LifecycleEvent;

/**
 * 基础的页面类，封装了生命周期事件流的发送
 */
public class BaseFragmentActivity extends FragmentActivity {

    final private BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME are sent after the framework call returns. PAUSE, STOP and
        // DESTROY below are sent before it, so observers see a teardown event before the framework
        // carries out that step.
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
