/*
 * Runs the first sign-up step for a delivery account: it shows the form, lets the user attach an
 * identity photo, and hands validation and submission to SignUpFirstStepPresenter. The presenter
 * is built with this fragment for both of its constructor arguments and reads the bound form
 * fields and selectedImageBm directly, so those fields stay package-private. A photo from the
 * gallery or the camera comes back through onActivityResult. It is decoded into selectedImageBm,
 * saved as a Base64 JPEG in the default SharedPreferences under "image_data", shown in the
 * preview, and wrapped as an "identity_image" multipart part built from a copy in the external
 * cache. The waiting dialog must be built before the presenter can show it.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Dialog;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SignUpActivityDelivery;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition.TermsAndConditionFragment;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.MyCameraUtility;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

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

/**
 * Serves as the SignUpFirstStepView that the presenter uses to show, dismiss and rebuild the
 * waiting dialog.
 */
public class SignUpFirstStepFragment extends Fragment implements SignUpFirstStepView {


    /**
     * These fields are filled by SignUpFirstStepFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and its unbind sets them back to null.
     */
    @BindView(R.id.tvTitleToolbar)
    public TextView tvTitleToolbar;
    @BindView(R.id.etUserNameDelivery)
    EditText etUserNameDelivery;
    @BindView(R.id.etPhoneDelivery)
    EditText etPhoneDelivery;
    @BindView(R.id.etEmailDelivery)
    EditText etEmailDelivery;
    @BindView(R.id.etPasswordDelivery)
    EditText etPasswordDelivery;
    @BindView(R.id.etConfirmPasswordDelivery)
    EditText etConfirmPasswordDelivery;
    @BindView(R.id.tvTermsDelivery)
    TextView tvTermsDelivery;
    @BindView(R.id.etIdentityNumber)
    EditText etIdentityNumber;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.ivIdentityImage)
    ImageView ivIdentityImage;
    @BindView(R.id.ivAddIdentity)
    ImageView ivAddIdentity;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.relativeLogin)
    RelativeLayout relativeLogin;
    /**
     * Replaced by a new Dialog each time defineWaitingDialog runs, which the presenter triggers
     * after every server response.
     */
    Dialog progressDialog;
    Uri selectedImageUri;
    /**
     * Stays null until a picked or captured image decodes; SignUp refuses to submit while it is
     * null.
     */
    Bitmap selectedImageBm;

    View view;
    /**
     * Set only when the picked image could be copied to a cache file; it keeps the part from the
     * latest such pick.
     */
    MultipartBody.Part multipartBody;
    SharedPreferences sharedPreferences;

    private String image = "";

    SignUpFirstStepPresenter signUpFirstStepPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_sign_up_first_step, container, false);
        // Binding must come before the presenter is created and before the toolbar text is set,
        // because both use the bound views.
        ButterKnife.bind(this, view);
        // Builds the dialog before any click can reach SignUp, which calls showWaitingDialog on
        // it.
        defineWaitingDialog();
        signUpFirstStepPresenter=new SignUpFirstStepPresenter(this,SignUpFirstStepFragment.this);
        tvTitleToolbar.setText(R.string.signUp);
        // onActivityResult writes the encoded image here, so this must be set before any result
        // arrives.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        return view;
    }


    @OnClick({R.id.btnSignUp, R.id.tvTermsDelivery,R.id.ivAddIdentity,R.id.relativeLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignUp:
                signUpFirstStepPresenter.SignUp();
                break;
            case R.id.tvTermsDelivery:
                // Casts the host context to SignUpActivityDelivery to reach its fragment
                // container, so the fragment must be hosted by that activity.
                ParentClass.replaceFragment(new TermsAndConditionFragment(),((SignUpActivityDelivery) getContext()).frameContainerSignUp,getString(R.string.termsAndCondition));
                break;
            case R.id.ivAddIdentity:
                // onActivityResult tells the chosen source apart by comparing request codes with
                // MyCameraUtility.GALLERY_REQUEST and CAMERA_REQUEST.
                MyCameraUtility.showImageOptionsBottomSheet(getActivity(),getFragmentManager());
                break;
            case R.id.relativeLogin:
                startActivity(new Intent(getActivity(),LoginActivity.class));
                break;
        }
    }
    int RESULT_LOAD_IMG=1;
    /**
     * Set to true only by the gallery branch; the camera branch leaves it unchanged.
     */
    Boolean selectedImage=false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery branch: the returned Intent's data URI points at the chosen image.
        if (resultCode == RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST) {
            selectedImage=true;
            selectedImageUri = data.getData();
            Log.e("data",data.getData()+"pos");
            InputStream imageStream = null;
            // Copies the URI's content into a cache file first; the URI is then opened a second
            // time to decode the bitmap.
            String imagePath = getImagePathFromInputStreamUri(selectedImageUri);
            try {
                // If the open fails, imageStream stays null, decodeStream returns null, and the
                // user gets the missing-image toast.
                imageStream = getContext().getContentResolver().openInputStream(selectedImageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // This local Bitmap hides the Boolean field of the same name inside this block.
            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
            if (selectedImage == null) {
                ParentClass.makeToast(getContext(), R.string.EnterIdentityImage);
                return;
            }
            selectedImageBm=selectedImage;
            // The prefs entry is the full-quality JPEG re-encoding of the decoded bitmap, not the
            // original file bytes.
            String encodedImage = encodeImage(selectedImage);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("image_data", encodedImage);
            Log.e("dataa", encodedImage);
            // commit writes synchronously on the calling thread, so the entry is stored before the
            // method goes on.
            editor.commit();

            // imagePath is null when the URI has no authority or the copy failed; the bitmap and
            // prefs entry are still kept, but the preview and multipart part are not updated.
            if (imagePath != null) {
                Log.e("path", imagePath);

                File file = new File(imagePath);
                Log.e("urrri", selectedImageUri+"isisi");
                // Swaps the add icon for the preview image once a usable file exists.
                ivIdentityImage.setVisibility(View.VISIBLE);
                ivAddIdentity.setVisibility(View.GONE);
                ivIdentityImage.setImageURI(selectedImageUri);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                // Uses the temp file's own name, so the part's file name has the JPEG_ timestamp
                // form made by createTemporalFile.
                multipartBody= MultipartBody.Part.createFormData("identity_image",file.getName(),requestBody);


            }
        } else if (resultCode == RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
            // Camera branch: it reads the photo path stored by MyCameraUtility, and an empty path
            // skips the branch with no message.
            if (!MyCameraUtility.currentPhotoPath.equals("")) {
                // Wraps the saved photo file in a file URI so that it goes through the same copy,
                // decode and preview steps as a gallery URI.
                selectedImageUri = Uri.fromFile(new File(MyCameraUtility.currentPhotoPath));
                String imagePath = getImagePathFromInputStreamUri(selectedImageUri);
                InputStream imageStream = null;
                try {
                    imageStream = getContext().getContentResolver().openInputStream(selectedImageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                if (selectedImage == null) {
                    ParentClass.makeToast(getContext(), R.string.EnterIdentityImage);
                    return;
                }
                selectedImageBm=selectedImage;
                String encodedImage = encodeImage(selectedImage);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("image_data", encodedImage);
                Log.e("dataa", encodedImage);
                editor.commit();

                if (imagePath != null) {
                    Log.e("path", imagePath);

                    File file = new File(imagePath);
                    ivIdentityImage.setVisibility(View.VISIBLE);
                    ivAddIdentity.setVisibility(View.GONE);

                    ivIdentityImage.setImageURI(selectedImageUri);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                    multipartBody= MultipartBody.Part.createFormData("identity_image",file.getName(),requestBody);


                }
            }
        } else {
            // Reached on any other outcome, including a cancelled pick or an unrelated request
            // code.
            Toast.makeText(getActivity(), "empty path", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Compresses at quality 100 and encodes with Base64.DEFAULT, which breaks the output into
     * lines.
     */
    private String encodeImage(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    /**
     * Returns the path of a cache copy of the URI's content, or null when the URI has no
     * authority, cannot be opened, or the copy throws; those exceptions are swallowed and the
     * input stream is closed in finally.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        String result = null;
        if (uri.getAuthority() != null) {
            InputStream inputStream = null;
            try {
                inputStream = getActivity().getContentResolver().openInputStream(uri);
                File file = createTemporalFileFrom(inputStream);
                result = file.getPath();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Streams the input into a new cache file through an 8 KiB buffer; a null stream gives a null
     * result and no file is created.
     */
    public File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read = -1;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    public File createTemporalFile() {
        // The name is built from the current time to the second, so two copies made within the
        // same second get the same name and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + ".jpg";
        return new File(getActivity().getExternalCacheDir(), imageFileName);
    }
    @Override
    public void defineWaitingDialog() {
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);

    }

    /**
     * On API 23 and above, returns true only when read access is already granted; otherwise it
     * asks with request code 1 and returns false at once, before the user answers. Below API 23 it
     * always returns true.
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
     * Same flow as isStoargePermissionGranted, for write access and with the same request code.
     */
    public boolean isWriteStoargePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("permisson", "Permission is granted");
            return true;
        }
    }
    @Override
    public void showWaitingDialog() {
        // Called by the presenter just before the verification-code request is sent.
        progressDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        // Called by the presenter from both the response and the failure callbacks.
        progressDialog.dismiss();
    }


}
