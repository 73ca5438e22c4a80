/*
 * Shares one MessagePack instance, created when the class loads, among all callers of
 * getMessagePack.
 */
package unnamed;

import org.msgpack.MessagePack;

public class MessagePackHolder2 {
    private static final MessagePack messagePack = new MessagePack();
    public static MessagePack getMessagePack()
    {
        return messagePack;
    }
}
