/*
 * Turns server JSON into result objects. The answer parsers read the status through
 * ResponseParser2.parseStatus and then pick fields out of the optional "data" object. Missing
 * fields leave result fields null instead of failing. A null JSONObject gives null, while
 * parseTokens takes raw text and reports malformed JSON as an IOException. parseValidationInfo is
 * handed the data object itself and reads no status.
 */
package com.jalvotra.miaodai.mode.helper;

import com.jalvotra.miaodai.mode.remote.result.BaseResponseResult;
import com.jalvotra.miaodai.mode.remote.result.PhotoInfoResult;
import com.jalvotra.miaodai.mode.remote.result.TokensResult;
import com.jalvotra.miaodai.vo.TakePicParameter;
import com.jalvotra.miaodai.vo.ValidationParameter;
import com.jalvotra.miaodai.vo.ValidationTab;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import android.net.Uri;

import unnamed.ResponseParser2;

/**
 * <br/>类描述:接口返回数据的解析。数据格式为 {"status":1,"msg":"","data":{...}}
 */
public class ResponseParser {

    /**
     * A null json (body that was not JSON) gives null.
     */
    public static BaseResponseResult parseBaseResponse(JSONObject json) {
        if (json == null) {
            return null;
        }
        BaseResponseResult result = new BaseResponseResult();
        result.status = ResponseParser2.parseStatus(json);
        return result;
    }

    public static TokensResult parseTokens(String content) throws IOException {
        try {
            // Malformed content throws JSONException here. It is wrapped below, so callers only
            // have to handle IOException.
            JSONObject json = new JSONObject(content);
            TokensResult result = new TokensResult();
            result.status = ResponseParser2.parseStatus(json);
            JSONObject data = json.optJSONObject("data");
            // No data object or no tokens array leaves tokens null rather than empty. An empty
            // array gives an empty list.
            JSONArray tokens = data == null ? null : data.optJSONArray("tokens");
            if (tokens != null) {
                result.tokens = new ArrayList<String>();
                for (int i = 0; i < tokens.length(); i++) {
                    // getString converts non-string elements such as numbers to their text instead
                    // of rejecting them.
                    result.tokens.add(tokens.getString(i));
                }
            }
            return result;
        } catch (JSONException e) {
            throw new IOException("json构造失败", e);
        }
    }

    public static PhotoInfoResult parsePhotoInfoResponse(JSONObject json) {
        if (json == null) {
            return null;
        }
        PhotoInfoResult result = new PhotoInfoResult();
        result.status = ResponseParser2.parseStatus(json);
        JSONObject data = json.optJSONObject("data");
        // order stays null when absent, so getOrder can tell "no order" apart from 0. A present
        // but non-numeric value makes optInt give 0.
        if (data != null && data.has("order")) {
            result.order = data.optInt("order");
        }
        return result;
    }

    /**
     * The data of a validation info answer: pageTitle, desc, photoContent (guide html), limit (-1 = no
     * limit), photoNames (absent = unnamed photos), tabs [{type,title,url}], and takeParameter, a
     * "takephoto?token&size&uploadUrl" link.
     */
    public static ValidationParameter parseValidationInfo(JSONObject data) throws JSONException {
        ValidationParameter parameter = new ValidationParameter();
        // optString with a null fallback keeps absent titles null. photoContent instead defaults
        // to "" when absent.
        parameter.pageTitle = data.optString("pageTitle", null);
        parameter.desc = data.optString("desc", null);
        parameter.photoContent = data.optString("photoContent", "");
        // An absent limit gives -1, the same as the field's own default.
        parameter.limit = data.optInt("limit", -1);
        JSONArray names = data.optJSONArray("photoNames");
        if (names != null) {
            parameter.photoNames = new ArrayList<String>();
            for (int i = 0; i < names.length(); i++) {
                parameter.photoNames.add(names.getString(i));
            }
        }
        JSONArray tabs = data.optJSONArray("tabs");
        if (tabs != null) {
            parameter.tabs = new ArrayList<ValidationTab>();
            for (int i = 0; i < tabs.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, and that
                // aborts the whole parse. A missing type, title or url becomes "".
                JSONObject tab = tabs.getJSONObject(i);
                parameter.tabs.add(new ValidationTab(tab.optString("type"), tab.optString("title"), tab.optString("url")));
            }
        }
        String take = data.optString("takeParameter", null);
        if (take != null) {
            // The link is passed to Uri.parse unchanged, and its query is read by
            // TakePicParameter's base class.
            parameter.takeParameter = new TakePicParameter(Uri.parse(take));
        }
        return parameter;
    }
}
