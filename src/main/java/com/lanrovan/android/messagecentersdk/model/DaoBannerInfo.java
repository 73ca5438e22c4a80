package com.lanrovan.android.messagecentersdk.model;

import org.msgpack.annotation.Message;
import org.msgpack.annotation.Optional;

/**
 * One banner as sent by the banner list and kept in the file cache; ordered by id.
 */
@Message
public class DaoBannerInfo implements Comparable<DaoBannerInfo> {
    @Optional
    public Long id;
    @Optional
    public String description;
    @Optional
    public String iconUrl;
    @Optional
    public String url;
    @Optional
    public Integer status;

    @Override
    public int compareTo(DaoBannerInfo other) {
        long a = id == null ? 0 : id, b = other.id == null ? 0 : other.id;
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
