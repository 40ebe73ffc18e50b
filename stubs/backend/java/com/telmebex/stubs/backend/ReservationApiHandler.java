package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * ReservationApi: trip/v1/reservations (search by reference and surname, the member's own, one by reference), passenger
 * updates. Lists answer {"reservations": [ReservationNetworkModel]} (ReservationSearchResults).
 */
final class ReservationApiHandler extends Handler {
    ReservationApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/trip/v1/reservations") != null) {
            String pnr = call.query("pnr");
            String surname = call.query("surname");
            if (pnr.isEmpty() || surname.isEmpty()) {
                call.error(400, "BAD_REQUEST", "pnr and surname are required");
                return;
            }
            JsonObject booking = store.booking(pnr, surname);
            if (booking == null) {
                call.error(404, "RESERVATION_NOT_FOUND", "No booking " + pnr + " for " + surname);
                return;
            }
            call.ok(results(booking));
        } else if (call.match("GET", "/trip/v1/reservations/me") != null) {
            JsonObject member = store.signedIn(call);
            if (member == null) {
                call.error(401, "UNAUTHORIZED", "Sign in first");
                return;
            }
            String id = Store.text(member, "membershipId");
            JsonArray own = new JsonArray();
            for (JsonElement booking : store.bookings) {
                for (JsonElement p : Store.array(booking, "passengers")) {
                    if (id.equals(Store.text(p.getAsJsonObject().get("loyaltyMembership"), "membershipId"))) {
                        own.add(booking);
                        break;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("reservations", own);
            call.ok(answer);
        } else {
            String[] pnr = call.match("GET", "/trip/v1/reservations/([^/]+)");
            if (pnr != null) {
                JsonObject booking = store.booking(pnr[0]);
                String created = call.query("dateCreated");
                if (booking == null || !created.isEmpty() && !sameDay(created, Store.text(booking, "dateCreated"))) {
                    call.error(404, "RESERVATION_NOT_FOUND", "No booking " + pnr[0] + " created " + created);
                    return;
                }
                call.ok(booking);
                return;
            }
            pnr = call.match("POST", "/trip/v1/reservations/([^/]+)/passengers");
            if (pnr != null) updatePassengers(call, pnr[0]);
        }
    }

    private static JsonObject results(JsonObject booking) {
        JsonArray list = new JsonArray();
        list.add(booking);
        JsonObject answer = new JsonObject();
        answer.add("reservations", list);
        return answer;
    }

    private static boolean sameDay(String a, String b) {
        return a.length() >= 10 && b.length() >= 10 ? a.substring(0, 10).equals(b.substring(0, 10)) : a.equals(b);
    }

    /**
     * Sets the fields that the update names on the booking's passengers (matched by id); a wrong Velocity number is refused.
     * Answers the booking's passengers, all of them (the app keeps the answer as the booking's passenger list).
     */
    private void updatePassengers(Call call, String pnr) throws IOException {
        JsonObject booking = store.booking(pnr);
        if (booking == null) {
            call.error(404, "RESERVATION_NOT_FOUND", "No booking " + pnr);
            return;
        }
        JsonArray updates = Store.array(call.json(), "passengers");
        if (updates.isEmpty()) {
            call.error(400, "BAD_REQUEST", "passengers are required");
            return;
        }
        synchronized (store) {
            for (JsonElement update : updates) {
                JsonObject passenger = passenger(booking, Store.text(update, "id"));
                if (passenger == null) {
                    call.error(400, "PASSENGER_NOT_FOUND", "No passenger " + Store.text(update, "id") + " in " + pnr);
                    return;
                }
                // A Velocity number must be a member's, and that member the guest (by surname).
                JsonElement loyalty = update.getAsJsonObject().get("loyaltyMembership");
                if (!"VA".equals(Store.text(loyalty, "programId"))) continue;
                JsonObject member = store.member(Store.text(loyalty, "membershipId"));
                if (member == null) {
                    call.error(400, "INVALID_LOYALTY_MEMBERSHIP", "No member " + Store.text(loyalty, "membershipId"));
                    return;
                }
                if (!Store.text(member, "lastName").equalsIgnoreCase(Store.text(passenger, "surname"))) {
                    call.error(400, "VFF_NUMBER_DOES_NOT_MATCH", "Member " + Store.text(loyalty, "membershipId") + " is not " + Store.text(passenger, "surname"));
                    return;
                }
            }
            for (JsonElement update : updates) {
                JsonObject passenger = passenger(booking, Store.text(update, "id"));
                for (Map.Entry<String, JsonElement> field : update.getAsJsonObject().entrySet()) {
                    if (!field.getValue().isJsonNull()) passenger.add(field.getKey(), field.getValue());
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("recordLocator", Store.text(booking, "recordLocator"));
            answer.addProperty("dateCreated", Store.text(booking, "dateCreated"));
            answer.add("passengers", Store.array(booking, "passengers"));
            call.ok(answer);
        }
    }

    private static JsonObject passenger(JsonObject booking, String id) {
        for (JsonElement p : Store.array(booking, "passengers")) {
            if (Store.text(p, "id").equals(id)) return p.getAsJsonObject();
        }
        return null;
    }
}
