/*
 * Holds one immutable request parameter and orders parameters by name, then by value, which is the
 * order Oauth sorts them in before signing.
 */
package com.soltabex.share.Auth;

/**
 * One name/value pair of a request; signed and sent as is.
 */
public class PostParameter implements Comparable<PostParameter> {

	public final String name;
	public final String value;

	public PostParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int compareTo(PostParameter other) {
		int result = name.compareTo(other.name);
		// A null value compares as the text "null", so a null value and the text "null" count as
		// equal.
		return result != 0 ? result : String.valueOf(value).compareTo(String.valueOf(other.value));
	}
}
