package com.telmebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * FlightReadinessService: notifications/v1/flight-readiness/registration. Subscriptions are kept by their
 * activity id; a push token update goes to the subscription of its activity; a delete removes one.
 */
final class FlightReadinessServiceHandler extends Handler {
    private static final String KIND = "flightReadinessSubscriptions";

    FlightReadinessServiceHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        String base = "/notifications/v1/flight-readiness/registration";
        if (call.match("POST", base + "/subscription") != null) {
            String activity = activityId(call.json());
            if (activity.isEmpty() || Store.find(call.json(), "activity") == null) {
                call.error(400, "BAD_REQUEST", "an activity and its id are required");
                return;
            }
            synchronized (store) {
                JsonObject old = subscription(activity);
                if (old != null) store.drop(KIND, old);
                JsonObject kept = call.json().getAsJsonObject().deepCopy();
                kept.addProperty("activityId", activity);
                store.keep(KIND, kept);
            }
            call.ok(new JsonObject());
        } else if (call.match("PUT", base + "/push-notification-token") != null) {
            String token = Store.findText(call.json(), "pushToken");
            if (token.isEmpty()) token = Store.findText(call.json(), "pushNotificationToken");
            JsonObject subscription = subscription(activityId(call.json()));
            if (token.isEmpty()) {
                call.error(400, "BAD_REQUEST", "a push token is required");
            } else if (subscription == null) {
                call.error(404, "NOT_FOUND", "No subscription " + activityId(call.json()));
            } else {
                synchronized (store) {
                    subscription.addProperty("pushToken", token);
                }
                call.ok(new JsonObject());
            }
        } else {
            String[] id = call.match("DELETE", base + "/subscription/([^/]+)");
            if (id == null) return;
            JsonObject subscription = subscription(id[0]);
            if (subscription == null) {
                call.error(404, "NOT_FOUND", "No subscription " + id[0]);
                return;
            }
            store.drop(KIND, subscription);
            call.ok(new JsonObject());
        }
    }

    private JsonObject subscription(String activity) {
        for (JsonObject s : store.kept(KIND)) {
            if (!activity.isEmpty() && Store.text(s, "activityId").equals(activity)) return s;
        }
        return null;
    }

    /** The value of the first field named like "...activityId" (activityId, frtActivityId). */
    private static String activityId(JsonElement json) {
        if (json == null || !json.isJsonObject()) return "";
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (e.getKey().toLowerCase().endsWith("activityid") && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            String inner = activityId(e.getValue());
            if (!inner.isEmpty()) return inner;
        }
        return "";
    }
}
