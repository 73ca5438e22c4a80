/*
 * Turns the messages of a successful list response into DaoMessage rows and saves them in one
 * ActiveAndroid transaction on a background thread. Afterwards, on the main thread, it starts
 * LoadMessagesTask so the full stored list is posted again.
 */
package unnamed;

import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;
import com.lanrovan.message.protocol.result.MessageListResult;
import com.lanrovan.message.protocol.vo.MsgVO;

import org.json.JSONException;
import org.json.JSONObject;

class SaveMessagesTask extends AsyncTask {
    final MessageManager owner;

    SaveMessagesTask(MessageManager owner) {
        this.owner = owner;
    }

    protected Void saveMessages(MessageListResult... data) {

        // Empty input, or a response without messages, skips the transaction, but onPostExecute
        // still runs and reloads the list.
        if (data == null || data.length < 1) return null;
        if (data[0] == null || data[0].messages == null) return null;

        try {
            ActiveAndroid.beginTransaction();
            for (MsgVO vo : data[0].messages) {
                saveMessage(vo);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return null;
    }

    private void saveMessage(MsgVO vo) {
        if (vo == null) return;
        DaoMessage m = new DaoMessage();
        m.title = vo.title;
        m.summary = vo.summary;
        m.createTime = vo.createTime;
        m.expireTime = vo.expireTime;
        m.srcId = vo.srcId;
        m.type = vo.type;
        m.attachment = vo.attachment;
        // Every saved row starts unread, whatever state it had before.
        m.isRead = false;
        m.nid = vo.id;

        try {
            JSONObject ext = new JSONObject(vo.attachment);
            String flag = ext.optString("flag");
            // The row counts as a promotion only when the attachment JSON has flag equal to
            // exactly "1". Attachment text that cannot be parsed makes it a normal message.
            m.isPromotion = !CommonUtils.isEmpty(flag) && flag.equals("1");
        } catch (JSONException e) {
            e.printStackTrace();
            m.isPromotion = false;
        }
        m.save();
    }

    protected void onMessagesSaved(Void nonsense) {
        new LoadMessagesTask(owner).execute(new Void[0]);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveMessages((MessageListResult[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onMessagesSaved((Void) o);
    }
}
