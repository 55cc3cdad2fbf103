/*
 * Room entity and plain bean for a city row with an id, a name and float coordinates. Room fills
 * it through the public no-argument constructor and setters. App code can instead chain the nested
 * Builder, whose build() copies its four values into a new bean.
 */
package com.norretor.echarge.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Row of table city, also stored in Paper as the located city. Province rows and city rows share
 * the table; their ids differ, so cityId is the key.
 */
@Entity(tableName = "city")
public class CityBean {

    @PrimaryKey
    @NonNull
    private String cityId;
    private String cityName;
    /**
     * Float keeps about seven significant digits, so a double coordinate such as 31.2304167 reads
     * back as roughly 31.230417.
     */
    private float latitude;
    private float longitude;

    public CityBean() {
    }

    /**
     * Used by Builder.build(); the values are copied, so changing the builder later does not touch
     * a bean already built.
     */
    private CityBean(Builder builder) {
        cityId = builder.cityId;
        cityName = builder.cityName;
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    @NonNull
    public String getCityId() {
        return cityId;
    }

    public void setCityId(@NonNull String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * Unset fields stay null or 0; cityId is not checked here even though the entity requires it.
     */
    public static final class Builder {
        private String cityId;
        private String cityName;
        private float latitude;
        private float longitude;

        public Builder() {
        }

        public Builder cityId(String val) {
            cityId = val;
            return this;
        }

        public Builder cityName(String val) {
            cityName = val;
            return this;
        }

        public Builder latitude(float val) {
            latitude = val;
            return this;
        }

        public Builder longitude(float val) {
            longitude = val;
            return this;
        }

        public CityBean build() {
            return new CityBean(this);
        }
    }
}
