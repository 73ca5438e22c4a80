/*
 * Login reply that, besides the base code and error, collects the accounts in the users array and
 * the access token from the response headers.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponse extends BaseResponse
{
    public ArrayList<LrAccountResp> users;
    public String accessToken = null;

    public void parseJson(JSONObject paramJSONObject)
    {
        super.parseJson(paramJSONObject);
        // users stays null when the array is absent and becomes an empty list for an empty array;
        // each element is read into a new LrAccountResp in order.
        JSONArray localJSONArray = paramJSONObject.optJSONArray("users");
        if (localJSONArray != null)
        {
            int i = localJSONArray.length();
            users = new ArrayList<>(i);
            for (int j = 0; j < i; j++)
            {
                LrAccountResp localLrAccountResp = new LrAccountResp();
                localLrAccountResp.readFromJson(localJSONArray.optJSONObject(j));
                users.add(localLrAccountResp);
            }
        }
    }

    public void parseHeaders(Map<String, String> headers)
    {
        // Null when the header is missing; JsonRequest calls this after parseJson.
        this.accessToken = ((String)headers.get("X-Access-Token"));
    }
}
