/*
 * A session over the app database. With no entity DAOs yet, it only passes the database to
 * AbstractDaoSession.
 */
package com.velvolor.core.common;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** greenDAO session over the app database; it holds a DAO for each entity (none yet). */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
    }
}
