package ca.zalvorio.makeshift.utils;

import android.content.Context;

import app.roster.util.AppLog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a photo to the app's private files, replacing an earlier file of the same name.
 */
public class PhotoStorage {

    private static final String TAG = "PhotoStorage";

    public static void write(byte[] data, Context context, String fileName, int mode) {
        try (FileOutputStream out = context.openFileOutput(fileName, mode)) {
            out.write(data);
        } catch (IOException e) {
            AppLog.error(TAG, "unable to save photo " + e, e);
        }
    }
}
