/*
 * A plain subclass of the pull-to-refresh library's classic header, adding nothing beyond a
 * constructor that takes only a Context.
 */
package com.jalvotra.financessdk.widget;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The pull-to-refresh header of the finance lists: the library's classic header.
 */
public class PullToRefreshHeader extends PtrClassicDefaultHeader {

    public PullToRefreshHeader(Context context) {
        super(context);
    }
}
