/*
 * Keeps the login flag and the signed-in driver, serialized to JSON with Gson, in a private
 * preferences file. Every getInstance call builds a new wrapper over the same file, so instances
 * share their state through the preferences and not through fields. All writes use apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.bravador.taxiorderdelivery.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.Data;
import com.google.gson.Gson;

/**
 * Keeps the login status and the signed-in driver in the app's shared preferences.
 */
public class SharedPrefManager {

    private static final String PREFS = "user_prefs";
    private static final String LOGIN_STATUS = "login_status";
    private static final String USER_DATA = "user_data";

    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        // Using the application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public void setLoginStatus(boolean loggedIn) {
        preferences.edit().putBoolean(LOGIN_STATUS, loggedIn).apply();
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    public void setUserData(Data data) {
        preferences.edit().putString(USER_DATA, new Gson().toJson(data)).apply();
    }

    /**
     * The stored driver, or null when nobody is signed in.
     */
    public Data getUserData() {
        String json = preferences.getString(USER_DATA, null);
        return json == null ? null : new Gson().fromJson(json, Data.class);
    }

    public void Logout() {
        // Once both keys are removed, getLoginStatus falls back to false and getUserData to null.
        preferences.edit().remove(LOGIN_STATUS).remove(USER_DATA).apply();
    }
}
