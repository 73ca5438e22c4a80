/*
 * Provides a RequestContext backed by a HashMap, with no filters, callback type or cancel state.
 * The builder stays null until setRequestBuilder is called.
 */
package com.lanrovan.idl.client;

import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

public class SimpleRequestContext implements RequestContext{

	private Map<String, Object> ctxValues = new HashMap<String, Object>();
	
    private  Request.Builder request = null;
	
    @Override
    public void put(String key, Object obj) {
	  ctxValues.put(key, obj);
    }

    @Override
    public Object get(String key) {
	  return ctxValues.get(key);
    }
    
    @Override
    public Request.Builder getRequestBuilder() {
        return request;
    }
    
    @Override
    public void setRequestBuilder(Request.Builder builder) {
        this.request = builder;
    }	
}
