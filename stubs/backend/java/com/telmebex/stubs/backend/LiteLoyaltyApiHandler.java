package com.telmebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The lite sign-up LoyaltyApi (baggage package): loyalty/v2/members/lite. A new lite member is kept with
 * a new membership id; an e-mail that a member or an earlier sign-up already has is refused (409).
 * Answers {"account": {"membershipId": ..}} (LookupResult, read as it.account.membershipId).
 */
final class LiteLoyaltyApiHandler extends Handler {
    static final String KIND = "liteMembers";

    LiteLoyaltyApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("POST", "/loyalty/v2/members/lite") == null) return;
        JsonElement identity = Store.find(call.json(), "identity");
        String firstName = Store.text(identity, "firstName");
        String lastName = Store.text(identity, "lastName");
        JsonElement emails = Store.find(call.json(), "emails");
        String email = emails != null && emails.isJsonArray() && !emails.getAsJsonArray().isEmpty()
                ? Store.text(emails.getAsJsonArray().get(0), "address") : "";
        if (firstName.isEmpty() || lastName.isEmpty() || !email.contains("@")) {
            call.error(400, "BAD_REQUEST", "firstName, lastName and a valid e-mail are required");
            return;
        }
        synchronized (store) {
            boolean known = false;
            for (JsonElement m : store.members) known |= Store.text(m, "email").equalsIgnoreCase(email);
            for (JsonObject m : store.kept(KIND)) known |= Store.text(m, "email").equalsIgnoreCase(email);
            if (known) {
                call.error(409, "MEMBER_EXISTS", "A member with this e-mail already exists");
                return;
            }
            String id = String.valueOf(2100000000L + store.members.size() + store.kept(KIND).size());
            JsonObject member = new JsonObject();
            member.addProperty("membershipId", id);
            member.addProperty("firstName", firstName);
            member.addProperty("lastName", lastName);
            member.addProperty("email", email);
            member.add("registration", call.json());
            store.keep(KIND, member);
            JsonObject account = new JsonObject();
            account.addProperty("membershipId", id);
            account.addProperty("status", "LITE");
            JsonObject answer = new JsonObject();
            answer.add("account", account);
            call.send(201, answer);
        }
    }
}
