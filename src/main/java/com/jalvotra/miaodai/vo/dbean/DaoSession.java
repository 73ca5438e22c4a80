package com.jalvotra.miaodai.vo.dbean;

import android.database.sqlite.SQLiteDatabase;

import com.jalvotra.miaodai.mode.remote.result.UserInfo;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The app's greenDAO session: one DAO per table (written by hand in the generator's form).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig photoInfoDaoConfig;
    private final DaoConfig userActionLogDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final DBeanPhotoInfoDao dBeanPhotoInfoDao;
    private final DBeanUserActionLogDao dBeanUserActionLogDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        photoInfoDaoConfig = daoConfigMap.get(DBeanPhotoInfoDao.class).clone();
        photoInfoDaoConfig.initIdentityScope(type);
        userActionLogDaoConfig = daoConfigMap.get(DBeanUserActionLogDao.class).clone();
        userActionLogDaoConfig.initIdentityScope(type);
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        dBeanPhotoInfoDao = new DBeanPhotoInfoDao(photoInfoDaoConfig, this);
        dBeanUserActionLogDao = new DBeanUserActionLogDao(userActionLogDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        registerDao(DBeanPhotoInfo.class, dBeanPhotoInfoDao);
        registerDao(DBeanUserActionLog.class, dBeanUserActionLogDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    public void clear() {
        photoInfoDaoConfig.getIdentityScope().clear();
        userActionLogDaoConfig.getIdentityScope().clear();
        userInfoDaoConfig.getIdentityScope().clear();
    }

    public DBeanPhotoInfoDao getDBeanPhotoInfoDao() {
        return dBeanPhotoInfoDao;
    }

    public DBeanUserActionLogDao getDBeanUserActionLogDao() {
        return dBeanUserActionLogDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }
}
