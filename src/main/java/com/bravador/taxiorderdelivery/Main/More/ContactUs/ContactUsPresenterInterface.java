/*
 * The single action the fragment triggers: validate and send the contact message.
 */
package com.bravador.taxiorderdelivery.Main.More.ContactUs;

public interface ContactUsPresenterInterface {

    void Send();
}
