/*
 * Holds one page of notifications: data.notifications and data.paginate, which uses this package's
 * Paginate subclass. Only status and data have getters; msg is parsed but not exposed.
 */
package com.bravador.taxiorderdelivery.Model.NotificationResponse;

import java.util.List;

/**
 * Answer of the notifications list, one page of it.
 */
public class NotificationResponse {
    boolean status;
    String msg;
    NotificationsData data;

    public boolean isStatus() {
        return status;
    }

    public NotificationsData getData() {
        return data;
    }

    public static class NotificationsData {
        List<Notification> notifications;
        Paginate paginate;

        public List<Notification> getNotifications() {
            return notifications;
        }

        public Paginate getPaginate() {
            return paginate;
        }
    }
}
