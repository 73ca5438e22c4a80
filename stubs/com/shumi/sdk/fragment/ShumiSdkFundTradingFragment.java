/*
 * Stand-in for the fund-trading SDK (no registry serves it): its trading screen. The trading itself
 * can't be had here, so the screen says which trade was asked for and that it is not available, and
 * its host ends with RESULT_CANCELED.
 */
package com.shumi.sdk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.shumi.sdk.ShumiSdkDataBridge;
import com.shumi.sdk.business.ShumiSdkFundTradingHelper;

public class ShumiSdkFundTradingFragment extends Fragment {

    private ShumiSdkDataBridge dataBridge;
    private Animation inAnimation;
    private Animation outAnimation;

    public void setDataBridge(ShumiSdkDataBridge bridge) {
        this.dataBridge = bridge;
    }

    public ShumiSdkDataBridge getDataBridge() {
        return dataBridge;
    }

    public void setPageAnimation(Animation in, Animation out) {
        this.inAnimation = in;
        this.outAnimation = out;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        Bundle args = getArguments();
        Object function = args == null ? null : args.getSerializable(ShumiSdkFundTradingHelper.KEY_FUNCTION);
        view.setText(function + ": fund trading is not available");
        getActivity().setResult(Activity.RESULT_CANCELED);
        return view;
    }
}
