package com.norretor.echarge.utils;

import android.widget.Toast;

import com.norretor.echarge.ProjectApplication;

/**
 * Short toasts on the application context, so callers need no Context.
 */
public class ToastUtils {

    public static void showShort(String text) {
        Toast.makeText(ProjectApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(ProjectApplication.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
