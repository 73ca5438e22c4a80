/*
 * A response parser for ImageUploader2 that treats any network response as success and passes on
 * its raw body bytes with Volley's cache headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lanrovan.lib.volleytools.toolbox.ResponseParser;

class UploadParser implements ResponseParser<byte[]> {

    final ImageUploader2 uploader;

    UploadParser(ImageUploader2 uploader){
        this.uploader = uploader;
    }

    @Override
    public Response<byte[]> parse(NetworkResponse response) {
        // No status or JSON check happens here, so interpreting the bytes is left to the
        // callback's onUploadSuccess.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
