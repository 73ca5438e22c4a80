package com.lanrovan.android.messagecentersdk.model;

import org.msgpack.annotation.Message;
import org.msgpack.annotation.Optional;

import java.util.List;

/**
 * The banner list answer, also the cached form.
 */
@Message
public class DaoBannerResult {
    @Optional
    public Long lastModTime;
    @Optional
    public List<DaoBannerInfo> banners;
}
