/*
 * Handles calls from page script for a BridgeWebFragment, acting on the fragment and its host
 * activity. Closing passes the page's "message" back to the starting screen, putting it into the
 * activity's own intent under DATA_JS_CALL with RESULT_OK. customClientNavButton turns a JSON
 * array into ItemData entries for the navigation host's buttons.
 */
package com.lanrovan.wacwebview;

import android.app.Activity;
import android.webkit.WebView;

import com.lanrovan.wacwebview.jsbridge.handler.BaseJsCallHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BridgeWebFragment;
import unnamed.ItemData;
import unnamed.JsCallback;

public class WvWebViewFragment$1 extends BaseJsCallHandler {

    final BridgeWebFragment fragment;

    public WvWebViewFragment$1(final BridgeWebFragment bridgeWebFragment, WebView webView) {
        super(webView);
        fragment = bridgeWebFragment;
    }

    @Override
    public void openNewWebView(JSONObject params,
                               JsCallback jsCallback) {
        // optString gives an empty string when "url" is missing, and the new page opens only while
        // the activity is alive.
        String url = params.optString("url");
        if (fragment.isActivityAlive()) {
            fragment.openInNewPage(url);
        }
    }

    @Override
    public void closeWebView(JSONObject params, JsCallback jsCallback) {
        String message = params.optString("message");
        if (fragment.isActivityAlive()) {
            // The activity's own intent is reused as the result data, so once finish runs the
            // message reaches the caller in onActivityResult.
            fragment.getActivity().getIntent().putExtra(WvBaseWebFragment$JavaScriptInterfaceForSafeJsWebView.DATA_JS_CALL, message);
            fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
            fragment.getActivity().finish();
        }
    }

    @Override
    public void transformBackToClose(JSONObject params, JsCallback jsCallback) {
        String message = params.optString("message");
        // The flag is set even when the activity is gone; the result is staged but the activity is
        // not finished, so the result is delivered whenever the activity later finishes.
        BridgeWebFragment.setBackToCloseFlag(fragment, true);
        if (fragment.isActivityAlive()) {
            fragment.getActivity().getIntent().putExtra(WvBaseWebFragment$JavaScriptInterfaceForSafeJsWebView.DATA_JS_CALL, message);
            fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
        }
    }

    @Override
    public void customClientNavButton(JSONObject params,JsCallback jsCallback) {
        JSONArray itemJsons = params.optJSONArray("data");
        List<ItemData> itemDatas = new ArrayList<ItemData>();
        if(itemJsons != null && itemJsons.length() > 0){
            for(int i = 0; i < itemJsons.length() ; i++){
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to the ItemData constructor as it is.
                ItemData itemData = new ItemData(itemJsons.optJSONObject(i));
                itemDatas.add(itemData);
            }
        }

        // A null or empty "data" array still sends an empty list, which in WvWebViewActivity
        // clears the existing buttons.
        if(BridgeWebFragment.getNavHost(fragment)!=null){
            BridgeWebFragment.getNavHost(fragment).setNavButtons(itemDatas,fragment.jsBridge);
        }
    }
}
