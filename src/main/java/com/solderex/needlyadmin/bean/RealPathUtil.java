package com.solderex.needlyadmin.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a file path the uploads can open. Content Uris are copied into the
 * app's cache directory, keeping the original extension (".jpg", ".pdf", ...). A Uri that cannot
 * be read throws IllegalStateException; the callers show "Please attach Attachment".
 */
public class RealPathUtil {

    /**
     * The path of a file: Uri as it is; a content: Uri is copied into the cache and that copy's
     * path returned.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            throw new IllegalStateException("No file was picked");
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        return copyToCache(context, uri).getAbsolutePath();
    }

    /**
     * A copy of the picked document in the cache, named after the original with its extension,
     * e.g. "report.pdf" (or "doc_<time>.pdf" when the provider gives no name).
     */
    public static File createDocFile(Uri uri, Context context) {
        if (uri == null) {
            throw new IllegalStateException("No file was picked");
        }
        return copyToCache(context, uri);
    }

    private static File copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        File out = new File(dir, fileName(context, uri));
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IllegalStateException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy " + uri, e);
        }
        return out;
    }

    /** The provider's display name, else the Uri's last segment, else a time stamp, with an extension. */
    private static String fileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
                // Providers that do not answer queries fall back to the Uri itself.
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "doc_" + DateUtil.getSysDateYYYYMMDD();
        }
        // Keep only the last path element and no characters a file name cannot hold.
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[\\\\:*?\"<>|]", "_");
        if (name.lastIndexOf('.') <= 0) {
            String extension = null;
            try {
                String type = context.getContentResolver().getType(uri);
                if (type != null) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                }
            } catch (Exception ignored) {
                // No type known: the copy keeps the name without an extension.
            }
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }
}
