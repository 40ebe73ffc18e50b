package com.telmebex.stubs.backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * MarketingApi: marketing/v1/campaigns/msl, a passenger's campaign entry. The entry must name a passenger
 * of a booking (reference and last name) and give an e-mail; it is kept, once per passenger.
 */
final class MarketingApiHandler extends Handler {
    private static final String KIND = "campaignEntries";

    MarketingApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/marketing/v1/campaigns/msl") == null) return;
        String pnr = Store.text(call.json(), "pnr");
        String lastName = Store.text(call.json(), "lastName");
        String firstName = Store.text(call.json(), "firstName");
        if (pnr.isEmpty() || lastName.isEmpty() || firstName.isEmpty() || !Store.text(call.json(), "emailAddress").contains("@")) {
            call.error(400, "BAD_REQUEST", "pnr, firstName, lastName and a valid emailAddress are required");
            return;
        }
        JsonObject booking = store.booking(pnr);
        if (booking == null || Store.passenger(booking, lastName, firstName) == null) {
            call.error(404, "NOT_FOUND", "No passenger " + firstName + " " + lastName + " in booking " + pnr);
            return;
        }
        synchronized (store) {
            for (JsonObject entry : store.kept(KIND)) {
                if (Store.text(entry, "pnr").equalsIgnoreCase(pnr) && Store.text(entry, "lastName").equalsIgnoreCase(lastName)
                        && Store.text(entry, "firstName").equalsIgnoreCase(firstName)) {
                    call.error(409, "ALREADY_ENTERED", firstName + " " + lastName + " has already entered");
                    return;
                }
            }
            store.keep(KIND, call.json().getAsJsonObject());
        }
        call.noContent();
    }
}
