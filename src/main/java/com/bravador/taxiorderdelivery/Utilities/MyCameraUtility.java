/*
 * Shows a bottom sheet with gallery and camera choices. Each choice checks its permission, then
 * either starts the matching activity for a result or asks for the permission. takePhoto stores
 * the target file in the static currentPhotoPath before the camera opens. The result handler must
 * read it after the camera result and before another takePhoto replaces it. fixRotate works on
 * that path and a bitmap decoded from it.
 */
package com.bravador.taxiorderdelivery.Utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.bravador.taxiorderdelivery.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;

/**
 * Picks an image from the gallery or takes a photo, started on the activity. The results arrive in
 * onActivityResult with 700 (gallery, the image in the data) or 600 (camera, the photo at
 * currentPhotoPath). Without permission it asks first, with 400 (gallery) or 500 (camera).
 */
public class MyCameraUtility {

    public static final int GALLERY_REQUEST = 700;
    public static final int CAMERA_REQUEST = 600;
    public static final int GALLERY_PERMISSION_REQUEST = 400;
    public static final int CAMERA_PERMISSION_REQUEST = 500;

    /**
     * Static, so all activities share it. It stays empty until the first takePhoto and is
     * overwritten by each later call.
     */
    public static String currentPhotoPath = "";

    public static void showImageOptionsBottomSheet(Activity activity, FragmentManager fragmentManager) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.view_image_options);
        // Both handlers dismiss the sheet first, so it closes whether the picker opens or the
        // permission prompt appears. After a prompt, nothing here retries the action; the
        // activity's permission result gets 400 or 500.
        dialog.findViewById(R.id.tvGallery).setOnClickListener(v -> {
            dialog.dismiss();
            if (granted(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
                chooseImageFromGallary(activity);
            else
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_REQUEST);
        });
        dialog.findViewById(R.id.tvCamera).setOnClickListener(v -> {
            dialog.dismiss();
            if (granted(activity, Manifest.permission.CAMERA))
                takePhoto(activity);
            else
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        });
        dialog.show();
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void chooseImageFromGallary(Activity activity) {
        // ACTION_PICK on the external images collection returns the chosen image's content URI as
        // the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, GALLERY_REQUEST);
    }

    public static void takePhoto(Activity activity) {
        // Photos go in a Pictures folder under the app's private files directory. mkdirs returns
        // false when the folder already exists, and the result is ignored.
        File pictures = new File(activity.getFilesDir(), "Pictures");
        pictures.mkdirs();
        File photo = new File(pictures, "JPEG_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a FileProvider content URI whose authority is the package name plus
        // .fileprovider. getUriForFile throws IllegalArgumentException unless such a provider is
        // declared and covers this directory.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Returns the photo turned upright by its EXIF orientation, or the bitmap itself when the file
     * has none or cannot be read.
     */
    public static Bitmap fixRotate(String path, Bitmap bitmap) {
        int degrees;
        try {
            // A missing tag reads as ORIENTATION_NORMAL. It takes the default branch, as do the
            // mirrored orientations, and the same bitmap object is returned.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            Log.e("MyCameraUtility", "no orientation for " + path);
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new filtered bitmap. At 90 or 270 degrees width and height swap, so a 4000 by
        // 3000 photo comes back 3000 by 4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
