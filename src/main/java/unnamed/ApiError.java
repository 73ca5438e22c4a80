/*
 * Volley error that holds the result code and error text of a response which JsonRequest parsed
 * but found unsuccessful.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError
{
    private int code;
    private String message;

    public ApiError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    /**
     * A non-empty message from the server wins; otherwise the text is picked by code, with 1001
     * and 2009 in their own branches and every other code falling to the default.
     */
    public String getMessage()
    {
        String str;
        if (!TextUtils.isEmpty(message))
        {
            str = message;
        }
        else
        {
            switch (code)
            {
                case 1001:
                    str = "";
                    break;
                case 2009:
                    str = "";
                    break;
                default:
                    str = "";
                    break;
            }
        }
        return str;
    }
}
