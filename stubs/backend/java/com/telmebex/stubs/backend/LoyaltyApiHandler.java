package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * LoyaltyApi (loyalty package): the signed-in member's profile, activities, digital card and tier upgrades.
 * The member is the one whose access token (from the sign-in API) the Authorization header carries; none: 401.
 */
final class LoyaltyApiHandler extends Handler {
    LoyaltyApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        boolean profile = call.match("GET", "/loyalty/v2/experience/members/me") != null;
        boolean activities = call.match("GET", "/loyalty/v2/experience/activities/me") != null;
        boolean card = call.match("GET", "/loyalty/v2/digital-cards") != null;
        boolean upgrade = call.match("GET", "/loyalty/v2/activities/tier-upgrade") != null;
        if (!profile && !activities && !card && !upgrade) return;
        JsonObject member = store.signedIn(call);
        if (member == null) {
            call.error(401, "UNAUTHORIZED", "Sign in first");
        } else if (profile) {
            call.ok(profile(member, call.query("include").contains("contact")));
        } else if (activities) {
            activities(call, member);
        } else if (card) {
            call.ok(data(card(member)));
        } else {
            call.ok(data(Store.array(member, "tierUpgrades")));
        }
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private JsonObject profile(JsonObject m, boolean contact) {
        JsonObject member = new JsonObject();
        member.addProperty("loyaltyMembershipID", Store.text(m, "membershipId"));
        for (String key : new String[] {"title", "firstName", "preferredFirstName", "lastName", "dateOfBirth"}) {
            member.addProperty(key, Store.text(m, key));
        }
        member.addProperty("initials", Store.text(m, "firstName").substring(0, 1) + Store.text(m, "lastName").substring(0, 1));
        member.addProperty("emailAddress", Store.text(m, "email"));
        JsonObject account = new JsonObject();
        account.addProperty("currentPointsBalance", m.get("pointsBalance").getAsLong());
        account.addProperty("nearingExpiryDate", false);
        account.addProperty("statusCreditsBalance", m.get("statusCredits").getAsInt());
        account.addProperty("eligibleSectorsBalance", m.get("eligibleSectors").getAsInt());
        account.addProperty("accountStatusCode", Store.text(m, "accountStatusCode"));
        account.addProperty("joinDate", Store.text(m, "joinDate"));
        JsonObject tiers = new JsonObject();
        tiers.add("mainTierInfo", m.get("tier"));
        tiers.add("periodicTierInfo", periodic(m));
        JsonObject summary = new JsonObject();
        summary.add("member", member);
        summary.add("account", account);
        summary.add("tiers", tiers);
        JsonObject answer = data(summary);
        if (contact) {
            JsonObject contacts = new JsonObject();
            contacts.add("address", Store.array(m, "address"));
            contacts.add("phone", Store.array(m, "phone"));
            JsonObject included = new JsonObject();
            included.add("contact", contacts);
            answer.add("included", included);
        }
        return answer;
    }

    /** The qualification period: what the member's credits and sectors leave to the next tier and to keep this one (metadata.json "tiers"). */
    private JsonObject periodic(JsonObject m) {
        JsonArray table = Store.array(store.metadata, "tiers");
        String level = Store.text(m.get("tier"), "tierLevel");
        int credits = m.get("statusCredits").getAsInt();
        int sectors = m.get("eligibleSectors").getAsInt();
        JsonObject periodic = new JsonObject();
        periodic.addProperty("tierLevel", level);
        periodic.addProperty("label", Store.text(m.get("tier"), "label"));
        periodic.addProperty("underReview", false);
        periodic.addProperty("qualificationPeriodStatusCreditsBalance", credits);
        periodic.addProperty("qualificationPeriodEligibleSectorsBalance", sectors);
        for (int i = 0; i < table.size(); i++) {
            if (!Store.text(table.get(i), "tierLevel").equals(level)) continue;
            if (i + 1 < table.size()) periodic.add("upgradeTierInfo", distance(table.get(i + 1).getAsJsonObject(), credits, sectors));
            if (i > 0) periodic.add("downgradeTierInfo", distance(table.get(i).getAsJsonObject(), credits, sectors));
        }
        return periodic;
    }

