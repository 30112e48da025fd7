/*
 * Gives a directory path for pictures and writes a bitmap to a given path. The directory is the
 * app's external Pictures folder, or a Pictures folder under internal files when external storage
 * gives none.
 */
package com.velvolor.uroi.adcore;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app saves its pictures (its own pictures folder), and saving a bitmap there as JPEG.
 */
public class ImageStorage {

    public static String getImageDir() {
        File dir = AppContextHolder.getContext().getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(AppContextHolder.getContext().getFilesDir(), "Pictures");
        }
        return dir.getAbsolutePath();
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 90; the result is compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Opening, writing or closing the file failed.
            return false;
        }
    }
}
