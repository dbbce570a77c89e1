package com.elvetec.wardrobeassistant.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, album and crop for the item pictures. Camera shots and crops are files in the cache dir.
 */
public class PhotoUtil {

    private static final String AUTHORITY = "com.elvetec.wardrobeassistant.fileprovider";

    /**
     * Starts the camera for result; the picture goes to the returned Uri, since the result Intent
     * carries none.
     */
    public static Uri takePhoto(Activity activity, int requestCode) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, newCacheFile(activity));
        activity.startActivityForResult(captureIntent(uri), requestCode);
        return uri;
    }

    public static Uri takePhoto(Fragment fragment, int requestCode) {
        Uri uri = FileProvider.getUriForFile(fragment.getActivity(), AUTHORITY, newCacheFile(fragment.getActivity()));
        fragment.startActivityForResult(captureIntent(uri), requestCode);
        return uri;
    }

    /**
     * Picks one picture; read it with Matisse.obtainResult.
     */
    public static void openAlbum(Activity activity, int requestCode) {
        Matisse.from(activity).maxSelectable(1).forResult(requestCode);
    }

    public static void openAlbum(Fragment fragment, int requestCode) {
        Matisse.from(fragment).maxSelectable(1).forResult(requestCode);
    }

    /**
     * Crops to 3:4 into a new cache file; the result comes back under requestCode, read it with
     * UCrop.getOutput.
     */
    public static void corp(Uri source, Activity activity, int requestCode) {
        UCrop.of(source, Uri.fromFile(newCacheFile(activity))).withAspectRatio(3, 4).start(activity, requestCode);
    }

    public static void corp(Uri source, Fragment fragment, int requestCode) {
        UCrop.of(source, Uri.fromFile(newCacheFile(fragment.getActivity()))).withAspectRatio(3, 4)
                .start(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * File path of a picture: file:// as it is, our FileProvider's files in the cache dir, other
     * content:// through the MediaStore path or else a copy in the cache dir.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (AUTHORITY.equals(uri.getAuthority())) {
            return new File(context.getCacheDir(), uri.getLastPathSegment()).getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return path;
                }
            }
        }
        File file = newCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getPath();
    }

    /**
     * Screen width in px.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static File newCacheFile(Context context) {
        try {
            return File.createTempFile("IMG_", ".jpg", context.getCacheDir());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent captureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
