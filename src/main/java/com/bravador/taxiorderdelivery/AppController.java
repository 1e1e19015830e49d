/*
 * Application subclass that applies the saved app language to resources at startup and again after
 * every configuration change, so the stored localization overrides the system language. It also
 * remaps a system font name to a bundled font once per process.
 */
package com.bravador.taxiorderdelivery;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bravador.taxiorderdelivery.Utilities.LanguageType;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.TypefaceUtil;

import java.util.Locale;

public class AppController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setLocale();

        // Asks TypefaceUtil to map the "SERIF" font name to the bundled Cairo font file, so text
        // using that family is drawn with it.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/cairo_regular.ttf");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs, so that classes outside the
        // primary dex can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-apply the saved language
        setLocale();
    }

    private void setLocale() {
        Log.e("lllangugae", ParentClass.getLocalization(this));
        LanguageType languageType = new LanguageType();
        languageType.languageType = ParentClass.getType(this);
        Configuration config = new Configuration();
        config.locale = new Locale(ParentClass.getLocalization(this));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
