/*
 * Empties each cache folder depth first, deleting its files and subfolders.
 */
package com.bc.gbz.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除应用的全部缓存: empties the folders CacheUtil.getTotalCacheSize measures, keeping the
     * folders themselves.
     */
    public static void clearAllCache(Context context) {
        for (File dir : CacheUtil.cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // Null for a folder that cannot be read, which is then left as it is.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            // Runs after the recursion because File.delete removes only an empty folder; a failed
            // delete is ignored.
            f.delete();
        }
    }
}
