/*
 * Mutable pair of begin and end time strings for one range.
 */
package com.norretor.echarge.entity;

/**
 * One peak or valley range; both times have the form "HH:mm".
 */
public class TimeRangeBean {

    private String beginTime;
    private String endTime;

    /**
     * Neither value is checked, so a malformed or null time is stored as given.
     */
    public TimeRangeBean(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
