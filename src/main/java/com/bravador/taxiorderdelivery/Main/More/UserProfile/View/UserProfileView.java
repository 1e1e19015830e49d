/*
 * Profile screen contract: toggle the progress and connection-problem views, fill the fields, and
 * check the network before loading.
 */
package com.bravador.taxiorderdelivery.Main.More.UserProfile.View;

public interface UserProfileView {
    void ShowProgress();
    void ShowConnectionProplem();
    void DismissProgress();
    void DismissConnectionProplem();
    void SetUpUi();
    void OnMyProfileCome();
    void IsInternetAvailable();
}
