/* Replacement for RoomAsset (com.mg.composition.android.db), written from this app's one call
   (RoomManager): copies assets/databases/<name> into the app's database path on first use, then
   hands on to Room.databaseBuilder. */
package com.mg.composition.android.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RoomAsset {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        File dbFile = context.getDatabasePath(name);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open("databases/" + name);
                 OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot copy asset database " + name, e);
            }
        }
        return Room.databaseBuilder(context, klass, name);
    }
}
