/*
 * Simulates a network call: getDelayPost stores a callback and a point, then posts a handler
 * message after a random 0–1299 ms delay. Delays above 1000 ms end in onFailed, shorter ones in
 * onSuccess with five random cabinets from NearbyCarUtils around the point. stop drops the
 * callback so a pending message delivers nothing, and destory removes queued messages outright.
 */
package com.norretor.echarge.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.norretor.echarge.entity.StorageCabinet;

import java.util.List;

/**
 * 模拟网络延迟
 */
public class DelayTest {
    /**
     * Replaced on every call, so a message still pending from an earlier call reports to the
     * latest callback and point.
     */
    public OnCallBack callBack;
    private LatLonPoint latLonPoint;

    public void getDelayPost(LatLonPoint latLonPoint,OnCallBack callBack) {
        this.callBack = callBack;
        this.latLonPoint = latLonPoint;
        // Example: 1200 gives a failure after 1.2 s and 400 a success after 0.4 s; 299 of the 1300
        // possible values fail.
        long num = (long)(Math.random()*1300);
        Log.e("测试代码","测试代码时间="+num);
        if (num > 1000) {
            handler.sendEmptyMessageDelayed(0, num);
        } else {
            handler.sendEmptyMessageDelayed(1,num);
        }
    }

    public void stop() {
        callBack = null;
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses the Looper of the thread that creates the instance, so callbacks run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            } else if (msg.what == 1) {
                if (callBack != null) {
                    // Needs a non-null point from getDelayPost by the time the message is handled.
                    List<StorageCabinet> list = NearbyCarUtils.getNearByCar(latLonPoint.getLatitude(),latLonPoint.getLongitude());
                    callBack.onSuccess(list);
                }
            }
        }
    };

    public interface OnCallBack {
        void onSuccess(List<StorageCabinet> data);

        void onFailed();
    }
}
