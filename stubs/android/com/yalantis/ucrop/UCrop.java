/*
 * Stand-in for uCrop (com.yalantis.ucrop), which the package registry here does not serve. Only
 * the members this app's photo flows call. There is no crop screen: start() copies the picked
 * image to the destination Uri and hands it back to the activity as the crop result
 * (onActivityResult with REQUEST_CROP, RESULT_OK and the destination readable by getOutput).
 * The options are accepted and not applied: the copy keeps the source's bytes.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    private static final String TAG = "UCrop";
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Copies the source to the destination, then, from the main looper, calls the activity's
     * onActivityResult(REQUEST_CROP, RESULT_OK, data with the destination) — or RESULT_CANCELED
     * with no data when the source cannot be read. Nothing is delivered to an activity that has
     * finished meanwhile.
     */
    public void start(final Activity activity) {
        boolean copied = copy(activity);
        final int resultCode = copied ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        final Intent data = copied ? new Intent().putExtra(EXTRA_OUTPUT_URI, destination) : null;
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, resultCode, data));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private boolean copy(Activity activity) {
        try (InputStream in = open(activity, source);
             OutputStream out = create(activity, destination)) {
            if (in == null || out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Cannot copy " + source + " to " + destination, e);
            return false;
        }
    }

    private static InputStream open(Activity activity, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return activity.getContentResolver().openInputStream(uri);
    }

    private static OutputStream create(Activity activity, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return activity.getContentResolver().openOutputStream(uri);
    }

    private static void deliver(Activity activity, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // onActivityResult is protected; calling it through Activity's declaration still
            // runs the activity's own override.
            Method method = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the crop result", e);
        }
    }

    /** Crop settings; accepted and kept, not applied by this stand-in. */
    public static class Options {

        private boolean circleDimmedLayer;
        private Bitmap.CompressFormat compressionFormat = Bitmap.CompressFormat.JPEG;
        private int compressionQuality = 90;

        public void setCircleDimmedLayer(boolean isCircle) {
            this.circleDimmedLayer = isCircle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.compressionFormat = format;
        }

        public void setCompressionQuality(int quality) {
            this.compressionQuality = quality;
        }
    }
}
