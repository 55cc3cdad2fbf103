/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * calculateCacheSize adds both totals and scales them by 1024 into B, KB, MB or GB with one
 * decimal. cleanApplicationCache deletes everything inside both directories but keeps the
 * directories themselves.
 */
package com.norretor.echarge.manager;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存(内部和外部缓存目录)的大小计算与清理
 */
public class CacheCleanManager {

    public static String calculateCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides until the value is below 1024 or GB is reached; for example 1536000 bytes
        // becomes 1500 KB, then about 1.46 MB, printed as 1.5MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    public static void cleanApplicationCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * The external cache dir is null when there is no external storage.
     */
    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file and for a directory it cannot read, so such a
        // node counts its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first so each directory is empty when delete() runs; a failed delete is
            // ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
