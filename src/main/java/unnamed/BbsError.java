/*
 * A VolleyError that carries a numeric code beside its message; the code stays 0 unless the
 * two-argument constructor sets it.
 */
package unnamed;

import com.android.volley.VolleyError;

public class BbsError extends VolleyError {
    private int code = 0;

    public BbsError() {
    }

    public BbsError(int code, String detail) {
        super(detail);
        this.code = code;
    }

    public BbsError(String detail) {
        super(detail);
    }

    public int getCode() {
        return code;
    }
}
