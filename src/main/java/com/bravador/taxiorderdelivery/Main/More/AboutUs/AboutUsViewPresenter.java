/*
 * Single request entry point, which loads the about text for a given language.
 */
package com.bravador.taxiorderdelivery.Main.More.AboutUs;

public interface AboutUsViewPresenter {
    void getAboutUs(String language);
}
