/*
 * Receives the decoded message-list response for the request sent by
 * MessageManager.fetchMessageList; a cancelled response changes nothing.
 */
package unnamed;

import com.lanrovan.message.protocol.result.MessageListResult;

public class MessageListCallback extends MsgpackCallback<MessageListResult> {

    final MessageManager manager;

    public MessageListCallback(MessageManager manager) {
        this.manager = manager;
    }

    @Override
    public Class<MessageListResult> getType() {
        return MessageListResult.class;
    }

    @Override
    public void onResult(boolean cancelled, boolean success,
                         MessageListResult result, String msg) {
        if (cancelled) {
            return;
        }
        // Success with status 200 saves the messages, and the save then reloads the list. Success
        // with any other status code posts nothing and reloads nothing. A failure or a null result
        // or status takes the else branch.
        if (success && result != null && result.status != null) {
            if (result.status.code == 200) {
                new SaveMessagesTask(manager).execute(new MessageListResult[]{result});
                // The server's lastReqTime is stored under key 1, and the next fetchMessageList
                // sends it back.
                ServiceLocator.getStore().putLong(1, result.lastReqTime);
            }
        } else {
            // The error text is posted, and the stored messages are still loaded so the list is
            // filled.
            manager.store.postEvent(CommonUtils.nullToEmpty(msg));
            new LoadMessagesTask(manager).execute(new Void[0]);
        }
        // Key 5 is reset to 0 after every response that was not cancelled.
        ServiceLocator.getStore().putLong(5, 0L);
    }
}
