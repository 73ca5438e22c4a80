/*
 * Per-request key-value storage together with the request builder being assembled.
 */
package com.lanrovan.idl.client;

import com.squareup.okhttp.Request;

public interface RequestContext {
	
    public void put(String key, Object obj);
    
    public Object get(String key);
    
    public Request.Builder getRequestBuilder();
        
    public void setRequestBuilder(Request.Builder builder);
}
