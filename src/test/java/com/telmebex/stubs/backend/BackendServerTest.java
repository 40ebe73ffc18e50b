package com.telmebex.stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevo.android.vhbuildertools.activation.ActivationResponse;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;
import com.raltevo.android.vhbuildertools.model2.BaseRequest;
import com.raltevo.android.vhbuildertools.model2.BaseResponse;
import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest;
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/** The backend stand-in's rules, through real HTTP against the data of stubs/backend/data. */
public class BackendServerTest {
    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, BackendServer.dataDir());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** [status, body]; body is null when empty. */
    private Object[] call(String method, String path, String contentType, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (contentType != null) request.header("Content-Type", contentType);
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        return new Object[] {response.statusCode(), response.body().isEmpty() ? null : JsonParser.parseString(response.body())};
    }

    private Object[] get(String path, String token) throws Exception {
        return call("GET", path, null, null, token);
    }

    private static JsonObject body(Object[] response) {
        return ((JsonElement) response[1]).getAsJsonObject();
    }

    private static List<String> values(JsonArray array, String key) {
        List<String> values = new ArrayList<>();
        array.forEach(e -> values.add(e.getAsJsonObject().get(key).getAsString()));
        return values;
    }

    /** Signs in through the flow (credentials, then the OTP when the member has MFA) and returns [access, refresh]. */
    private String[] signIn(String username, String password, String otp) throws Exception {
        String flow = body(get("as/authorization.oauth2?client_id=app&scope=openid&response_mode=pi.flow&response_type=code", null)).get("id").getAsString();
        Object[] step = call("POST", "pf-ws/authn/flows/" + flow, "application/vnd.teltatec.checkUsernamePassword+json",
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}", null);
        if (body(step).get("status").getAsString().equals("OTP_REQUIRED")) {
            call("POST", "pf-ws/authn/flows/" + flow, "application/vnd.teltatec.checkOtp+json", "{\"otp\":\"" + otp + "\"}", null);
            step = call("POST", "pf-ws/authn/flows/" + flow, "application/vnd.teltatec.continueAuthentication+json", null, null);
        }
        String code = body(step).getAsJsonObject("authorizeResponse").get("authorizeCode").getAsString();
        JsonObject token = body(call("POST", "as/token.oauth2", "application/x-www-form-urlencoded",
                "client_id=app&code=" + code + "&scope=openid&grant_type=authorization_code", null));
        return new String[] {token.get("access_token").getAsString(), token.get("refresh_token").getAsString()};
    }

    @Test
    public void bookingIsFoundByReferenceAndSurnameOrNotAtAll() throws Exception {
        Object[] found = get("trip/v1/reservations?surname=citizen&pnr=abc123", null);
        assertEquals(200, found[0]);
        // read as the app reads it
        ReservationNetworkModel booking = new Gson().fromJson(body(found).getAsJsonArray("reservations").get(0), ReservationNetworkModel.class);
        assertEquals("ABC123", booking.getRecordLocator());
        assertEquals("John", booking.getPassengers().get(1).getGivenName());
        assertEquals("MEL", booking.getItinerary().get(0).getArrival().getPort().getCode());

        assertEquals(404, get("trip/v1/reservations?surname=Taylor&pnr=ABC123", null)[0]);
        assertEquals(404, get("trip/v1/reservations?surname=Citizen&pnr=ZZZ999", null)[0]);
        assertEquals(400, get("trip/v1/reservations?surname=&pnr=ABC123", null)[0]);
        // one booking by reference and creation day; another day is not that booking
        assertEquals(200, get("trip/v1/reservations/ABC123?dateCreated=2026-11-20T09:15:00", null)[0]);
        assertEquals(404, get("trip/v1/reservations/ABC123?dateCreated=2025-01-01T00:00:00Z", null)[0]);
    }

    @Test
    public void signedInMemberGetsOwnProfileAndTrips() throws Exception {
        String jane = signIn("1234567890", "Velocity1!", "135790")[0];
        String sam = signIn("sam.taylor@example.com", "Sunshine2!", null)[0];

        JsonObject profile = body(get("loyalty/v2/experience/members/me?include=contact", jane)).getAsJsonObject("data");
        assertEquals("1234567890", profile.getAsJsonObject("member").get("loyaltyMembershipID").getAsString());
        assertEquals(48250, profile.getAsJsonObject("account").get("currentPointsBalance").getAsLong());
        // Gold with 620 credits: Platinum needs 1000
        assertEquals(380, profile.getAsJsonObject("tiers").getAsJsonObject("periodicTierInfo").getAsJsonObject("upgradeTierInfo").get("creditsLeft").getAsInt());
        assertEquals("Sam", body(get("loyalty/v2/experience/members/me", sam)).getAsJsonObject("data").getAsJsonObject("member").get("firstName").getAsString());

        assertEquals(List.of("ABC123"), values(body(get("trip/v1/reservations/me", jane)).getAsJsonArray("reservations"), "recordLocator"));
        assertEquals(List.of("XYZ789"), values(body(get("trip/v1/reservations/me", sam)).getAsJsonArray("reservations"), "recordLocator"));
        assertEquals(401, get("trip/v1/reservations/me", null)[0]);
        assertEquals(401, get("loyalty/v2/experience/members/me", "not-a-token")[0]);
    }

    @Test
    public void searchesFilterTheData() throws Exception {
        String jane = signIn("1234567890", "Velocity1!", "135790")[0];
        JsonObject activities = body(get("loyalty/v2/experience/activities/me?pageOffset=0&pageLimit=2&startDate=2026-01-01&endDate=2026-12-31", jane));
        assertEquals(List.of("A1", "A2"), values(activities.getAsJsonObject("data").getAsJsonArray("history"), "id"));
        assertEquals(3, activities.getAsJsonObject("metaData").get("count").getAsInt());
        assertEquals(3850, activities.getAsJsonObject("included").getAsJsonObject("summary").get("earned").getAsInt());
        assertEquals(7800, activities.getAsJsonObject("included").getAsJsonObject("summary").get("redeemed").getAsInt());
        assertEquals(400, get("loyalty/v2/experience/activities/me?startDate=yesterday", jane)[0]);

        JsonArray regions = body(get("vacloud/refd/v1/search-airport/destinations/OOL", null)).getAsJsonArray("regions");
        assertEquals(1, regions.size());
        assertEquals(List.of("SYD", "MEL"), values(regions.get(0).getAsJsonObject().getAsJsonArray("airports"), "code"));
        assertEquals(404, get("vacloud/refd/v1/search-airport/destinations/XXX", null)[0]);

        // calendar fares: the lowest special whose travel period holds the day
        JsonArray days = body(call("POST", "farewire/v1/api", "application/json",
                "{\"origin\":\"SYD\",\"destination\":\"MEL\",\"departure\":{\"start\":\"2027-02-27\",\"end\":\"2027-02-28\"}}", null)).getAsJsonArray("histogram");
        assertEquals("89", days.get(0).getAsJsonObject().getAsJsonArray("fares").get(0).getAsJsonObject().getAsJsonObject("priceSpecification").get("formattedTotalPrice").getAsString());
        assertEquals("79", days.get(1).getAsJsonObject().getAsJsonArray("fares").get(0).getAsJsonObject().getAsJsonObject("priceSpecification").get("formattedTotalPrice").getAsString());
        assertEquals(400, call("POST", "farewire/v1/api", "application/json", "{\"origin\":\"SYD\"}", null)[0]);

        // the specials feed leaves out the sale that has ended
        assertFalse(values(body(get("content/v1/specials.app_feed.json", null)).getAsJsonArray("sales"), "id").contains("104"));
    }

    @Test
    public void registrationsAreKept() throws Exception {
        String signUp = "{\"data\":{\"enrolmentSource\":\"VA_MSL\",\"individual\":{\"identity\":{\"firstName\":\"Kim\",\"lastName\":\"Nguyen\",\"title\":\"MS\"},"
                + "\"contact\":{\"emails\":[{\"category\":\"PERSONAL\",\"address\":\"kim@example.com\"}],\"phones\":[]}}}}";
        Object[] created = call("POST", "loyalty/v2/members/lite", "application/json", signUp, null);
        assertEquals(201, created[0]);
        assertTrue(body(created).getAsJsonObject("account").get("membershipId").getAsString().matches("\\d{10}"));
        assertEquals(409, call("POST", "loyalty/v2/members/lite", "application/json", signUp, null)[0]);
        // a member's e-mail can't sign up again either
        assertEquals(409, call("POST", "loyalty/v2/members/lite", "application/json", signUp.replace("kim@", "jane.citizen@"), null)[0]);
        assertEquals(400, call("POST", "loyalty/v2/members/lite", "application/json", signUp.replace("kim@example.com", "kim"), null)[0]);

        // a promotion registration, through the app's own PromotionsApi; a second one is refused with code 40084
        // (sent plainly: a coroutine failing outside Robolectric leaves android.os.Build broken for the later Robolectric tests)
        String jane = signIn("1234567890", "Velocity1!", "135790")[0];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + jane).build())).build();
        PromotionsApi promotions = new Retrofit.Builder().baseUrl(server.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(PromotionsApi.class);
        BaseRequest<LoyaltyPromotionRequest> request = new BaseRequest<>(new LoyaltyPromotionRequest("DOUBLEPTS", "VELOCITY", "1234567890"));
        BaseResponse<ActivationResponse> registered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> promotions.registerPromotion(request, continuation));
        assertEquals("DOUBLEPTS", registered.getData().getPromotionCode());
        String promotion = new Gson().toJson(request);
        Object[] again = call("POST", "loyalty/v2/promotions/registrations", "application/json", promotion, jane);
        assertEquals(409, again[0]);
        assertEquals(40084, body(again).get("code").getAsInt());
        assertEquals(400, call("POST", "loyalty/v2/promotions/registrations", "application/json", promotion.replace("DOUBLEPTS", "NOPE"), jane)[0]);

        // a passenger update is kept on the booking
        String update = "{\"recordLocator\":\"XYZ789\",\"dateCreated\":\"2026-12-02T14:40:00\",\"passengers\":[{\"id\":\"1\",\"dateOfBirth\":\"1990-01-23\"}]}";
        assertEquals(200, call("POST", "trip/v1/reservations/XYZ789/passengers", "application/json", update, null)[0]);
        assertEquals("1990-01-23", body(get("trip/v1/reservations?surname=Taylor&pnr=XYZ789", null)).getAsJsonArray("reservations")
                .get(0).getAsJsonObject().getAsJsonArray("passengers").get(0).getAsJsonObject().get("dateOfBirth").getAsString());
        assertEquals(400, call("POST", "trip/v1/reservations/XYZ789/passengers", "application/json", update.replace("\"id\":\"1\"", "\"id\":\"9\""), null)[0]);
    }
}
