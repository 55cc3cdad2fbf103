/*
 * Makes five fake cabinets at random spots near a given coordinate, with coordinates rounded to
 * six decimals by formatDouble2.
 */
package com.norretor.echarge.utils;

import com.norretor.echarge.entity.StorageCabinet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NearbyCarUtils {
    public static List<StorageCabinet> getNearByCar(double currentlatitude, double currentlongitude) {
        List<StorageCabinet> list = new ArrayList<>();
        double nowlatitude;
        double nowlongitude;
        StorageCabinet sc;
        for (int i=0; i<5; i++) {
            // Offsets lie in [-0.5, 0.5) and are scaled by 0.02 below, so points stay within 0.01
            // degree; e.g. latitude 30.0 with offset 0.25 gives 30.005.
            double randlatitude = Math.random()-0.5;
            double randlongitude = Math.random()-0.5;
            nowlatitude = formatDouble2(currentlatitude+randlatitude*0.02,6);
            nowlongitude = formatDouble2(currentlongitude+randlongitude*0.02,6);
            // Random id 0–99, so ids and names can repeat within one list.
            int id = (int)(Math.random()*100);
            sc = new StorageCabinet.Builder().id(id).name("储能柜"+id).lat(nowlatitude).lng(nowlongitude).build();
            list.add(sc);
        }
        return list;
    }

    public static double formatDouble2(double d,int point) {
        // UP rounds away from zero: 1.2345671 at scale 6 becomes 1.234568, and -1.2345671 becomes
        // -1.234568.
        BigDecimal bg = new BigDecimal(d).setScale(point, RoundingMode.UP);
        return bg.doubleValue();
    }
}
