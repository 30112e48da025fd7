/*
 * Copies the named asset into the databases folder under the same name, skipping the copy when
 * that file already exists.
 */
package com.velvolor.core.common;

import android.content.Context;

import com.velvolor.uroi.adcore.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a database shipped in assets to the app's databases folder, once. */
public class AssetDatabaseInstaller {

    public static void install(Context context, String name) {
        File target = context.getDatabasePath(name);
        // An existing file is never overwritten, so the shipped database is copied only once and
        // later local changes are kept.
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        // The copy goes to a .tmp file first and is renamed into place only after every byte is
        // written, so a failed copy leaves no partial database at the target path.
        File tmp = new File(target.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            LogUtil.e("AssetDatabaseInstaller", name + ": " + e);
            // On a read or write error, the partial temp file is removed and the error logged; the
            // next install call tries again.
            tmp.delete();
            return;
        }
        tmp.renameTo(target);
    }
}
