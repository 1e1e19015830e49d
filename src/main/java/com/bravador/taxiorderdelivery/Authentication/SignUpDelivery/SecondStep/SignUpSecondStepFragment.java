/*
 * Second sign-up step: it reads the values passed in its arguments, restores the identity picture
 * kept as Base64 text in preferences, and lets the user pick three more images through a system
 * chooser. Each picked image is copied to a cache file, shown in its preview view, and wrapped as
 * a multipart form part held in a field, next to the part built for the identity picture. The
 * button bound to gotoMain then hands control to the presenter's SignUp. onCreateView fixes the
 * order: views are bound and preferences opened before the identity image is restored, and its uri
 * is set before its part is built.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignUpSecondStepFragment extends Fragment implements SignUpSecondStepView {
    @BindView(R.id.tvTitleToolbar)
    public TextView tvTitleToolbar;
    @BindView(R.id.spBankName)
    Spinner spBankName;
    @BindView(R.id.etCarModel)
    EditText etCarModel;
    @BindView(R.id.spCarType)
    Spinner spCarType;
    @BindView(R.id.etBankAccountNumber)
    EditText etBankAccountNumber;
    @BindView(R.id.ivAddBiosLicense)
    ImageView ivAddBiosLicense;
    @BindView(R.id.ivBiosLicense)
    ImageView ivBiosLicense;
    @BindView(R.id.ivAddCarImage)
    ImageView ivAddCarImage;
    @BindView(R.id.ivCarImage)
    ImageView ivCarImage;
    @BindView(R.id.ivAddDrivingLicense)
    ImageView ivAddDrivingLicense;
    @BindView(R.id.ivDrivingLicense)
    ImageView ivDrivingLicense;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Root view inflated in onCreateView; onResume passes it to SharedClass.backFinish.
     */
    View view;
    /**
     * Values copied from the fragment arguments by getDataFromVeifyCode; a missing key leaves the
     * matching field null.
     */
    String phone, password, email, name, identityNum;
    /**
     * Request codes that onActivityResult uses to tell which of the three image pickers returned,
     * so they must stay distinct.
     */
    private static final int GALLERY_REQUEST_DRIVING = 1;
    private static final int GALLERY_REQUEST_BIOSLICENSE = 2;
    private static final int GALLERY_REQUESt_CARiMAGE = 3;
    /**
     * Upload parts built from copied image files: multipartDrivingLicense is sent as car_license,
     * multipartBiosLicense as driver_license, multipartCarImage as car_image, and
     * multipartIdintityImage as identity_image by getData. Each one stays null until its image has
     * been copied successfully.
     */
    MultipartBody.Part multipartDrivingLicense, multipartBiosLicense, multipartCarImage,multipartIdintityImage;
    SignUpSecondStepPresenter signUpSecondStepPresenter;
    SharedPreferences sharedPreferences;
    Dialog progressDialog;
    /**
     * Set to true as soon as any picker returns a result intent, even if copying that image later
     * fails.
     */
    Boolean selectedImage = false;
    /**
     * File uri of the cached identity.jpg, set by convertBitmapToUri; it stays null when
     * preferences hold no image or the write fails.
     */
    Uri identityUri;
    /**
     * Bitmaps decoded from the picked images; the previews are loaded from the uris, not from
     * these.
     */
    Bitmap drivingLicense;
    Bitmap biosLicense;
    Bitmap carImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sign_up_second_step, container, false);
        // Binding must come before any use of the @BindView fields, such as the toolbar title set
        // below.
        ButterKnife.bind(this, view);
        defineWaitingDialog();
        tvTitleToolbar.setText(R.string.completeData);
        signUpSecondStepPresenter = new SignUpSecondStepPresenter(this, this);
        // Preferences must be ready before convertBitmapToUri reads the stored image from them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        getDataFromVeifyCode();
        // Sets identityUri, which getData reads on the next line; swapping these two calls would
        // leave the identity part unbuilt.
        convertBitmapToUri();
        getData();

        return view;
    }

    /**
     * Bound by the view binding to btnLogin; it hands the sign-up to the presenter created in
     * onCreateView.
     */
    @OnClick(R.id.btnLogin)
    void gotoMain() {
        signUpSecondStepPresenter.SignUp();
    }

    /**
     * Expects the fragment to be created with an arguments bundle, since a null getArguments()
     * would throw here; keys that are absent yield null strings.
     */
    void getDataFromVeifyCode() {
        phone = getArguments().getString("phone");
        password = getArguments().getString("password");
        email = getArguments().getString("email");
        name = getArguments().getString("name");
        identityNum = getArguments().getString("identityNum");
    }

    /**
     * Shared handler for the three add buttons. Each opens a chooser for any image type and tags
     * the request with its own code, so onActivityResult knows which slot to fill. Without storage
     * permission nothing opens; the permission prompt appears instead and the user must tap again.
     */
    @OnClick({R.id.ivAddBiosLicense, R.id.ivAddCarImage, R.id.ivAddDrivingLicense})
    public void onViewClicked(View view) {
        if (isStoargePermissionGranted()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

            switch (view.getId()) {
                case R.id.ivAddBiosLicense:
                    startActivityForResult(Intent.createChooser(intent, "selected Picture"), GALLERY_REQUEST_BIOSLICENSE);
                    break;
                case R.id.ivAddCarImage:
                    startActivityForResult(Intent.createChooser(intent, "selected Picture"), GALLERY_REQUESt_CARiMAGE);

                    break;
                case R.id.ivAddDrivingLicense:
                    startActivityForResult(Intent.createChooser(intent, "selected Picture"), GALLERY_REQUEST_DRIVING);
                    break;
            }
        }
    }


    /**
     * Copies the content behind uri into a new file in the external cache and returns that file's
     * path. It returns null when the uri has no authority or the stream cannot be opened or
     * copied. An opened input stream is closed in the finally block whatever happens.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getActivity().getContentResolver().openInputStream(uri); // context needed
                File photoFile = createTemporalFileFrom(inputStream);
                filePath = photoFile.getPath();

            } catch (FileNotFoundException e) {
                // no readable file; the path stays null
            } catch (IOException e) {
                // copy failed; the path stays null
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Streams the input into a fresh temporary file in 8 KiB chunks until read returns -1; a null
     * stream creates no file and returns null.
     */
    public File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Flushing before close pushes the last chunk to disk before the stream is released.
            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    /**
     * Builds a name from the current time to the second, in the form JPEG_yyyyMMdd_HHmmss_.jpg,
     * under the external cache directory; the file is only created once something writes to it.
     */
    public File createTemporalFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        return new File(getActivity().getExternalCacheDir(), imageFileName + ".jpg");
    }

    /**
     * Fills one of three image slots according to the request code, and a result with null data is
     * ignored. Otherwise the image is copied to cache, decoded to a bitmap, shown in place of its
     * add button, and wrapped as a multipart part for that slot. If the copy fails, the slot keeps
     * its earlier part.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GALLERY_REQUEST_DRIVING:
                if (data != null) {
                    selectedImage = true;
                    final Uri driingImageUri = data.getData();
                    // The cached copy, not the content uri, becomes the upload file, because
                    // RequestBody.create here takes a File.
                    String imagePath = getImagePathFromInputStreamUri(driingImageUri);

                    if (imagePath != null) {
                        File file = new File(imagePath);
                        InputStream inputStream = null;
                        try {
                            // A second stream is opened because the copy step has already read to
                            // the end of the first one and closed it.
                            inputStream = getContext().getContentResolver().openInputStream(driingImageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        drivingLicense = BitmapFactory.decodeStream(inputStream);
                        ivDrivingLicense.setVisibility(View.VISIBLE);
                        ivAddDrivingLicense.setVisibility(View.GONE);
                        ivDrivingLicense.setImageURI(driingImageUri);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        multipartDrivingLicense = MultipartBody.Part.createFormData("car_license", file.getName(), requestBody);
                    }
                }
                break;
            case GALLERY_REQUEST_BIOSLICENSE:
                if (data != null) {
                    selectedImage = true;
                    final Uri biosLicenseUri = data.getData();
                    String imagePath = getImagePathFromInputStreamUri(biosLicenseUri);

                    if (imagePath != null) {
                        File file = new File(imagePath);
                        InputStream inputStream = null;
                        try {
                            inputStream = getContext().getContentResolver().openInputStream(biosLicenseUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        biosLicense = BitmapFactory.decodeStream(inputStream);
                        ivBiosLicense.setVisibility(View.VISIBLE);
                        ivAddBiosLicense.setVisibility(View.GONE);
                        ivBiosLicense.setImageURI(biosLicenseUri);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        multipartBiosLicense = MultipartBody.Part.createFormData("driver_license", file.getName(), requestBody);
                    }
                }
                break;
            case GALLERY_REQUESt_CARiMAGE:
                if (data != null) {
                    selectedImage = true;
                    final Uri carImageUri = data.getData();
                    String imagePath = getImagePathFromInputStreamUri(carImageUri);

                    if (imagePath != null) {
                        File file = new File(imagePath);
                        InputStream inputStream = null;
                        try {
                            inputStream = getContext().getContentResolver().openInputStream(carImageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        carImage = BitmapFactory.decodeStream(inputStream);
                        ivCarImage.setVisibility(View.VISIBLE);
                        ivAddCarImage.setVisibility(View.GONE);
                        ivCarImage.setImageURI(carImageUri);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Example: a picked car image arrives with request code 3 and ends up as
                        // part car_image, with a file name of the form JPEG_yyyyMMdd_HHmmss_.jpg.
                        multipartCarImage = MultipartBody.Part.createFormData("car_image", file.getName(), requestBody);
                    }
                }
                break;
        }
    }
    /**
     * Restores the identity picture: decodes the Base64 text from preferences, stores it in the
     * app's cache and keeps that uri. A missing or empty value leaves identityUri null.
     */
    void convertBitmapToUri(){
        String imageData = sharedPreferences.getString("image_data","");// Base64 picture saved by the previous step
        Log.e("dataa",imageData);
        if (!(imageData.equalsIgnoreCase(""))) {
            byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            identityUri = getImageUri(getContext(), decodedImage);
        }

    }
    /**
     * Stores the bitmap as identity.jpg in the app's private cache, in place of an earlier copy,
     * and returns the file uri of that image, or null when it cannot be written.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the top of the 0-100 JPEG scale; the encoded bytes are buffered in memory
        // before the file is opened.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File file = new File(inContext.getCacheDir(), "identity.jpg");
        // try-with-resources closes the file stream whether the write succeeds or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Builds the identity_image part by copying identityUri through
     * getImagePathFromInputStreamUri, so the upload file is a fresh copy in the external cache
     * rather than identity.jpg itself. It does nothing when no identity image was restored.
     */
    public void getData() {
        if (identityUri == null) {
            return;
        }
        String imagePath = getImagePathFromInputStreamUri(identityUri);
        if (imagePath != null) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartIdintityImage = MultipartBody.Part.createFormData("identity_image", file.getName(), requestBody);
        }
    }
    /**
     * Creates an untitled wait dialog from view_waiting with a transparent background. It cannot
     * be cancelled by the back key or outside taps, so only dismissWaitingDialog closes it. It
     * must run before showWaitingDialog and dismissWaitingDialog, which use progressDialog
     * directly.
     */
    @Override
    public void defineWaitingDialog() {
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
    }

    @Override
    public void showWaitingDialog() {
        progressDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        progressDialog.dismiss();
    }

    /**
     * On API 23 and up, this checks READ_EXTERNAL_STORAGE. When the permission is missing it asks
     * for it with request code 1 and returns false at once, without waiting for the answer.
     */
    public boolean isStoargePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("permisson", "Permission is granted");
            return true;
        }
    }
    /**
     * Calls SharedClass.backFinish with the root view on every resume, including the return from
     * the image chooser.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedClass.backFinish(view,getContext());
    }

}
