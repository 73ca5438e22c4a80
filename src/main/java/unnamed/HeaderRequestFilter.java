/*
 * Adds the platform, access token, app version and real IP as request headers before each service
 * call. The first three come from the SDK's user service and the IP from AppInfo.
 */
package unnamed;

import android.text.TextUtils;

import com.lanrovan.idl.client.DTRequestFilter;
import com.lanrovan.idl.client.RequestContext;

public class HeaderRequestFilter extends DTRequestFilter {

    public HeaderRequestFilter() {
        super("p");
    }

    @Override
    public void filter(RequestContext requestContext) {
        // Base filtering runs first, then the headers are appended.
        super.filter(requestContext);
        String platform = FinanceSdk.getUserService().getPlatform();
        // Each header is sent only when its value is non-empty, so a missing token leaves out
        // X-ACCESS-TOKEN rather than sending it blank.
        if(!TextUtils.isEmpty(platform)) {
            requestContext.getRequestBuilder().addHeader("X-Platform", platform);
        }
        String accessToken = FinanceSdk.getUserService().getAccessToken();
        if(!TextUtils.isEmpty(accessToken)) {
            requestContext.getRequestBuilder().addHeader("X-ACCESS-TOKEN", accessToken);
        }
        String version = FinanceSdk.getUserService().getAppVersion();
        if(!TextUtils.isEmpty(version)) {
            requestContext.getRequestBuilder().addHeader("X-Appver", version);
        }
        String realIp = AppInfo.getRealIp();
        if(!TextUtils.isEmpty(realIp)) {
            requestContext.getRequestBuilder().addHeader("X-Real-IP", realIp);
        }
    }
}
