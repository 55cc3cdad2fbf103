/*
 * Room database over the single ShopArea entity at schema version 1, with no schema file exported;
 * its one DAO reads the area rows.
 */
package com.norretor.echarge.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.norretor.echarge.db.dao.ShopAreaDao;
import com.norretor.echarge.entity.ShopArea;

/**
 * The prepackaged area database (assets/databases/shop_area.sqlite), opened through RoomAsset.
 */
@Database(entities = {ShopArea.class}, version = 1, exportSchema = false)
public abstract class ShopDatabase extends RoomDatabase {

    public abstract ShopAreaDao shopAreaDao();
}
