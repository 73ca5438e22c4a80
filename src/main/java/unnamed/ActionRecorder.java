/*
 * Records user actions by integer key in two places: a Flurry analytics event, skipped in debug
 * builds, and a row in the local action-log table that SyncManager.uploadLogs later sends.
 * recordAction and recordActionWithInfo look the key up in two tables that the private constructor
 * of the eagerly created singleton fills once. typeCodes gives the type code that is stored, and
 * flurryNames gives the event name. A key missing from typeCodes is never persisted, and a key
 * missing from flurryNames is never reported. saveAction skips both tables: it stores the key
 * itself and derives the event name from it.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.jalvotra.miaodai.vo.dbean.DBeanUserActionLog;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;

/**
 * 统计用户行为
 */
public class ActionRecorder {

    /**
     * Built when the class loads, and its constructor fills both tables, so the static lookups
     * below always see populated maps.
     */
    private static final ActionRecorder INSTANCE = new ActionRecorder();

    /**
     * Maps an action key to its Flurry event name; a missing key yields null, which reportFlurry
     * treats as "don't report".
     */
    private final SparseArray<String> flurryNames = new SparseArray<String>();
    /**
     * Maps an action key to the stored type code; SparseIntArray.get returns 0 for a missing key,
     * which persistAction treats as "don't store".
     */
    private final SparseIntArray typeCodes = new SparseIntArray();

    private static int getTypeCode(int key) {
        return INSTANCE.typeCodes.get(key);
    }

    private static String getFlurryName(int key) {
        return INSTANCE.flurryNames.get(key);
    }

    /** 记录用户行为 */
    public static void recordAction(int key) {
        reportFlurry(key);
        persistAction(key, null);
    }

    /**
     * type is sent as the Flurry "type" parameter and also stored as the row's info; an empty type
     * falls back to a plain event with no parameters.
     */
    public static void recordActionWithInfo(int key, String type) {
        reportFlurryWithInfo(key, type);
        persistAction(key, type);
    }

    /**
     * Reports nothing in debug builds or for keys with no entry in flurryNames.
     */
    private static void reportFlurry(int key) {
        if (!AppContext.isDebug()) {
            final String flurryName = getFlurryName(key);
            if (!StringUtils.isEmpty(flurryName)) {
                FlurryAgent.logEvent(flurryName);
                Log.i("ActionRecord", "flurry { type = " + flurryName + " }");
            }
        }
    }

    /**
     * Stores key as the type code and derives the event name by subtracting 6000, so key 6012 is
     * stored as 6012 and reported as "flurry_12". Unlike persistAction, it does not check the key
     * against either table.
     */
    public static void saveAction( int key, String type) {
        final DBeanUserActionLog log = new DBeanUserActionLog();
        log.setType(key);
        log.setInfo(type);
        // Time is stored in whole seconds since the epoch, not milliseconds.
        log.setTime(System.currentTimeMillis() / 1000L);
        final long uid = AppContext.getAppComponent().getSessionManager().getCache().getUid();
        // The uid is set only when a user id is known (greater than 0); otherwise the row keeps
        // the bean's default uid.
        if (uid > 0)
            log.setUid(uid);
        AppContext.getDatabaseManager().getDaoSession().getDBeanUserActionLogDao().insert(log);
        Log.i("ActionRecord", "examplesoft { key = " + key + ", type = " + type + ", time = " + log.getTime() + ", uid = " + uid + " }");

        if (!AppContext.isDebug()) {
            final String name = "flurry_" + (key - 6000);
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("type", type);
            FlurryAgent.logEvent(name, parameters);
            Log.i("ActionRecord", "flurry { key = " + name + ", type = " + type + " }");
        }
    }

    /**
     * An empty type goes through reportFlurry, so the event is still sent without parameters when
     * the key has a name.
     */
    private static void reportFlurryWithInfo(int key, String type) {
        if (!AppContext.isDebug()) {
            if (StringUtils.isEmpty(type)) {
                reportFlurry(key);
            } else {
                final String name = getFlurryName(key);
                if (!StringUtils.isEmpty(name)) {
                    HashMap<String, String> parameters = new HashMap<String, String>();
                    parameters.put("type", type);
                    FlurryAgent.logEvent(name, parameters);
                    Log.i("ActionRecord", "flurry { key = " + name + ", type = " + type + " }");
                }
            }
        }
    }

    /**
     * Example: key 12 maps to type code 6012, which is stored; key 28 has no entry, get returns 0
     * and no row is written.
     */
    private static void persistAction(int key, String type) {
        int typeCode = getTypeCode(key);
        if (typeCode > 0) {
            final DBeanUserActionLog log = new DBeanUserActionLog();
            log.setType(typeCode);
            log.setInfo(type);
            log.setTime(System.currentTimeMillis() / 1000L);
            final long uid = AppContext.getAppComponent().getSessionManager().getCache().getUid();
            if (uid > 0)
                log.setUid(uid);
            AppContext.getDatabaseManager().getDaoSession().getDBeanUserActionLogDao().insert(log);
            Log.i("ActionRecord", "examplesoft { key = " + typeCode + ", type = " + type + ", time = " + log.getTime() + ", uid = " + uid + " }");
        }
    }

