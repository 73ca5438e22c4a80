/*
 * Verification reply that adds the tips value from the nested data object; tips stays null without
 * data and is empty text when data lacks it.
 */
package unnamed;

import org.json.JSONObject;

public class VerifyResultResponse extends BaseResponse
{
    public String tips;

    public void parseJson(JSONObject paramJSONObject)
    {
        super.parseJson(paramJSONObject);
        JSONObject localJSONObject = paramJSONObject.optJSONObject("data");
        if (localJSONObject != null)
            tips = localJSONObject.optString("tips");
    }
}
