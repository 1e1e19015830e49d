/*
 * Contract for requesting the terms text in a given language code.
 */
package com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions;

public interface TermsAndConditionsViewPresenter {

    void getTerms(String lang);
}
