/*
 * Plain holder for the status fields of a Tencent Weibo answer, tied to the Weibo that received
 * it.
 */
package com.soltabex.share.Auth;

/**
 * The "ret", "errcode" and "msg" of a Tencent Weibo answer.
 */
public class TencentResult {

	final Weibo weibo;
	public int ret;
	public int errorCode;
	public String msg;

	public TencentResult(Weibo weibo) {
		this.weibo = weibo;
	}
}
