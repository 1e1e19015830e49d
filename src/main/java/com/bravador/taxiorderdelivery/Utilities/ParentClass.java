package com.bravador.taxiorderdelivery.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravador.taxiorderdelivery.R;

import java.io.IOException;

/**
 * Base class of the app's activities and the home of the helpers every screen shares: the chosen
 * language, toasts, error messages, the connection check and fragment navigation.
 */
public class ParentClass extends AppCompatActivity {

    private static final String LOCALIZATION = "localization";
    private static final String LANGUAGE_NAME = "language_name";

    /**
     * The activity on screen, whose container replaceFragment(Fragment, String) fills.
     */
    private static FragmentActivity current;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    /**
     * Results of pickers and permission requests that a fragment starts through its activity
     * reach the activity; they are handed on to the fragments on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0)
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode >> 16) == 0)
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The language code sent as X-localization and used for the locale: "en" (the default) or
     * "ar".
     */
    public static String getLocalization(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LOCALIZATION, "en");
    }

    /**
     * The language name saved beside the code: "english" (the default) or "arabic".
     */
    public static String getType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_NAME, "english");
    }

    public static void setLanguage(Activity activity, String languageName, String languageCode) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(LANGUAGE_NAME, languageName)
                .putString(LOCALIZATION, languageCode)
                .apply();
    }

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed call: no answer from the server reads as a connection problem, anything else as a
     * general error.
     */
    public static void handleException(Context context, Throwable throwable) {
        makeToast(context, throwable instanceof IOException ? R.string.connectionProblem : R.string.somethingWrong);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the fragment in the main screen's container, on the back stack under the tag.
     */
    public static void replaceFragment(Fragment fragment, String tag) {
        current.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Opens the fragment in the given container of its activity, on the back stack under the tag.
     */
    public static void replaceFragment(Fragment fragment, FrameLayout container, String tag) {
        ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public static void playSendSound(Context context) {
        new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60).startTone(ToneGenerator.TONE_PROP_ACK, 150);
    }
}
