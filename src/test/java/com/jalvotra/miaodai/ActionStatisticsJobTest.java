package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;

import com.jalvotra.miaodai.vo.dbean.DBeanUserActionLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ActionRecorder;
import unnamed.AppContext;

/** User-action statistics: mapped actions are stored with their 6000-range code, then uploaded and cleared. */
@RunWith(RobolectricTestRunner.class)
public class ActionStatisticsJobTest {

    @Test
    public void actionsAreRecordedThenUploaded() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
            ActionRecorder.recordAction(30);
            ActionRecorder.recordAction(28);
            ActionRecorder.recordActionWithInfo(234, "n9");
            List<DBeanUserActionLog> logs = logs();
            // Action 28 is expected to leave no row, so the rows are those of 30 and 234, in
            // recording order.
            assertEquals(2, logs.size());
            assertEquals(6030, logs.get(0).getType());
            assertEquals("n9", logs.get(1).getInfo());

            AppContext.getAppComponent().getSessionManager().getSyncManager().uploadLogs();
            // The upload runs in the background, and an empty table shows that the logs were both
            // sent and cleared.
            ValidationPhotoJobTest.waitFor(() -> logs().isEmpty());
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it running.
            server.stop();
        }
    }

    private static List<DBeanUserActionLog> logs() {
        return AppContext.getDatabaseManager().getDaoSession().getDBeanUserActionLogDao().loadAll();
    }
}
