/*
 * A plain holder filled by ApiRequest.parseEnvelope with the result code (0 unless set), the
 * message and the data object.
 */
package unnamed;

import org.json.JSONObject;

public class ApiResponse {
    int resultCode;
    String resultMsg;
    JSONObject data;
}
