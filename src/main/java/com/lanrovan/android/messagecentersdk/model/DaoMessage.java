package com.lanrovan.android.messagecentersdk.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One stored message row.
 */
@Table(name = "DaoMessage")
public class DaoMessage extends Model {
    @Column(name = "nid")
    public long nid;
    @Column(name = "title")
    public String title;
    @Column(name = "summary")
    public String summary;
    @Column(name = "createTime")
    public long createTime;
    @Column(name = "expireTime")
    public long expireTime;
    @Column(name = "srcId")
    public long srcId;
    @Column(name = "type")
    public int type;
    @Column(name = "attachment")
    public String attachment;
    @Column(name = "isRead")
    public boolean isRead;
    @Column(name = "isPromotion")
    public boolean isPromotion;
}
