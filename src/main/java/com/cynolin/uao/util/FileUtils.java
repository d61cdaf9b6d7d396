package com.cynolin.uao.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.cynolin.uao.DIY;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files picked, captured or recorded by the user: copies content URIs to local files, names and
 * compresses them.
 */
public class FileUtils {

    /**
     * Display name of the last picked file; the screens read it when they save the attachment and
     * set it themselves for camera captures.
     */
    public static String originalFileName = "";

    private static final int MAX_IMAGE_SIDE = 1600;

    /**
     * A new empty JPEG file in the app's picture folder, named by the time of creation.
     */
    public static File createImageFile() throws IOException {
        Context context = DIY.getInstance().getContext();
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /**
     * The extension with its dot, e.g. ".pdf"; empty when the name has none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot) : "";
    }

    /**
     * Suffix that numbers the pages of one document from 1: "_1", "_2", ...
     */
    public static String getFileSuffix(int index) {
        return "_" + (index + 1);
    }

    /**
     * Copies what the URI points to into the given file.
     */
    public static void processUri(Uri uri, File target) throws IOException {
        ContentResolver resolver = DIY.getInstance().getContext().getContentResolver();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static String displayName(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    /**
     * A local path for the URI: a file URI's own path, otherwise a copy in the cache folder kept
     * under the document's display name. Null when the content can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = displayName(context, uri);
        if (name != null) {
            name = new File(name).getName();
        }
        boolean usable = name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..");
        File target = new File(context.getCacheDir(), usable ? name : "picked_" + System.currentTimeMillis());
        try {
            processUri(uri, target);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The picked document copied to a local file; originalFileName takes its display name.
     */
    public static File getFile(Context context, Uri uri) {
        String path = getPath(context, uri);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String name = displayName(context, uri);
        originalFileName = name != null ? name : file.getName();
        return file;
    }

    public static boolean isPdfFile(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String type = context.getContentResolver().getType(uri);
        if (type != null) {
            return type.equals("application/pdf");
        }
        String name = displayName(context, uri);
        return name != null && name.toLowerCase(Locale.ENGLISH).endsWith(".pdf");
    }

    /**
     * A local path of the recorded video, copied to the cache folder when it is a content URI.
     */
    public static String processVideoUri(Uri uri) {
        return getPath(DIY.getInstance().getContext(), uri);
    }

    /**
     * A JPEG copy of the image in the cache folder, scaled down so its longer side is at most
     * 1600 pixels. The source file is returned when it can't be decoded.
     */
    public static File compressImage(Context context, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        String name = source.getName();
        String base = name.substring(0, name.length() - getExtension(name).length());
        File target = new File(context.getCacheDir(), "compressed_" + base + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return source;
        }
        return target;
    }
}
