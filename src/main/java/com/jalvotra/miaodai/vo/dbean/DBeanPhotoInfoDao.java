/*
 * Maps DBeanPhotoInfo to the DBEAN_PHOTO_INFO SQLite table for greenDAO's AbstractDao. Properties,
 * createTable, bindValues and readEntity must agree on one column order: id, type, aid, path,
 * name, token, status, thumbnail flag, position. Bind indices are 1-based, while cursor offsets
 * count from the given offset. Inserts get their id back through updateKeyAfterInsert, and rows
 * may be updated in place.
 */
package com.jalvotra.miaodai.vo.dbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalvotra.miaodai.vo.PhotoState;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBEAN_PHOTO_INFO", in the form greenDAO's generator writes (written by hand here).
 */
public class DBeanPhotoInfoDao extends AbstractDao<DBeanPhotoInfo, Long> {

    public static final String TABLENAME = "DBEAN_PHOTO_INFO";

    /** Properties of entity DBeanPhotoInfo. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Aid = new Property(2, String.class, "aid", false, "AID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        /**
         * Declared as String because the enum is stored by name. Conversion happens in bindValues
         * and readEntity.
         */
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property IsThumbnail = new Property(7, boolean.class, "isThumbnail", false, "IS_THUMBNAIL");
        public final static Property Position = new Property(8, int.class, "position", false, "POSITION");
    }

    public DBeanPhotoInfoDao(DaoConfig config) {
        super(config);
    }

    public DBeanPhotoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, calling createTable on a table that already exists does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only IS_THUMBNAIL and POSITION are NOT NULL, matching the entity's two primitive fields.
        // The text columns accept null.
        db.execSQL("CREATE TABLE " + constraint + "'DBEAN_PHOTO_INFO' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'TYPE' TEXT," +
                "'AID' TEXT," +
                "'PATH' TEXT," +
                "'NAME' TEXT," +
                "'TOKEN' TEXT," +
                "'STATUS' TEXT," +
                "'IS_THUMBNAIL' INTEGER NOT NULL ," +
                "'POSITION' INTEGER NOT NULL );");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also deletes every stored row.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DBEAN_PHOTO_INFO'");
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        // A null value is left unbound, and after clearBindings an unbound parameter is NULL in
        // SQLite.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DBeanPhotoInfo entity) {
        // The statement is reused between entities, so old bindings must be cleared first.
        // Otherwise a null field would keep the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key unbound, so on insert SQLite assigns the next AUTOINCREMENT
            // value.
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getType());
        bindString(stmt, 3, entity.getAid());
        bindString(stmt, 4, entity.getPath());
        bindString(stmt, 5, entity.getName());
        bindString(stmt, 6, entity.getToken());
        // The enum is written by name(), so SUCCESSS is stored as the text "SUCCESSS".
        bindString(stmt, 7, entity.getStatus() == null ? null : entity.getStatus().name());
        stmt.bindLong(8, entity.getIsThumbnail() ? 1L : 0L);
        stmt.bindLong(9, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column at offset. A NULL key gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBeanPhotoInfo readEntity(Cursor cursor, int offset) {
        DBeanPhotoInfo entity = new DBeanPhotoInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBeanPhotoInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // valueOf throws IllegalArgumentException for a stored name that no constant matches. A
        // renamed or removed PhotoState therefore breaks reading that row.
        entity.setStatus(cursor.isNull(offset + 6) ? null : PhotoState.valueOf(cursor.getString(offset + 6)));
        // Any nonzero value reads as true. The column is NOT NULL, so there is no null check.
        entity.setIsThumbnail(cursor.getShort(offset + 7) != 0);
        entity.setPosition(cursor.getInt(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(DBeanPhotoInfo entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBeanPhotoInfo entity) {
        // A null entity, or one not yet inserted, gives null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao update rows in place by their key.
        return true;
    }
}
