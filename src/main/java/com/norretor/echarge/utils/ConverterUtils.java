package com.norretor.echarge.utils;

import android.databinding.InverseMethod;

public class ConverterUtils {
    /**
     * Binding pair: toInt reverses this and throws NumberFormatException on non-numeric text.
     */
    @InverseMethod("toInt")
    public static String toString(int value) {
        return String.valueOf(value);
    }
    public static int toInt(String val) {
        return Integer.parseInt( val );
    }
}