    private static JsonObject distance(JsonObject tier, int credits, int sectors) {
        int creditsRequired = tier.get("credits").getAsInt();
        int sectorsRequired = tier.get("sectors").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("tierLevel", Store.text(tier, "tierLevel"));
        info.addProperty("creditsRequired", creditsRequired);
        info.addProperty("sectorsRequired", sectorsRequired);
        info.addProperty("creditsLeft", Math.max(0, creditsRequired - credits));
        info.addProperty("sectorsLeft", Math.max(0, sectorsRequired - sectors));
        return info;
    }

    /** The activities between startDate and endDate, newest first, one page (pageOffset, pageLimit), with the period's summary. */
    private void activities(Call call, JsonObject m) throws IOException {
        LocalDate start;
        LocalDate end;
        int offset;
        int limit;
        try {
            start = call.query("startDate").isEmpty() ? LocalDate.MIN : LocalDate.parse(call.query("startDate"));
            end = call.query("endDate").isEmpty() ? LocalDate.MAX : LocalDate.parse(call.query("endDate"));
            offset = call.query("pageOffset").isEmpty() ? 0 : Integer.parseInt(call.query("pageOffset"));
            limit = call.query("pageLimit").isEmpty() ? 20 : Integer.parseInt(call.query("pageLimit"));
        } catch (DateTimeParseException | NumberFormatException e) {
            call.error(400, "BAD_REQUEST", "startDate/endDate are yyyy-MM-dd, pageOffset/pageLimit numbers");
            return;
        }
        if (offset < 0 || limit <= 0 || end.isBefore(start)) {
            call.error(400, "BAD_REQUEST", "bad page or date range");
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        int earned = 0;
        int redeemed = 0;
        for (JsonElement a : Store.array(m, "activities")) {
            LocalDate day = LocalDate.parse(Store.text(a, "activityDate").substring(0, 10));
            if (day.isBefore(start) || day.isAfter(end)) continue;
            found.add(a.getAsJsonObject());
            int points = a.getAsJsonObject().getAsJsonObject("points").get("awardPoints").getAsInt();
            if (points >= 0) earned += points; else redeemed -= points;
        }
        found.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "activityDate")).reversed());
        JsonArray history = new JsonArray();
        found.stream().skip(offset).limit(limit).forEach(history::add);
        JsonObject data = new JsonObject();
        data.add("history", history);
        JsonObject page = new JsonObject();
        page.addProperty("offset", offset);
        page.addProperty("count", history.size());
        page.addProperty("limit", limit);
        JsonObject meta = new JsonObject();
        meta.addProperty("count", found.size());
        meta.add("page", page);
        JsonObject summary = new JsonObject();
        summary.addProperty("code", "POINTS");
        summary.addProperty("earned", earned);
        summary.addProperty("redeemed", redeemed);
        summary.addProperty("expired", 0);
        JsonObject included = new JsonObject();
        included.add("summary", summary);
        JsonObject answer = data(data);
        answer.add("metaData", meta);
        answer.add("included", included);
        call.ok(answer);
    }

    private static JsonObject card(JsonObject m) {
        JsonObject card = m.getAsJsonObject("card").deepCopy();
        JsonObject tier = m.getAsJsonObject("tier");
        card.addProperty("membershipId", Store.text(m, "membershipId"));
        card.addProperty("title", Store.text(m, "title"));
        card.addProperty("firstName", Store.text(m, "firstName"));
        card.addProperty("lastName", Store.text(m, "lastName"));
        card.addProperty("nameOnCard", (Store.text(m, "title") + " " + Store.text(m, "firstName") + " " + Store.text(m, "lastName")).trim().toUpperCase());
        card.addProperty("tierLevel", Store.text(tier, "tierLevel"));
        card.addProperty("tierType", Store.text(tier, "tierType"));
        card.addProperty("tierLabel", Store.text(tier, "label"));
        card.addProperty("pointsBalance", Store.text(m, "pointsBalance"));
        return card;
    }
}
