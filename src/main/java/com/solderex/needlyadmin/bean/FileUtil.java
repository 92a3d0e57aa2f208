package com.solderex.needlyadmin.bean;

import android.content.Context;
import android.graphics.Bitmap;

import com.solderex.needlyadmin.other.OtherConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves picked and cropped pictures inside the app's own files directory
 * (files/F_Needly/f_image), where the uploads read them from.
 */
public class FileUtil {

    /**
     * Writes bitmap to files/F_Needly/f_image/name, creating the folders, and returns the file's
     * absolute path. A name ending in ".png" is written as PNG, anything else as JPEG (quality 90).
     * An existing file of that name is replaced. Throws IllegalStateException when the file
     * cannot be written.
     */
    public static String createDirectoryAndSaveFile(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getFilesDir(), OtherConstants.FOLDER + OtherConstants.IMAGE_F);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        boolean png = name.toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }
}
