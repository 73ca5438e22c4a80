/*
 * Lazily creates one shared MessagePack. The synchronized getter keeps concurrent first calls from
 * creating two.
 */
package unnamed;

import org.msgpack.MessagePack;

/**
 * 此类是MessagePack的工具类, 懒加载的单例
 */
public class MessagePackHolder {
    private static MessagePack messagePack;

    public static synchronized MessagePack getMessagePack() {
        if (messagePack == null) {
            messagePack = new MessagePack();
        }
        return messagePack;
    }
}
