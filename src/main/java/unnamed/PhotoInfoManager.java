/*
 * Wraps the greenDAO table of loan material photos. Every query is built from the session's
 * DBeanPhotoInfoDao and is usually filtered by type and aid, and rows can also be found by file
 * path or upload token. save keeps one row per slot by deleting before inserting, and deletes go
 * straight to the database.
 */
package unnamed;

import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfoDao;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfoDao.Properties;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * The photo table: loan material photos and thumbnails by type, aid and grid position.
 */
public class PhotoInfoManager {

    private static final PhotoInfoManager INSTANCE = new PhotoInfoManager();

    public static PhotoInfoManager getInstance() {
        return INSTANCE;
    }

    private DBeanPhotoInfoDao dao() {
        // Fetched on every call, so the manager always uses the current session of AppContext's
        // database manager.
        return AppContext.getDatabaseManager().getDaoSession().getDBeanPhotoInfoDao();
    }

    private QueryBuilder<DBeanPhotoInfo> byTypeAndAid(String type, String aid) {
        QueryBuilder<DBeanPhotoInfo> qb = dao().queryBuilder().where(Properties.Type.eq(type));
        // A null aid matches rows whose aid is NULL; an SQL equality test would match none of
        // them.
        return aid == null ? qb.where(Properties.Aid.isNull()) : qb.where(Properties.Aid.eq(aid));
    }

    /** Stores a photo in its slot, replacing what the slot (type, aid, position, thumbnail or not) held. */
    public void save(DBeanPhotoInfo info) {
        // The delete runs first so that the insert never leaves two rows in one slot. Entities
        // already loaded stay attached to the session.
        byTypeAndAid(info.getType(), info.getAid())
                .where(Properties.Position.eq(info.getPosition()), Properties.IsThumbnail.eq(info.getIsThumbnail()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao().insert(info);
    }

    public void update(DBeanPhotoInfo info) {
        dao().update(info);
    }

    public List<DBeanPhotoInfo> findPhotos(String type, String aid, boolean thumbnails) {
        return findPhotos(type, aid, thumbnails, false);
    }

    /** The photos (or thumbnails) of one type and aid, in grid order. */
    public List<DBeanPhotoInfo> findPhotos(String type, String aid, boolean thumbnails, boolean singleMode) {
        // Ties on position fall back to the row id, so the order stays stable.
        return byTypeAndAid(type, aid).where(Properties.IsThumbnail.eq(thumbnails))
                .orderAsc(Properties.Position, Properties.Id).list();
    }

    public List<DBeanPhotoInfo> findByTypeAndAid(String type, String aid) {
        return byTypeAndAid(type, aid).list();
    }

    public DBeanPhotoInfo findByPath(String path) {
        List<DBeanPhotoInfo> list = dao().queryBuilder().where(Properties.Path.eq(path)).limit(1).list();
        // When several rows share a path, only one is returned; null when there is none.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DBeanPhotoInfo> findByToken(String token) {
        return dao().queryBuilder().where(Properties.Token.eq(token)).list();
    }

    public void deleteByTypeAndAid(String type, String aid) {
        byTypeAndAid(type, aid).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByPath(String path) {
        dao().queryBuilder().where(Properties.Path.eq(path)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void updatePosition(String path, int position) {
        // Unknown paths are ignored, and only the row that findByPath returns is moved.
        DBeanPhotoInfo info = findByPath(path);
        if (info != null) {
            info.setPosition(position);
            dao().update(info);
        }
    }
}
