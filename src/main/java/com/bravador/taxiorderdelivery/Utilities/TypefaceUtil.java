package com.bravador.taxiorderdelivery.Utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Replaces one of the system typefaces (SERIF, SANS_SERIF, MONOSPACE) with a font from the assets,
 * for every view that uses it.
 */
public class TypefaceUtil {

    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
        try {
            // fontFamily "serif" is looked up by name in the system font map.
            Field fontMap = Typeface.class.getDeclaredField("sSystemFontMap");
            fontMap.setAccessible(true);
            ((Map<String, Typeface>) fontMap.get(null)).put(defaultFontNameToOverride.toLowerCase().replace('_', '-'), customFontTypeface);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride, e);
        }
    }
}
