/*
 * Holds just a city number and name, with field names matching ShopArea's city columns. There are
 * no null annotations, so either field may be null.
 */
package com.norretor.echarge.entity;

public class ShopAreaQuery {

    private String city_number;
    private String city_name;

    public String getCity_number() {
        return city_number;
    }

    public void setCity_number(String city_number) {
        this.city_number = city_number;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
