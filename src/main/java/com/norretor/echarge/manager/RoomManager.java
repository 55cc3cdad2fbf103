/*
 * Gives access to two Room databases through one instance: a shop-area database opened through
 * RoomAsset, and an app database of city rows built with plain Room. Each database and each DAO is
 * created on first use and then kept in a field. The public methods only forward to the DAOs. The
 * app database builder does not call allowMainThreadQueries, so Room rejects the city calls on the
 * main thread.
 */
package com.norretor.echarge.manager;

import android.arch.persistence.room.Room;

import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.db.AppDatabase;
import com.norretor.echarge.db.ShopDatabase;
import com.norretor.echarge.db.dao.CityDao;
import com.norretor.echarge.db.dao.ShopAreaDao;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.ShopAreaQuery;
import com.mg.composition.android.db.RoomAsset;

import java.util.List;

/**
 * @filename RoomManager.java
 * @description 用来处理内置的数据库
 */
public class RoomManager {

    private static final String DB_APP_NAME = "app.sqlite";
    private static final String DB_SHOP_NAME = "shop_area.sqlite";

    private ShopAreaDao shopAreaDao;
    private CityDao cityDao;

    private ShopDatabase shopDatabase;
    private AppDatabase appDatabase;

    /**
     * Holder idiom. The instance is built when the holder class is first loaded, which happens on
     * the first newInstance call, and class loading creates it only once.
     */
    private static class SingletonHolder {
        public static RoomManager instance = new RoomManager();
    }

    private RoomManager() {

    }

    public static RoomManager newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Created on the first call and cached afterwards. It uses the application context, not an
     * activity, as the Context behind the database.
     */
    private ShopDatabase getShopDatabase() {
        if (shopDatabase == null) {
            // Opened with RoomAsset instead of Room; this is the only difference from how
            // getAppDatabase builds its database.
            shopDatabase = RoomAsset.databaseBuilder(ProjectApplication.getApplication(), ShopDatabase.class, DB_SHOP_NAME).build();
        }
        return shopDatabase;
    }

    private AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(ProjectApplication.getApplication(), AppDatabase.class, DB_APP_NAME).build();
        }
        return appDatabase;
    }

    private ShopAreaDao getShopAreaDao() {
        if (shopAreaDao == null) {
            // The DAO comes from the cached database, so the first DAO call also triggers building
            // the database.
            shopAreaDao = getShopDatabase().shopAreaDao();
        }
        return shopAreaDao;
    }

    private CityDao getCityDao() {
        if (cityDao == null) {
            cityDao = getAppDatabase().cityDao();
        }
        return cityDao;
    }

    public List<ShopAreaQuery> queryAreaList() {
        return getShopAreaDao().queryAreaList();
    }

    public void insertCityList(List<CityBean> cityBeans) {
        getCityDao().insertCityList(cityBeans);
    }

    public List<CityBean> queryCityList() {
        return getCityDao().queryCityList();
    }

    public CityBean queryCityByCityName(String cityName) {
        return getCityDao().queryCityByName(cityName);
    }

    public long queryCityCount() {
        return getCityDao().queryCityCount();
    }

    /**
     * Passes back the int result of the DAO's update unchanged.
     */
    public int updateCityLocation(double latitude, double longitude, String cityName) {
        return getCityDao().updateCityLocation(latitude, longitude, cityName);
    }

}
