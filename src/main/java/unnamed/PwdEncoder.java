/*
 * Reversible byte scrambling against KEY, with Base64 around the result. encode splits each byte
 * into its high and low nibble. It XORs each nibble with the low nibble of a key byte picked by
 * output position and ORs in that key byte's bits 4 to 6. decode masks each byte back to its low
 * nibble, XORs the key nibble away and joins each pair.
 */
package unnamed;

public abstract class PwdEncoder {
	private static Byte[] KEY = new Byte[] { '0', '0', '0', '0', '0', '0' };

	/**
	 * 得到指定字用KEY数组异或后的值
	 */
	public static String encode(String value) {
		byte[] sleft = value.getBytes();
		byte[] sright = new byte[sleft.length << 1];
		int slen = KEY.length;
		// Output byte 2i uses key index 2i mod the key length, and byte 2i+1 uses the next index.
		// Three input bytes therefore give six bytes, which Base64 writes as eight characters.
		for (int i = 0, len = sleft.length; i < len; i++) {
			Byte eightBit = KEY[(i << 1) % slen];
			Byte r = (byte) (eightBit & 0x70);
			Byte l = (byte) (eightBit & 0xf);
			Byte sl = (byte) (sleft[i] >> 4);
			Byte sr = (byte) (sleft[i] & 0xf);
			sright[i << 1] = (byte) ((l ^ sl) | r);
			Byte eightBit1 = KEY[((i << 1) + 1) % slen];
			Byte r1 = (byte) (eightBit1 & 0x70);
			Byte l1 = (byte) (eightBit1 & 0xf);
			sright[(i << 1) + 1] = (byte) ((l1 ^ sr) | r1);
		}
		return Base64Util.encode(sright);
	}

	/**
	 * 还原经encode编码后的字符串
	 */
	public static String decode(String src) {
		byte[] base64Bytes = Base64Util.decode(src);
		byte[] bytes = new byte[base64Bytes.length >> 1];
		int slen = KEY.length;
		for (int i = 0, len = base64Bytes.length; i < len; i += 2) {
			Byte l = (byte) (KEY[i % slen] & 0xf);
			Byte sl = (byte) (base64Bytes[i] & 0xf);
			Byte l1 = (byte) ((l ^ sl) & 0xf);
			Byte l2 = (byte) (KEY[(i + 1) % slen] & 0xf);
			Byte sl1 = (byte) (base64Bytes[i + 1] & 0xf);
			Byte l3 = (byte) ((l2 ^ sl1) & 0xf);
			bytes[i >> 1] = (byte) ((l1 << 4) | l3);
		}
		return new String(bytes);
	}
}
