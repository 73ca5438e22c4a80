/*
 * Base result of a JSON reply; JsonRequest calls parseJson then parseHeaders, and subclasses
 * override both to add their own fields.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse
{
    public int code = -1;
    public String error = "";

    public boolean isSuccess()
    {
        return code == 0;
    }

    public void parseHeaders(Map<String, String> params)
    {
    }

    public void parseJson(JSONObject paramJSONObject)
    {
        try
        {
            // getInt throws when code is missing or not convertible to an int, which lands in the
            // catch with code -1; optString yields empty text when error is absent.
            code = paramJSONObject.getInt("code");
            error = paramJSONObject.optString("error");
        }
        catch (JSONException localJSONException)
        {
            code = -1;
            error = AppContext.getContext().getString(StringResources.lr_parse_error);
        }
    }
}
