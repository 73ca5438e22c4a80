/*
 * Holds the per-call state shared by the RPC client: the resolved result type, the request builder
 * being assembled, the filter chain, a key-value context and a cancel flag. RpcCall reads each of
 * these while building, sending and answering the request.
 */
package com.lanrovan.idl.client;

import com.squareup.okhttp.Request;
import com.lanrovan.idl.service.ResultError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

abstract public class BaseCallback<T> implements Callback<T> {
	
	private boolean cancel = false;
	
    private Request.Builder request = null;
    
    private final Type type;
    
    private final RequestFilterChain filerChain = new RequestFilterChain();
    
    private final Map<String, Object> ctxValues = new HashMap<String, Object>();

    public  BaseCallback() {
        // The result type is taken from the subclass's generic superclass, so callbacks must be
        // created as parameterized subclasses such as an anonymous new MTCallback<Foo>(){}; a raw
        // subclass fails the ParameterizedType cast.
        Type superType = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    @Override
    public RequestFilterChain getRequestFilterChain(){
    	return filerChain;
    }
    
    @Override
    public void addBeforeFiler(RequestFilter filter){
    	filerChain.addBefore(filter);
    }
    
    @Override
    public void addAfterFiler(RequestFilter filter){
    	filerChain.addAfter(filter);
    }
    
    @Override
    public Type getType(){
        return type;
    }

    @Override
    public void caught(ResultError error, Throwable throwable) {
    }
    
    @Override
    public Object get(String key){
    	return ctxValues.get(key);
    }
    
    @Override
    public void put(String key, Object obj){
    	ctxValues.put(key, obj);
    }
    
    @Override
    public Request.Builder getRequestBuilder() {
        return request;
    }
    
    @Override
    public void setRequestBuilder(Request.Builder builder) {
        this.request = builder;
    }
    
    @Override
    public boolean isCancel(){
    	return cancel;
    }
    
    @Override
    public void cancel(){
        cancel = true;
    }
}
