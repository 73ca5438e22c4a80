/*
 * Reversible nibble-wise XOR scrambling of strings against KEY, encoded as hex. encrypt spreads
 * each byte's two nibbles over two output bytes, and decrypt rebuilds each byte from the low
 * nibbles of those two.
 */
package unnamed;

public class XorCipher
{
    private static Byte[] KEY = {};

    public static String encrypt(String msg)
    {
        String ret = null;
        if (msg != null)
        {
            byte[] data = msg.getBytes();
            int dataLen = data.length;
            int len = dataLen << 1;
            byte[] bytes = new byte[len];
            int keyLen = KEY.length;
            for (int i = 0; i < dataLen; i++)
            {
                int tbi = i << 1;
                // The output position selects the key byte, and decrypt indexes the key the same
                // way, so each nibble is unmasked by the byte that masked it.
                int k = KEY[(tbi % keyLen)];
                byte high = (byte) (k & 0x70);
                byte low = (byte) (k & 0xF);
                byte dh = (byte) (data[i] >> 4);
                byte dl = (byte) (data[i] & 0xF);
                // Key bits under 0x70 fill the upper part and the nibble XOR the key's low nibble
                // fills the rest, e.g. data 0x41 with key byte 0x23 gives 0x20 | (0x4 ^ 0x3) =
                // 0x27.
                bytes[tbi] = (byte) (high | (dh ^ low));
                k = KEY[((tbi + 1) % keyLen)];
                high = (byte) (k & 0x70);
                low = (byte) (k & 0xF);
                bytes[(tbi + 1)] = (byte) (high | (dl ^ low));
            }
            ret = HexUtils.toHexString(bytes);
        }
        return ret;
    }

    public static String decrypt(String msg)
    {
        String ret = null;
        if (msg == null)
        {
            ret = null;
        }
        else
        {
            byte[] tBytes = HexUtils.parseHex(msg);
            int dataLen = tBytes.length;
            byte[] bytes = new byte[dataLen >> 1];
            int keyLen = KEY.length;
            for (int i = 0; i < dataLen; i = i + 2)
            {
                byte low = (byte) (KEY[i % keyLen] & 0xF);
                // Upper bits are ignored: 0x27 with key low nibble 0x3 gives 0x4 back as the high
                // half.
                byte ch = (byte) ((low ^ tBytes[i] & 0xF) & 0xF);
                low = (byte) (KEY[((i + 1) % keyLen)] & 0xF);
                byte dl = (byte) ((low ^ tBytes[(i + 1)] & 0xF) & 0xF);
                bytes[(i >> 1)] = (byte) (ch << 4 | dl);
            }
            ret = new String(bytes);
        }
        return ret;
    }
}
