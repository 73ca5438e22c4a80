package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotra.miaodai.vo.dbean.DaoMaster;
import com.jalvotra.miaodai.vo.dbean.DaoSession;
import com.jalvotra.miaodai.vo.dbean.UserInfoDao;

/**
 * Holds the app's greenDAO database ("miaodai-db") and its session.
 */
public class DatabaseManager {

    private final DaoSession daoSession;

    public DatabaseManager(Context context) {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "miaodai-db", null).getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public UserInfoDao getUserInfoDao() {
        return daoSession.getUserInfoDao();
    }

    /** Logs out: the whole session is cleared (SessionManager), which also calls reset(). */
    public void logout() {
        AppContext.getSessionManager().logout();
    }

    /** On logout: empties every table and forgets the cached entities. */
    public void reset() {
        daoSession.getDBeanPhotoInfoDao().deleteAll();
        daoSession.getDBeanUserActionLogDao().deleteAll();
        daoSession.getUserInfoDao().deleteAll();
        daoSession.clear();
    }
}
