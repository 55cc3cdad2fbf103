/*
 * Wraps a city number and name as an entry for the indexlib pinyin index bar.
 */
package com.norretor.echarge.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ShopAreaQueryIndex extends BaseIndexPinyinBean {
    @NonNull
    private String city_number;
    @Nullable
    private String city_name;

    @Override
    public String getTarget() {
        return city_name;
    }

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
