/*
 * Callbacks used to toggle the loading, empty and connection-problem views and to deliver each
 * page of notifications.
 */
package com.bravador.taxiorderdelivery.Main.More.Notification;

import com.bravador.taxiorderdelivery.Model.NotificationResponse.Notification;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.Paginate;

import java.util.List;

public interface NotificationsView {
    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void IsInternetAvailable(int page);

    void ShowEmpty();

    void DismissEmpty();

    void SetupUi(List<Notification> notifications);

    /**
     * A loadMore value of false replaces the list; true appends to it.
     */
    void OnNotificationsCome(List<Notification>notifications, Paginate paginate, boolean loadMore);


}
