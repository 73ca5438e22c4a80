package com.lanrovan.android.messagecentersdk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.IdResources;
import unnamed.LayoutResources;

/**
 * Hosts the message list (MessageFragment) in layout mc_act_message_center. The host app calls
 * ServiceLocator.init before starting it.
 */
public class MessageCenterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.mc_act_message_center);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(IdResources.fraMessage, new MessageFragment())
                    .commit();
        }
    }
}
