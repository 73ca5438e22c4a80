/*
 * Builds OAuth 1.0 signed requests. getOauthUrl gathers the oauth_ fields, merges them with the
 * request parameters and sorts them. It then signs the method, URL and query with HMAC-SHA1, keyed
 * by the encoded consumer and token secrets. join and encode produce the percent-encoded
 * name=value text used for both the query and the Authorization header; Weibo also uses encode for
 * its form bodies.
 */
package com.soltabex.share.Auth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0 signing with HMAC-SHA1.
 */
public class Oauth {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Signs a request. The OAuth fields (token, verifier and callback only when not null) and the
	 * request parameters are sorted into the signature base string; the signing key is the
	 * consumer secret and the token secret. Writes the "OAuth ..." Authorization header into
	 * authorization and returns the URL with all signed fields as its query, or null when the
	 * signature cannot be made.
	 */
	public String getOauthUrl(String url, String method, String customKey, String customSecret,
			String tokenKey, String tokenSecret, String verify, String callbackUrl,
			List<PostParameter> parameters, StringBuffer authorization) {
		List<PostParameter> oauth = new ArrayList<PostParameter>();
		oauth.add(new PostParameter("oauth_consumer_key", customKey));
		// The nonce is a random 64-bit value in hex. The timestamp is in whole seconds, e.g.
		// 1700000000123 ms gives 1700000000.
		oauth.add(new PostParameter("oauth_nonce", Long.toHexString(RANDOM.nextLong())));
		oauth.add(new PostParameter("oauth_signature_method", "HMAC-SHA1"));
		oauth.add(new PostParameter("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000)));
		oauth.add(new PostParameter("oauth_version", "1.0"));
		if (tokenKey != null) {
			oauth.add(new PostParameter("oauth_token", tokenKey));
		}
		if (verify != null) {
			oauth.add(new PostParameter("oauth_verifier", verify));
		}
		if (callbackUrl != null) {
			oauth.add(new PostParameter("oauth_callback", callbackUrl));
		}
		// The oauth list stays separate, so the Authorization header carries only the oauth_
		// fields, never the request parameters.
		List<PostParameter> all = new ArrayList<PostParameter>(oauth);
		all.addAll(parameters);
		// Sorts with PostParameter's order, by name and then by value; the same sorted text is
		// used in the base string and in the returned query.
		Collections.sort(all);
		String query = join(all, "&", false);
		try {
			String base = method.toUpperCase() + "&" + encode(url) + "&" + encode(query);
			// A null token secret encodes to an empty string, so a call made before any token
			// exists signs with the consumer secret followed by '&'.
			String key = encode(customSecret) + "&" + encode(tokenSecret);
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			String signature = Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP);
			oauth.add(new PostParameter("oauth_signature", signature));
			authorization.append("OAuth ").append(join(oauth, ", ", true));
			// The query is the sorted one used in the base string; the signature is appended last
			// rather than sorted in.
			return url + "?" + query + "&oauth_signature=" + encode(signature);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * In header form each value is quoted, e.g. oauth_version="1.0"; in query form the values are
	 * left bare.
	 */
	private static String join(List<PostParameter> parameters, String separator, boolean quoted) {
		StringBuilder result = new StringBuilder();
		for (PostParameter parameter : parameters) {
			if (result.length() > 0) {
				result.append(separator);
			}
			String value = encode(parameter.value);
			result.append(encode(parameter.name)).append('=').append(quoted ? "\"" + value + "\"" : value);
		}
		return result.toString();
	}

	/** RFC 3986 percent-encoding; null gives "". */
	static String encode(String text) {
		if (text == null) {
			return "";
		}
		try {
			// URLEncoder does form encoding, so a '+' for a space becomes %20, '*' is escaped and
			// '~' is restored; e.g. "a b*~" gives a%20b%2A~.
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
