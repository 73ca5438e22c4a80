package com.jalvotra.miaodai.vo.dbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBEAN_USER_ACTION_LOG", in the form greenDAO's generator writes (written by hand here).
 */
public class DBeanUserActionLogDao extends AbstractDao<DBeanUserActionLog, Long> {

    public static final String TABLENAME = "DBEAN_USER_ACTION_LOG";

    /** Properties of entity DBeanUserActionLog. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Uid = new Property(4, Long.class, "uid", false, "UID");
    }

    public DBeanUserActionLogDao(DaoConfig config) {
        super(config);
    }

    public DBeanUserActionLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DBEAN_USER_ACTION_LOG' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'TYPE' INTEGER NOT NULL ," +
                "'INFO' TEXT," +
                "'TIME' INTEGER NOT NULL ," +
                "'UID' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DBEAN_USER_ACTION_LOG'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DBeanUserActionLog entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
        stmt.bindLong(4, entity.getTime());
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBeanUserActionLog readEntity(Cursor cursor, int offset) {
        DBeanUserActionLog entity = new DBeanUserActionLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBeanUserActionLog entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(DBeanUserActionLog entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBeanUserActionLog entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
