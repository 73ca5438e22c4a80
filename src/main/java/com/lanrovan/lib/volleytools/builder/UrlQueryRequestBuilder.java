/*
 * Builds GET requests whose parameters go only into the URL query string. getUrl is called during
 * build and joins the HTTP path with the query map through the static getUrlWithQueryString. By
 * default it uses UTF-8 for parameter encoding and replaces spaces in the path with %20.
 */
package com.lanrovan.lib.volleytools.builder;

import com.android.volley.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * WARN:It will not set body.
 */
public class UrlQueryRequestBuilder<T> extends RequestBuilder<T> {
    private String httpPath;
    private Map<String, String> queryParams; // nullable
    private String contentEncoding;
    private boolean shouldEncodeUrl;

    public UrlQueryRequestBuilder() {
        contentEncoding = "UTF-8";
        shouldEncodeUrl = true;
    }

    @Override
    public String getUrl() {
        // Works the URL out again on every call from the current path, parameters, encoding and
        // encode flag.
        return getUrlWithQueryString(shouldEncodeUrl, httpPath, queryParams, contentEncoding);
    }

    @Override
    public int getMethod() {
        // Always GET, whatever else is set, so queryParams are the only way to send data.
        return Request.Method.GET;
    }

    /**
     * set content encoding
     *
     * @param contentEncoding
     * @return
     */
    public UrlQueryRequestBuilder<T> setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
        return this;
    }

    /**
     * set should encode option
     *
     * @param shouldEncodeUrl
     * @return
     */
    public UrlQueryRequestBuilder<T> setShouldEncodeUrl(boolean shouldEncodeUrl) {
        this.shouldEncodeUrl = shouldEncodeUrl;
        return this;
    }

    /**
     * set http path
     *
     * @param httpPath
     * @return
     */
    public UrlQueryRequestBuilder<T> setHttpPath(String httpPath) {
        this.httpPath = httpPath;
        return this;
    }

    /**
     * set target map params
     *
     * @param queryParams
     * @return
     */
    public UrlQueryRequestBuilder<T> setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    /**
     * static method for build get url that contains params.
     *
     * @param shouldEncodeUrl which is true will encode ' ' to '%20'
     * @param url
     * @param queryParams     map type query params
     * @param contentEncoding content encoding
     * @return
     */
    public static String getUrlWithQueryString(boolean shouldEncodeUrl,
                                               String url,
                                               Map<String, String> queryParams,
                                               String contentEncoding) {
        String targetUrl;
        // A null URL yields null even when parameters are set.
        if (url == null)
            targetUrl = null;
        else {
            if (shouldEncodeUrl) {
                // Only spaces are changed, and this touches the path part alone; other characters
                // stay as they are.
                targetUrl = url.replace(" ", "%20");
            } else {
                targetUrl = url;
            }

            if (queryParams != null) {
                // URLEncodedUtils.format joins the pairs with & and form-encodes each name and
                // value in contentEncoding, so a space in a value becomes +. An empty map gives
                // "", and nothing is appended.
                String queryParamString = URLEncodedUtils.format(getParamsList(queryParams), contentEncoding);

                if (!queryParamString.equals("") && !queryParamString.equals("?")) {
                    targetUrl = targetUrl + (targetUrl.contains("?") ? "&" : "?");
                    targetUrl = targetUrl + queryParamString;
                }
            }
        }

        return targetUrl;
    }

    /**
     * Makes one pair per map entry, in the map's own iteration order, so a HashMap gives no fixed
     * parameter order.
     */
    protected static List<BasicNameValuePair> getParamsList(Map<String, String> params) {
        List<BasicNameValuePair> lparams = new LinkedList<BasicNameValuePair>();

        for (Entry<String, String> entry : params.entrySet()) {
            lparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        return lparams;
    }

}
