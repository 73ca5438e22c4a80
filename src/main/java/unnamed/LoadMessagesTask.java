/*
 * Reads every stored message from the ActiveAndroid table on a background thread, highest id
 * first. On the main thread it posts the whole list as an add-message event. Because it runs after
 * each save and after each failed fetch, listeners receive the complete stored list, not only the
 * new items.
 */
package unnamed;

import android.os.AsyncTask;

import com.activeandroid.query.Select;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;

import java.util.List;

class LoadMessagesTask extends AsyncTask {
    final MessageManager owner;

    LoadMessagesTask(MessageManager owner) {
        this.owner = owner;
    }

    protected List<DaoMessage> loadMessages(Void... voids) {
        return new Select()
                .from(DaoMessage.class)
                .orderBy("id DESC")
                .execute();
    }

    protected void onMessagesLoaded(List<DaoMessage> ms) {
        owner.store.postEvent("actionTypeAddMessage", ms);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMessages((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object messages) {
        onMessagesLoaded((List<DaoMessage>) messages);
    }
}
