package com.jalvotra.miaodai.vo.dbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalvotra.miaodai.mode.remote.result.UserInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO" keyed by uid, in the form greenDAO's generator writes (written by hand here).
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /** Properties of entity UserInfo. */
    public static class Properties {
        public final static Property Uid = new Property(0, long.class, "uid", true, "UID");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Mob = new Property(3, String.class, "mob", false, "MOB");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_INFO' (" +
                "'UID' INTEGER PRIMARY KEY NOT NULL ," +
                "'ACCOUNT' TEXT," +
                "'EMAIL' TEXT," +
                "'MOB' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.uid);
        if (entity.account != null) {
            stmt.bindString(2, entity.account);
        }
        if (entity.email != null) {
            stmt.bindString(3, entity.email);
        }
        if (entity.mob != null) {
            stmt.bindString(4, entity.mob);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.uid = cursor.getInt(offset);
        entity.account = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.email = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.mob = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        return (long) entity.uid;
    }

    @Override
    public Long getKey(UserInfo entity) {
        return entity != null ? (long) entity.uid : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
