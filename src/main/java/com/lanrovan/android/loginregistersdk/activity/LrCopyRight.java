package com.lanrovan.android.loginregistersdk.activity;

import android.os.Bundle;

import unnamed.LayoutResIds;
import unnamed.PageName;

@PageName(value = "LrCopyRight")
public class LrCopyRight extends LrBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only a static layout inside the base frame.
        setContentView(LayoutResIds.lr_copyright);
    }
}
