/*
 * Checks where the launcher intent leads from SplashActivity: to LoginActivity when no user is
 * stored, and to MainDeliveryActivity, opening on the home tab, once storeUser has saved one.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Splash.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    private Intent launch() {
        // Gives the intent the launcher would send, so SplashActivity starts as it does from the
        // home screen.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherOpensLoginWithNoUser() {
        SplashActivity splash = start(SplashActivity.class, launch());
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also be finishing after it starts the login screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherOpensHomeTabWithStoredUser() throws Exception {
        storeUser();
        Intent next = nextStarted(start(SplashActivity.class, launch()));
        assertEquals(MainDeliveryActivity.class.getName(), next.getComponent().getClassName());
        // The intent the splash produced is the one used to start the main activity, so whatever
        // it carries reaches it.
        MainDeliveryActivity main = start(MainDeliveryActivity.class, next);
        assertTrue(shown(main, R.id.frameContainer) instanceof HomeDeliveryFragment);
    }
}