    private ActionRecorder() {
        initTypeCodes();
        initFlurryNames();
    }

    /**
     * Covers keys 1–27, 30, 31, 36, 50, 56, 234, 235, 278, 285–293 and 297–299, each mapped to
     * 6000 plus the key. append falls back to an ordinary put when a key is smaller than the last
     * one, so 50 after 56 still ends up in sorted order.
     */
    private void initTypeCodes() {
        typeCodes.append(1, 6001);
        typeCodes.append(2, 6002);
        typeCodes.append(3, 6003);
        typeCodes.append(4, 6004);
        typeCodes.append(5, 6005);
        typeCodes.append(6, 6006);
        typeCodes.append(7, 6007);
        typeCodes.append(8, 6008);
        typeCodes.append(9, 6009);
        typeCodes.append(10, 6010);
        typeCodes.append(11, 6011);
        typeCodes.append(12, 6012);
        typeCodes.append(13, 6013);
        typeCodes.append(14, 6014);
        typeCodes.append(15, 6015);
        typeCodes.append(16, 6016);
        typeCodes.append(17, 6017);
        typeCodes.append(18, 6018);
        typeCodes.append(19, 6019);
        typeCodes.append(20, 6020);
        typeCodes.append(21, 6021);
        typeCodes.append(22, 6022);
        typeCodes.append(23, 6023);
        typeCodes.append(24, 6024);
        typeCodes.append(25, 6025);
        typeCodes.append(26, 6026);
        typeCodes.append(27, 6027);

        typeCodes.append(30, 6030);
        typeCodes.append(31, 6031);

        typeCodes.append(36, 6036);

        typeCodes.append(56, 6056);

        typeCodes.append(50, 6050);

        typeCodes.append(234, 6234);
        typeCodes.append(235, 6235);

        typeCodes.append(278, 6278);

        typeCodes.append(285, 6285);
        typeCodes.append(286, 6286);
        typeCodes.append(287, 6287);
        typeCodes.append(288, 6288);
        typeCodes.append(289, 6289);
        typeCodes.append(290, 6290);
        typeCodes.append(291, 6291);
        typeCodes.append(292, 6292);
        typeCodes.append(293, 6293);
        typeCodes.append(297, 6297);
        typeCodes.append(298, 6298);
        typeCodes.append(299, 6299);
    }

    /**
     * Uses the same key set as initTypeCodes, each named "flurry_" followed by the key, so a key
     * is reported exactly when it is also persisted.
     */
    private void initFlurryNames() {
        flurryNames.append(1, "flurry_1");
        flurryNames.append(2, "flurry_2");
        flurryNames.append(3, "flurry_3");
        flurryNames.append(4, "flurry_4");
        flurryNames.append(5, "flurry_5");
        flurryNames.append(6, "flurry_6");
        flurryNames.append(7, "flurry_7");
        flurryNames.append(8, "flurry_8");
        flurryNames.append(9, "flurry_9");
        flurryNames.append(10, "flurry_10");
        flurryNames.append(11, "flurry_11");
        flurryNames.append(12, "flurry_12");
        flurryNames.append(13, "flurry_13");
        flurryNames.append(14, "flurry_14");
        flurryNames.append(15, "flurry_15");
        flurryNames.append(16, "flurry_16");
        flurryNames.append(17, "flurry_17");
        flurryNames.append(18, "flurry_18");
        flurryNames.append(19, "flurry_19");
        flurryNames.append(20, "flurry_20");
        flurryNames.append(21, "flurry_21");
        flurryNames.append(22, "flurry_22");
        flurryNames.append(23, "flurry_23");
        flurryNames.append(24, "flurry_24");
        flurryNames.append(25, "flurry_25");
        flurryNames.append(26, "flurry_26");
        flurryNames.append(27, "flurry_27");

        flurryNames.append(30, "flurry_30");
        flurryNames.append(31, "flurry_31");

        flurryNames.append(36, "flurry_36");

        flurryNames.append(56, "flurry_56");

        flurryNames.append(50, "flurry_50");

        flurryNames.append(234, "flurry_234");
        flurryNames.append(235, "flurry_235");

        flurryNames.append(278, "flurry_278");

        flurryNames.append(285, "flurry_285");
        flurryNames.append(286, "flurry_286");
        flurryNames.append(287, "flurry_287");
        flurryNames.append(288, "flurry_288");
        flurryNames.append(289, "flurry_289");
        flurryNames.append(290, "flurry_290");
        flurryNames.append(291, "flurry_291");
        flurryNames.append(292, "flurry_292");
        flurryNames.append(293, "flurry_293");
        flurryNames.append(297, "flurry_297");
        flurryNames.append(298, "flurry_298");
        flurryNames.append(299, "flurry_299");
    }
}
