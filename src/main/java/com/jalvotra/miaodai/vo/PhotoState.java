/*
 * DBeanPhotoInfoDao stores constant names, so renaming a constant breaks the reading of old rows.
 */
package com.jalvotra.miaodai.vo;

/**
 * The upload and download states of a loan material photo, as stored in the photo table and posted in
 * PhotoStateEvent.
 */
public enum PhotoState {
    UNSTART, UPLOADING, FAILE, SUCCESSS, DOWNLOADING, DOWNLOAD_FINISH, DOWNLOAD_FAILE
}
