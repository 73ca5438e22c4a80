package com.lanrovan.android.messagecentersdk.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One key/value row of the message center's profile store.
 */
@Table(name = "DaoProfile")
public class DaoProfile extends Model {
    @Column(name = "key")
    public int key;
    @Column(name = "value")
    public String value;
}
