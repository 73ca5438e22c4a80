package com.lanrovan.android.messagecentersdk.model;

/**
 * A message as shown in the news list.
 */
public class NewsInfo {
    public long nid;
    public String title;
    public String summary;
    public long createTime;
    public boolean isRead;
    public String url;
    public String image;
    public String icon;
}
