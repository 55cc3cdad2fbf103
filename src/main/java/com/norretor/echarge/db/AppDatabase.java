package com.norretor.echarge.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.norretor.echarge.db.dao.CityDao;
import com.norretor.echarge.entity.CityBean;

/**
 * The app's own database (app.sqlite): the city table seeded from cityplist.xml.
 */
@Database(entities = {CityBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CityDao cityDao();
}
