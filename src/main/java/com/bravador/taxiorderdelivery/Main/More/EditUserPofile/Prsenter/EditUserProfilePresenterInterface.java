/*
 * Presenter operations the edit-profile screen calls: loading stored data, validating and saving
 * the form, changing the password and uploading an avatar image.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile.Prsenter;

import android.net.Uri;

public interface EditUserProfilePresenterInterface {
    void UpdateUserData();

    void GetUserData();

    void VaildData(String Password, String Old_Password, String Confirm_Password);

    void updatePassword(String Password, String Confirm_Password, String Old_Password);

    void UpdateUserImage(Uri ImagePath);
}
