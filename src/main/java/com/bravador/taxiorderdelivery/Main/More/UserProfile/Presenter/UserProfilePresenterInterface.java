/*
 * Presenter contract for the profile screen: one call starts loading the user's data.
 */
package com.bravador.taxiorderdelivery.Main.More.UserProfile.Presenter;

public interface UserProfilePresenterInterface {
    void GetUserData();
}
