/*
 * Holder filled by parsePhotoInfoResponse. order is a boxed Integer, so it stays null when the
 * answer has none.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:照片信息，order 为照片的序号
 */
public class PhotoInfoResult implements IResult {
    public ResponseStatus status;
    public Integer order;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }

    public Integer getOrder() {
        return order;
    }
}
