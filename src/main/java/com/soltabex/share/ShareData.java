/*
 * Serializable value object describing one share: a plain bean with getters and setters that
 * checks nothing, so any field may be null.
 */
package com.soltabex.share;

import java.io.Serializable;

/**
 * What to share: title, text, link and a local picture. A type above 0 names the target
 * (1 Sina, 2 Tencent Weibo, 6 QZone, 8 QQ, 12 WeChat, 13 Moments, 14 SMS) and skips the grid.
 */
public class ShareData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String url;
	private String localImagePath;
	/**
	 * The default of 0 leaves the choice to the grid; a value that is set is not checked against
	 * the known types.
	 */
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLocalImagePath() {
		return localImagePath;
	}

	public void setLocalImagePath(String localImagePath) {
		this.localImagePath = localImagePath;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
