/*
 * Hands out the xUtils DbManager for one shared config: database threedistri.db at version 1.
 */
package com.elvatra.framework.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 本地数据库（xUtils）
 */
public class XDB {

    private static final DbManager.DaoConfig DAO_CONFIG = new DbManager.DaoConfig()
            .setDbName("threedistri.db")
            .setDbVersion(1);

    public static DbManager getDb() {
        return x.getDb(DAO_CONFIG);
    }
}
