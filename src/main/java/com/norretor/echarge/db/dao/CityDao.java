/*
 * Room access to the city table: bulk insert, reading all rows or one by name, counting rows, and
 * writing coordinates onto a named city.
 */
package com.norretor.echarge.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.norretor.echarge.entity.CityBean;

import java.util.List;

@Dao
public interface CityDao {

    /**
     * With no conflict strategy given, a duplicate cityId makes the insert fail.
     */
    @Insert
    void insertCityList(List<CityBean> cityBeans);

    @Query("SELECT * FROM city")
    List<CityBean> queryCityList();

    /**
     * LIMIT 1 keeps the first match when names repeat; no match returns null.
     */
    @Query("SELECT * FROM city WHERE cityName = :cityName LIMIT 1")
    CityBean queryCityByName(String cityName);

    @Query("SELECT COUNT(*) FROM city")
    long queryCityCount();

    /**
     * Returns the number of rows updated.
     */
    @Query("UPDATE city SET latitude = :latitude, longitude = :longitude WHERE cityName = :cityName")
    int updateCityLocation(double latitude, double longitude, String cityName);
}
