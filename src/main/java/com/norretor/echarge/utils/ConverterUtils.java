package com.norretor.echarge.utils;

import android.databinding.InverseMethod;

public class ConverterUtils {
    /**
     * Binding pair: toInt reverses this and reads empty or non-numeric text as 0.
     */
    @InverseMethod("toInt")
    public static String toString(int value) {
        return String.valueOf(value);
    }
    public static int toInt(String val) {
        try {
            return Integer.parseInt( val );
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
