/*
 * Base of the OAuth 1.0 clients. It keeps keys and tokens in an OauthKey seeded from the
 * IWeiboData and gives subclasses httpGet and httpPost over HttpURLConnection. Each request reads
 * the body and lets onHttpResultHandle judge it. It throws IllegalStateException when the answer
 * is refused or the request breaks. On success it picks up any token pair from the body, so later
 * signed calls use that pair. Subclasses sign with Oauth and implement the platform calls.
 */
package com.soltabex.share.Auth;

import android.content.Context;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Base of an OAuth 1.0 Weibo client: holds the keys and tokens and sends signed requests. A
 * request whose answer onHttpResultHandle refuses, or that fails on the way, throws an
 * IllegalStateException with the reason. An answer that carries "oauth_token" and
 * "oauth_token_secret" stores them, and its "name" as the user id.
 */
public abstract class Weibo {

	/**
	 * In milliseconds, used for both connect and read, so each phase may take 20 seconds.
	 */
	private static final int TIMEOUT = 20000;

	/** Keys, tokens, verifier and callback of the OAuth exchange. */
	public static class OauthKey {
		private String customKey;
		private String customSecrect;
		private String tokenKey;
		private String tokenSecrect;
		private String verify;
		private String callbackUrl;
		private String uid;

		public String getCustomKey() { return customKey; }
		public String getCustomSecrect() { return customSecrect; }
		public String getTokenKey() { return tokenKey; }
		public void setTokenKey(String tokenKey) { this.tokenKey = tokenKey; }
		public String getTokenSecrect() { return tokenSecrect; }
		public void setTokenSecrect(String tokenSecrect) { this.tokenSecrect = tokenSecrect; }
		public String getVerify() { return verify; }
		public void setVerify(String verify) { this.verify = verify; }
		public String getCallbackUrl() { return callbackUrl; }
		public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
		public String getUid() { return uid; }
	}

	/** HTTP status and body of an answer. */
	public static class HttpResult {
		public int state;
		public String resultDescription;
	}

	/**
	 * Shared by every request of this client; readToken writes the newest token pair into it.
	 */
	protected final OauthKey mOauthKey = new OauthKey();
	protected boolean mHasGotToken;
	protected boolean mHasGotAccess;

	public Weibo(IWeiboData data) throws RemoteException {
		mOauthKey.customKey = data.getAppKey();
		mOauthKey.customSecrect = data.getAppSecret();
		// The uid starts as the data's source account until an answer carries "name".
		mOauthKey.uid = data.getSourceAccount();
	}

	public abstract String getAuthorizeURL();

	public abstract boolean getAccessToken(String resultUrlData);

	public abstract void post(String content, InputStream bitmap) throws Exception;

	public abstract boolean createFriendship(String name);

	public abstract boolean destroyFriendship(String name);

	public abstract boolean isFriend(String name);

	public abstract ArrayList<String> getNameOfFriends(int offset, int count);

	public abstract String getUserId();

	public abstract String getUserNickName();

	public abstract String getLanrovanNickName(Context context);

	public abstract String getLanrovanMentionedString(Context context);

	/** True when the answer is a success; may throw with the reason the server gave. */
	protected abstract boolean onHttpResultHandle(int state, String result) throws Exception;

	/** The flag is passed as false by every caller and changes nothing. */
	protected HttpResult httpGet(String url, String authorization, boolean flag) {
		return request("GET", url, authorization, null, null);
	}

	/** Sends the parameters as a form, or as multipart with the picture as "pic". */
	protected HttpResult httpPost(String url, String authorization, boolean flag,
			PostParameter[] params, InputStream picture) {
		return request("POST", url, authorization, params, picture);
	}

	/**
	 * Both GET and POST come here; a body is written only when params is not null.
	 */
	private HttpResult request(String method, String url, String authorization,
			PostParameter[] params, InputStream picture) {
		HttpResult result = new HttpResult();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(method);
			if (authorization != null) {
				connection.setRequestProperty("Authorization", authorization);
			}
			if (params != null) {
				writeBody(connection, params, picture);
			}
			result.state = connection.getResponseCode();
			// Status 400 and above reads the error stream, so the server's reason still reaches
			// onHttpResultHandle.
			InputStream in = result.state < 400 ? connection.getInputStream() : connection.getErrorStream();
			// The body is read as UTF-8; a missing stream leaves it null.
			result.resultDescription = in == null ? null : new String(readAll(in), "UTF-8");
			connection.disconnect();
			// A plain refusal gives a message such as "HTTP 500"; a handler that throws an
			// IllegalStateException of its own keeps its reason through the catch below.
			if (!onHttpResultHandle(result.state, result.resultDescription)) {
				throw new IllegalStateException("HTTP " + result.state);
			}
		} catch (IllegalStateException e) {
			throw e;
		} catch (Exception e) {
			// Timeouts, I/O errors and other handler exceptions become an IllegalStateException
			// that carries the original as its cause.
			throw new IllegalStateException(e.getMessage(), e);
		}
		// Reached only on success, so a refused or failed answer never changes the tokens.
		readToken(result.resultDescription);
		return result;
	}

	private void readToken(String body) {
		// Both names must appear in the body; otherwise nothing is read.
		if (body == null || !body.contains("oauth_token=") || !body.contains("oauth_token_secret=")) {
			return;
		}
		// Pairs are split on '&' and stored without URL-decoding; e.g.
		// "oauth_token=abc&oauth_token_secret=def&name=bob" sets abc, def and bob.
		for (String pair : body.trim().split("&")) {
			// A limit of 2 keeps '=' inside a value: "oauth_token=ab=" gives ab=, and a bare name
			// gives "".
			String[] nameValue = pair.split("=", 2);
			String value = nameValue.length > 1 ? nameValue[1] : "";
			if (nameValue[0].equals("oauth_token")) {
				mOauthKey.tokenKey = value;
			} else if (nameValue[0].equals("oauth_token_secret")) {
				mOauthKey.tokenSecrect = value;
			} else if (nameValue[0].equals("name")) {
				mOauthKey.uid = value;
			}
		}
	}

	private static void writeBody(HttpURLConnection connection, PostParameter[] params,
			InputStream picture) throws Exception {
		connection.setDoOutput(true);
		// The boundary is built from the current time and used in both the header and the body.
		String boundary = "----share" + System.currentTimeMillis();
		// Without a picture the body is a urlencoded form; with one it is multipart.
		connection.setRequestProperty("Content-Type", picture == null
				? "application/x-www-form-urlencoded" : "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(connection.getOutputStream());
		if (picture == null) {
			StringBuilder form = new StringBuilder();
			// Names and values are percent-encoded as in Oauth, e.g. name "a b" gives a%20b.
			for (PostParameter param : params) {
				form.append(form.length() > 0 ? "&" : "").append(Oauth.encode(param.name)).append('=')
						.append(Oauth.encode(param.value));
			}
			out.write(form.toString().getBytes("UTF-8"));
		} else {
			// Multipart values are written as raw UTF-8, without percent-encoding.
			for (PostParameter param : params) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.name
						+ "\"\r\n\r\n" + param.value + "\r\n").getBytes("UTF-8"));
			}
			// The picture goes last as part "pic", labelled JPEG whatever its bytes are, and the
			// closing boundary follows.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"pic.jpg\""
					+ "\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			out.write(readAll(picture));
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
		out.close();
	}

	/**
	 * Reads to the end in 4 KB chunks and then closes the stream, including the picture stream the
	 * caller passed in.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		in.close();
		return bytes.toByteArray();
	}
}
