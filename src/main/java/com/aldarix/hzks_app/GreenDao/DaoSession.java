/*
 * Holds one MessagesDao built from this session's own copy of the master's config, so each session
 * has its own identity scope. Callers get the DAO through getMessagesDao and can empty its cache
 * with clear.
 */
package com.aldarix.hzks_app.GreenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 按 greenDAO 3.3.0 生成代码的形式手写。
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messagesDaoConfig;

    private final MessagesDao messagesDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope from being shared between sessions created by the same
        // master.
        messagesDaoConfig = daoConfigMap.get(MessagesDao.class).clone();
        messagesDaoConfig.initIdentityScope(type);

        messagesDao = new MessagesDao(messagesDaoConfig, this);

        registerDao(Messages.class, messagesDao);
    }

    public void clear() {
        messagesDaoConfig.clearIdentityScope();
    }

    public MessagesDao getMessagesDao() {
        return messagesDao;
    }

}
