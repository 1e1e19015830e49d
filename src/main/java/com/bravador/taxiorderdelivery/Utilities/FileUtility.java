package com.bravador.taxiorderdelivery.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtility {

    /**
     * Writes the image as fileBaseName plus .jpg in the app files dir, overwriting any earlier
     * file of that name, and wraps it as a multipart part under paramName. Returns null when the
     * image cannot be read.
     */
    public static MultipartBody.Part getMultiPart(Context ctx,Uri path,String paramName, String fileBaseName) {

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(ctx.getContentResolver(), path);
            MyCameraUtility.fixRotate(path.getEncodedPath(),bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null)
            return null;
        // create a file to write bitmap data
        File f = new File(ctx.getApplicationContext().getFilesDir(), fileBaseName+".jpg");

        // compress the bitmap as JPEG into the file
        try {
            FileOutputStream fos = new FileOutputStream(f);
            Log.i("sadsad",bitmap.getByteCount()+"");
            // Quality 30 of 100 trades detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e("Error writing bitmap", "" + e.getMessage());
        }


        // The body reads the file when the request is written, so the file must exist until
        // upload.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        return MultipartBody.Part.createFormData(paramName, f.getName(), requestBody);
    }

}
