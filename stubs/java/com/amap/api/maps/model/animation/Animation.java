/* Stand-in for the AMap map SDK's marker Animation (com.amap.api.maps.model.animation): holds its
   duration; the stand-in plays no animation. */
package com.amap.api.maps.model.animation;

public abstract class Animation {

    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
