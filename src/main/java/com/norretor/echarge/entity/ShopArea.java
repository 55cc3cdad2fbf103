/*
 * Defines the Room table shop_area, with one row per area holding its area, city and province
 * numbers and names, keyed by area_number.
 */
package com.norretor.echarge.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "shop_area")
public class ShopArea {
    /**
     * Because area_number is the primary key, two rows cannot share it, and how a duplicate insert
     * resolves is set by the insert call, not here.
     */
    @PrimaryKey
    @NonNull
    private String area_number;
    @NonNull
    private String area_name;

    @NonNull
    private String city_number;
    @NonNull
    private String city_name;

    @NonNull
    private String province_number;
    @NonNull
    private String province_name;

    /**
     * Room reads and writes the private fields through these getters and setters, so each pair
     * must keep its field's name.
     */
    @NonNull
    public String getArea_number() {
        return area_number;
    }

    public void setArea_number(@NonNull String area_number) {
        this.area_number = area_number;
    }

    @NonNull
    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(@NonNull String area_name) {
        this.area_name = area_name;
    }

    @NonNull
    public String getCity_number() {
        return city_number;
    }

    public void setCity_number(@NonNull String city_number) {
        this.city_number = city_number;
    }

    @NonNull
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(@NonNull String city_name) {
        this.city_name = city_name;
    }

    @NonNull
    public String getProvince_number() {
        return province_number;
    }

    public void setProvince_number(@NonNull String province_number) {
        this.province_number = province_number;
    }

    @NonNull
    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(@NonNull String province_name) {
        this.province_name = province_name;
    }
}
