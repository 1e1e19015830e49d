/*
 * Screen operations for the contact form: the progress dialog, the connectivity check and the
 * response hooks.
 */
package com.bravador.taxiorderdelivery.Main.More.ContactUs;

public interface ContactUsView {
    void ShowProgress();

    void DismissProgress();

    void IsInternetAvailable();

    void OnSendResponse();

    void ShowConnectionProplem();

    void DismissConnectionProplem();

}
