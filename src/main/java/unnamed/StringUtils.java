/*
 * Static text helpers built on TextUtils: null-safe emptiness and blank checks, zero-padding to a
 * fixed length, the last path segment, trimming and a loose e-mail pattern test. Most helpers
 * treat null as empty text.
 */
package unnamed;

import android.text.TextUtils;

public class StringUtils {

	private final static String[] WEIGHTS = new String[] { "7", "9", "10", "5",
		"8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2"};

	private final static String[] CHECK_CODES = new String[] { "1", "0", "x",
		"9", "8", "7", "6", "5", "4", "3", "2"};

	/**
	 * 将字符串调整为固定长度：不足时在前面补0，超出时截取后length位，相等时原样返回
	 * 
	 * @param value
	 *            要调整的字符串，为null时按空字符串处理
	 * @param length
	 *            目标长度
	 * @return 长度为length的字符串
	 */
	public static String fixedLength(String value, int length) {
		value = nullToEmpty(value);
		// Examples: ("42", 5) becomes "00042", ("123456", 4) keeps the last four characters,
		// "3456", and a null value with length 3 gives "000".
		if (value.length() == length) { return value; }
		// 有多余的位数
		if (value.length() > length) { return (value.substring(value.length()
				- length)); }
		// 做0补齐操作
		StringBuilder sb = new StringBuilder();
		length = length - value.length();
		while (length > 0) {
			// append(0) adds the character '0', because StringBuilder.append(int) writes the
			// decimal digits.
			sb.append(0);
			length--;
		}
		return sb.append(value).toString();
	}

	/**
	 * 当字符串为null时，我们希望用空白字符串转化它，这是一个比较高频率的操作，同样用于简化代码
	 * 
	 * @param str
	 *            需要转换判断的字符串
	 * @return 当str不为null时返回str自身， 否则返回empty的字符串
	 */
	public static String nullToEmpty(String str) {
		return (str == null) ? "" : str;
	}

	/**
	 * 判断文本是否为null或空字符串""
	 * 
	 * @param cs
	 *            要判断的字符串
	 * @return 字符串为null或长度为0返回true，否则返回false
	 */
	public static boolean isEmpty(CharSequence cs) {
		return TextUtils.isEmpty(cs);
	}

	/**
	 * 判断字符串是否为null或只包含空白符
	 * 
	 * @param str
	 *            要判断的字符串
	 * @return 字符串为null或去掉首尾空白后为空返回true，否则返回false
	 */
	public static boolean isBlankString(String str) {
		// Trimming first makes whitespace-only text count as blank, so "  " is blank while " a "
		// is not.
		return isEmpty((str != null) ? str.trim() : null);
	}

	/**
	 * 判断文本是否不为null且不为空字符串""
	 * 
	 * @param cs
	 *            要判断的字符串
	 * @return 字符串为null或长度为0返回false，否则返回true
	 */
	public static boolean isNotEmpty(CharSequence cs) {
		return !isEmpty(cs);
	}

	/**
	 * 判断字符串是否包含非空白字符
	 * 
	 * @param str
	 *            要判断的字符串
	 * @return 字符串包含非空白字符返回true，否则返回false
	 */
	public static boolean isNotBlank(String str) {
		return !isBlankString(str);
	}

	/**
	 * 快速判断两个字符串是否是同一个
	 * 
	 * @param a
	 *            要比较的字符串A
	 * @param b
	 *            要比较的字符串B
	 * @return 两个字符串相等返回true，否则false
	 */
	public static boolean equalsText(CharSequence a, CharSequence b) {
		// Compares content and treats two nulls as equal.
		return TextUtils.equals(a, b);
	}

	public static String lastPathSegment(String path) {
		// Keeps everything after the last slash, so "a/b/c.png" gives "c.png". A string with no
		// slash comes back whole, since lastIndexOf returns -1, and a trailing slash gives "".
		return isEmpty(path) ? "" : path
			.substring((path.lastIndexOf("/") + 1));
	}

	/** The text without surrounding blanks; null as "". */
	public static String normalize(String str) {
		return str == null ? "" : str.trim();
	}

	/** Whether the text looks like an e-mail address (name@domain.tld). */
	public static boolean isEmail(String str) {
		// matches requires the whole string to fit. The part after @ needs at least one dot, so a
		// bare host name fails.
		return str != null && str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
