/*
 * Lets the view ask for one numbered page of notifications.
 */
package com.bravador.taxiorderdelivery.Main.More.Notification;

public interface NotificationViewPresenter {
    void notification(int page);
}
