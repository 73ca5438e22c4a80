/*
 * Builds a request signature from this object's fields: each field marked WXPARAMS is collected,
 * the fields are ordered by name, and they are joined as name=value pairs separated by "&". The
 * key SIGNKEY is then appended as a final key= pair, and the MD5 digest of that string is returned
 * in upper case. Callers set the public fields first, then call generateSign.
 */
package com.soltabex.share.pay.data;

import com.soltabex.share.pay.WXPARAMS;
import com.soltabex.share.util.MD5;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

public class RepaymentInfo {
    public static final String SIGNKEY = "YOUR_SIGN_KEY";
    public static final String SHOW_WXPAY_TITLE = "1";
    public static final String CHANNEL_ID = "8";

    /**
     * This field carries no WXPARAMS annotation, so generateSign leaves it out of the signed
     * string.
     */
    public String partner_id;

    @WXPARAMS
    public String card_name;

    @WXPARAMS
    public String card_tail;

    @WXPARAMS
    public String amount;

    @WXPARAMS
    public String time_stamp;

    @WXPARAMS
    public String bank_alias;

    @WXPARAMS
    String channel_id = CHANNEL_ID;

    public String generateSign() {
        Field[] fields = this.getClass().getDeclaredFields();
        // Sorting by name fixes the pair order: amount, bank_alias, card_name, card_tail,
        // channel_id, time_stamp. The comparator returns 0 for null entries, which leaves them
        // unordered.
        Arrays.sort(fields, new Comparator<Field>() {
                    @Override
                    public int compare(Field lhs, Field rhs) {
                        if (lhs != null && rhs != null) {
                            return lhs.getName().compareTo(rhs.getName());
                        }
                        return 0;
                    }
                }
        );
        StringBuilder buf = new StringBuilder();
        for (Field f : fields) {
            if (f != null && f.getAnnotation(WXPARAMS.class) != null) {
                f.setAccessible(true);
                try {
                    // A field that was never set is appended as the text "null" by StringBuilder,
                    // so it still takes part in the signature.
                    buf.append(f.getName()).append("=").append((String) f.get(this)).append("&");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Every pair ends with "&", so the key pair follows directly, e.g.
        // "amount=10&...&time_stamp=123&key=" plus SIGNKEY.
        String str = buf.toString() + "key=" + SIGNKEY;
        return MD5.md5(str).toUpperCase();

    }
}
