/*
 * Decodes a response body as UTF-8 text into a single ProfileResult that was created with this
 * callback and tagged with the given source; onComplete does nothing here.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class ProfileCallback extends AbstractResultCallback<ProfileResult> {
    private ProfileResult profile = new ProfileResult(this);

    public ProfileCallback(String source) {
        profile.source = source;
    }

    @Override
    public ProfileResult parse(byte[] responseBody)  throws UnsupportedEncodingException {
        // A null or empty body gives an empty string. Each parse overwrites the same ProfileResult
        // instance.
        if (responseBody != null && responseBody.length >= 1) {
            profile.content = new String(responseBody, "UTF-8");
        } else {
            profile.content = "";
        }
        return profile;
    }

    /**
     * 被调用的时机：调用结束时
     */
    public void onComplete(boolean cancelled, boolean succeeded, ProfileResult profile, String errorMessage) {
    }

}
