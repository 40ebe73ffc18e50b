package com.telmebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.UUID;

/**
 * PromotionsApi: loyalty/v2/promotions/registrations. A member registers for a promotion of specials.json
 * "promotions"; the registration is kept, and a second one for the same promotion gets 409 with code 40084.
 */
final class PromotionsApiHandler extends Handler {
    private static final String KIND = "promotionRegistrations";

    PromotionsApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/loyalty/v2/promotions/registrations") == null) return;
        JsonElement request = call.json().isJsonObject() ? call.json().getAsJsonObject().get("data") : null;
        String code = Store.text(request, "promotionCode");
        String provider = Store.text(request, "promotionProvider");
        JsonObject member = store.signedIn(call);
        if (member == null) member = store.member(Store.text(request, "memberId"));
        if (member == null) {
            error(call, 401, 40100, "Unknown member", "Sign in to register for this offer");
            return;
        }
        if (!promotion(code, provider)) {
            error(call, 400, 40000, "Unknown promotion", "No promotion " + code + " from " + provider);
            return;
        }
        String memberId = Store.text(member, "membershipId");
        synchronized (store) {
            for (JsonObject r : store.kept(KIND)) {
                if (Store.text(r, "memberId").equals(memberId) && Store.text(r, "promotionCode").equals(code)) {
                    error(call, 409, 40084, "Already registered", "This offer is already activated");
                    return;
                }
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("type", "promotionRegistration");
            registration.addProperty("id", UUID.randomUUID().toString());
            registration.addProperty("promotionCode", code);
            registration.addProperty("promotionProvider", provider);
            registration.addProperty("registrationDate", Instant.now().toString());
            registration.addProperty("channel", "APP");
            JsonObject kept = registration.deepCopy();
            kept.addProperty("memberId", memberId);
            store.keep(KIND, kept);
            JsonObject answer = new JsonObject();
            answer.add("data", registration);
            call.send(201, answer);
        }
    }

    private boolean promotion(String code, String provider) {
        for (JsonElement p : Store.array(store.specials, "promotions")) {
            if (Store.text(p, "promotionCode").equals(code) && Store.text(p, "promotionProvider").equals(provider)) return true;
        }
        return false;
    }

    /** The error body that the app reads: code, title, detail, status. */
    private static void error(Call call, int status, int code, String title, String detail) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        error.addProperty("status", status);
        call.send(status, error);
    }
}
