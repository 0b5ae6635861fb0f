/*
 * Returns the download folder path under the app cache. It uses the external cache when there is
 * one and the internal cache otherwise, and creates the folder first. The path is returned even if
 * mkdirs fails.
 */
package com.quanonix.jdq.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 下载目录：外部缓存目录（没有时用内部缓存目录）下的 download，不存在就创建。
     * FileProvider 的路径声明指向的正是这个目录。
     */
    public static String initCacheFile(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File downloadDir = new File(cacheDir, "download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadDir.getAbsolutePath();
    }
}
