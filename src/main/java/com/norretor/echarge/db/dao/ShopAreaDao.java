/*
 * Room DAO that reads only the number and name columns of shop_area into ShopAreaQuery pairs.
 */
package com.norretor.echarge.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.norretor.echarge.entity.ShopAreaQuery;

import java.util.List;

@Dao
public interface ShopAreaDao {

    /**
     * One pair per area row, not de-duplicated.
     */
    @Query("SELECT city_number, city_name FROM shop_area")
    List<ShopAreaQuery> queryAreaList();
}
