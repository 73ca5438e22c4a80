/*
 * Input checks and formatters for the login and registration forms; every method accepts null and
 * treats it as empty, returning false or an empty string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class Validator
{
    private static final String TAG = Validator.class.getSimpleName();

    private Validator()
    {
    }

    public static boolean isNotEmpty(CharSequence paramCharSequence)
    {
        boolean b;
        // Whitespace-only text counts as empty, e.g. "  " gives false.
        if (trimToEmpty(paramCharSequence).length() > 0)
            b = true;
        else
            b = false;
        return b;
    }

    public static boolean isValidPhone(String paramString)
    {
        boolean b;
        if (TextUtils.isEmpty(paramString))
        {
            b = false;
        }
        else
        {
            String str = paramString.trim();
            // Only the trimmed text's first character and length are checked: a leading 1 and
            // exactly 11 characters.
            if ((str.startsWith("1")) && (str.length() == 11))
                b = true;
            else
                b = false;
        }
        return b;
    }

    public static boolean isValidSmsCode(CharSequence smsCode)
    {
        boolean isNotEmpty = isNotEmpty(smsCode);
        boolean b = false;
        if (isNotEmpty)
        {
            // The length is taken from the untrimmed text, while the emptiness check above trims;
            // exactly 6 characters pass.
            int length = smsCode.length();
            int SMS_CODE_LENGTH = 6;
            if (length == SMS_CODE_LENGTH)
                b = true;
        }
        return b;
    }

    public static boolean isValidPassword(String paramString)
    {
        boolean b = false;
        if (TextUtils.isEmpty(paramString))
            b = false;
        else
        {
            String str = "";
            // matches() requires the pattern to cover the whole password, not just part of it.
            if (Pattern.compile(str).matcher(paramString).matches())
                b = true;
            else
                b = false;
        }
        return b;
    }

    public static boolean isValidEmail(String sEmail)
    {
        boolean ret = false;
        if (!TextUtils.isEmpty(sEmail))
        {
            String regEx = "";
            // Case-insensitive match over the whole address.
            Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
            ret = p.matcher(sEmail).matches();
        }
        return ret;
    }

    public static String formatPhone(String paramString)
    {
        String str;
        if (TextUtils.isEmpty(paramString))
        {
            str = "";
        }
        else if (paramString.length() == 11)
        {
            StringBuilder localStringBuilder = new StringBuilder(13);
            localStringBuilder.append(paramString);
            localStringBuilder.insert(3, " ");
            // Index 8 already counts the space inserted at 3, so the second space lands after the
            // seventh original character.
            localStringBuilder.insert(8, " ");
            str = localStringBuilder.toString();
        }
        else
        {
            str = paramString;
        }
        return str;
    }

    public static String toStringOrEmpty(CharSequence paramCharSequence)
    {
        String str;
        if (paramCharSequence == null)
            str = "";
        else
            str = paramCharSequence.toString();
        return str;
    }

    public static String trimToEmpty(CharSequence paramCharSequence)
    {
        String str;
        if (paramCharSequence == null)
            str = "";
        else
            str = paramCharSequence.toString().trim();
        return str;
    }
}
