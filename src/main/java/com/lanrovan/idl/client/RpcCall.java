/*
 * Turns calls on a dynamic-proxy service interface into asynchronous HTTP POSTs. invoke builds the
 * URL, runs the callback's before filters, serializes the arguments into the body, runs the after
 * filters, then enqueues the request through HttpTransport. ResponseReply decodes the reply into
 * the callback's declared type or a ResultError. Because the filters run in this order, before
 * filters can set headers such as "dt" that writePack reads, and after filters see the finished
 * body.
 */
package com.lanrovan.idl.client;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.lanrovan.idl.common.Retry;
import com.lanrovan.idl.service.ResultError;
import com.lanrovan.idl.service.ServiceKeyUtil;
import com.lanrovan.pack.factory.Cast;
import com.lanrovan.pack.factory.CastFactory;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class RpcCall implements InvocationHandler {

    private String appName;

    public RpcCall(String appName){
        this.appName = appName;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args){
        Class<?>[] types = method.getParameterTypes();

        // The last declared parameter must be a Callback, since results are delivered through it
        // and never returned.
        if(types.length == 0 || !Callback.class.isAssignableFrom(types[types.length-1])){
            throw new IllegalArgumentException("RequestHandler should be the last parameter at: " + method.getName());
        }

        Callback<Object> callback = (Callback<Object>) args[types.length - 1];
        try {
			callback.setRequestBuilder(HttpTransport.builder(url(method)));
			callback.getRequestFilterChain().filterBefore(callback);
			callback.setRequestBuilder(writePack(callback.getRequestBuilder(), args));
			callback.getRequestFilterChain().filterAfter(callback);
			call(callback.getRequestBuilder().build(), new ResponseReply(callback), method.isAnnotationPresent(Retry.class));

		} catch (Exception e) {
			// Errors while building the request reach the callback with no ResultError.
			callback.caught(null, e);
		}

        // Proxied methods always return null; results arrive only through the callback.
        return null;
    }

    /**
     * Builds location of appName, then PATH_START, appName, PATH_SEP, the service domain from the
     * interface's simple name, PATH_SEP and the method name.
     */
    protected String url(Method method) throws Exception {

        String domain = ServiceKeyUtil.getServiceDomainFromClass(method.getDeclaringClass().getSimpleName());

        if(appName == null){
            throw new Exception("appName is null!");
        }

        StringBuilder sb = new StringBuilder();
        sb.append(RpcAppLocation.get(appName))
            .append(ServiceKeyUtil.PATH_START);

        sb.append(appName)
            .append(ServiceKeyUtil.PATH_SEP);

        sb.append(domain)
            .append(ServiceKeyUtil.PATH_SEP)
            .append(method.getName());

        return sb.toString();
    }


    protected Request.Builder writePack(Request.Builder builder, Object[] args) throws Exception {

        // With only the callback argument no body or signature is added and the builder keeps its
        // existing method.
        if(args != null && args.length > 1){
        	int last = args.length -1;
        	// Copies every argument except the trailing callback.
        	Object [] temp = new Object[last];
            for(int i = 0; i < temp.length; i++){
                temp[i] = args[i];
            }
            
            Request request = builder.build();
            // The serializer is chosen by the "dt" header already on the builder.
            byte [] data = CastFactory.getCast(request.header("dt")).cast(temp, false);
            
            builder.method("POST", RequestBody.create(MediaType.parse("application/octet-stream"), data));

            /** 签名 */
            String url = request.urlString();
            // The signature covers the URL from its last "/r/" onward plus the body bytes; a URL
            // without "/r/" is refused.
            int start = url.lastIndexOf("/r/");
            if(start == -1) {
                throw new Exception("request error");
            }
            String str = url.substring(start);

            String md5 = MD5Util.checkSum(str.getBytes(), data);
            if(md5 == null) {
                throw new Exception("request error");
            }
            builder.addHeader("sign", md5);
        }
        return builder;
    }
    
    /**
     * A callback cancelled during building is never sent.
     */
    private void call(Request request,final ResponseReply reply, boolean isRetry){
    	if(!reply.callback.isCancel()){
    		HttpTransport.ask(request, reply);
    	}
    }

	private static class ResponseReply implements com.squareup.okhttp.Callback{

        protected final Callback<Object> callback;

        public ResponseReply(Callback<Object> callback){
            this.callback = callback;
        }

        @Override
        public void onResponse(Response response) throws IOException {
        	
        	if(callback.isCancel()) return;
        	
            // A 503 carrying X-Maintenance is reported as a fixed maintenance ResultError without
            // reading the body.
            if(response.code() == 503 && response.header("X-Maintenance") != null){
                callback.caught(new ResultError("503", "服务维护中，请稍后再试"), null);
            }else {
            	
            	// The response's "dt" header picks the decoder, which may be null.
            	Cast uCast = CastFactory.getCastHasNull(response.header("dt"));
            	try {
            		byte [] data = response.body().bytes();
            		if (response.isSuccessful()) {
					   // Void callbacks receive null without decoding; a successful reply with no
					   // decoder throws and ends in caught(null, e).
					   if(callback.getType() == Void.class){
						   callback.onSuccess(null);
					   }else{
						   callback.onSuccess((Object)(uCast.cast(data, callback.getType())));
					   }
					} else {
						if(uCast != null) {
							callback.caught((ResultError)(uCast.cast(data, ResultError.class)), null);
						} else {
							// Without a decoder the error is built from the status code and the
							// body read as UTF-8 text.
							callback.caught(new ResultError(response.code() + "", data == null ? "" : new String(data, "utf-8")), null);
						}
				    }
            	} catch (Exception e){
            		callback.caught(null, e);
            	}
            }

        }
        
        @Override
        public void onFailure(Request request, IOException throwable) {
        	// Network failures after cancel are dropped silently.
        	if(!callback.isCancel()){
        		callback.caught(null, throwable);
        	}
        }

	}

}
