/*
 * Adds nothing to UploadParams2. It gives the photo settings their own type for use in
 * ValidationParameter and ResponseParser.
 */
package com.jalvotra.miaodai.vo;

import android.net.Uri;

import unnamed.UploadParams2;

/**
 * The photo-taking settings of a "takephoto?mode&token&size&tips&tipSeconds&uploadUrl" link, read the
 * way UploadParams2 reads them.
 */
public class TakePicParameter extends UploadParams2 {

    public TakePicParameter(Uri uri) {
        super(uri);
    }
}
