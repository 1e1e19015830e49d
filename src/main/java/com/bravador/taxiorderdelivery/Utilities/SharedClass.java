package com.bravador.taxiorderdelivery.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Back key handling for a fragment's root view.
 */
public class SharedClass {

    /**
     * Back pops the back stack; on the first screen of the stack it leaves the activity.
     */
    public static void back(View view, Context context, FragmentManager fragmentManager) {
        onBack(view, () -> {
            if (fragmentManager.getBackStackEntryCount() > 0)
                fragmentManager.popBackStack();
            else
                ((Activity) context).finish();
        });
    }

    /**
     * Back finishes the activity.
     */
    public static void backFinish(View view, Context context) {
        onBack(view, ((Activity) context)::finish);
    }

    private static void onBack(View view, Runnable action) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK)
                return false;
            if (event.getAction() == KeyEvent.ACTION_UP)
                action.run();
            return true;
        });
    }
}
