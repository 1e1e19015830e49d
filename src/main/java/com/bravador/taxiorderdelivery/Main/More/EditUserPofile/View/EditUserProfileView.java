/*
 * Screen operations the edit-profile fragment exposes: loading, connectivity errors, the avatar
 * refresh and leaving after an update.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View;

public interface EditUserProfileView {

    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi();

    void OnUpdateUserProfile();

    void IsInternetAvailable();

    void ShowLoadingDialog();
}
