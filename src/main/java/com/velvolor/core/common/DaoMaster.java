/*
 * greenDAO master for the app database. It wraps a raw SQLiteDatabase in a StandardDatabase,
 * passes the schema version to the base class and opens DaoSession objects over the same database.
 */
package com.velvolor.core.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** greenDAO master of the app database "stepMoney.db" (schema version 1, no entities yet). */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and DevOpenHelper. Raising it makes the open helper treat an
     * existing database as needing an upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so within one session the same
        // row maps to one entity object.
        return new DaoSession(db, IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type);
    }

    /** Development helper: opens the app database (no entity tables yet). */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        /**
         * Opens the named database at SCHEMA_VERSION; with no entities, there are no tables to
         * create.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
