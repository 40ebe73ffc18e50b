package com.telmebex.stubs.backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/** NotificationApi: notification/v1/subscribe. The device's registration is kept (a later one replaces it). */
final class NotificationApiHandler extends Handler {
    NotificationApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/notification/v1/subscribe") == null) return;
        String device = Store.text(call.json(), "deviceId");
        if (device.isEmpty() || Store.text(call.json(), "pushNotificationToken").isEmpty()
                || !call.json().getAsJsonObject().has("subscriptions")) {
            call.error(400, "BAD_REQUEST", "deviceId, pushNotificationToken and subscriptions are required");
            return;
        }
        synchronized (store) {
            for (JsonObject old : store.kept("notificationRegistrations")) {
                if (Store.text(old, "deviceId").equals(device)) store.drop("notificationRegistrations", old);
            }
            store.keep("notificationRegistrations", call.json().getAsJsonObject());
        }
        call.noContent();
    }
}
