package com.bravador.taxiorderdelivery.Splash;

import android.content.Intent;
import android.os.Bundle;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

/**
 * The launcher: opens the home tab when a driver is signed in, else the login screen, as a new
 * task, so that a restart after a language change rebuilds every screen.
 */
public class SplashActivity extends ParentClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefManager prefManager = SharedPrefManager.getInstance(this);
        Intent intent;
        if (prefManager.getLoginStatus() && prefManager.getUserData() != null) {
            intent = new Intent(this, MainDeliveryActivity.class);
            intent.putExtra("fragment", "home");
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
