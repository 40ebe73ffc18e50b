package com.telmebex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * AuthApi (auth3): the sign-in server's authorization flow (as/authorization.oauth2, then pf-ws/authn/flows/{id}
 * steps chosen by the Content-Type action: credentials, device profile, device selection, OTP, default device,
 * continue), the token endpoint (code and refresh grants) and revocation; and the older login's OpenID Connect
 * server under auth/ (discovery, the login page that the app's hidden WebView fills, its form's authenticate action,
 * which sends the browser back to the redirect URI with a code, and the token endpoint). Users are checked against
 * members.json (membership id or e-mail, password, OTP, MFA devices); tokens are kept in memory.
 */
final class AuthApiHandler extends Handler {
    private static final String MEDIA = "application/vnd.teltatec.";
    private static final int OTP_ATTEMPTS = 3;
    /** How long the OTP step stays locked after too many incorrect codes. */
    private static final long OTP_COOL_DOWN_MILLIS = 5 * 60_000L;

    /** A sign-in flow in progress. */
    private static final class Flow {
        final String id = "flow-" + UUID.randomUUID();
        final String clientId;
        final boolean multiFactor;
        String status = "USERNAME_PASSWORD_REQUIRED";
        JsonObject member;
        /** The older login's authorization request: where the code goes back, its state and nonce, the issuer. */
        String redirectUri;
        String state;
        String nonce;
        String issuer;
        String device;
        String code;
        int otpFailures;

        Flow(String clientId, boolean multiFactor) {
            this.clientId = clientId;
            this.multiFactor = multiFactor;
        }
    }

    private final Map<String, Flow> flows = new HashMap<>();
    /** Authorization code -> the flow that earned it (used once). */
    private final Map<String, Flow> codes = new HashMap<>();

    AuthApiHandler(Store store) {
        super(store);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.match("GET", "/as/authorization.oauth2") != null) {
            authorize(call);
        } else if (call.match("POST", "/as/token.oauth2") != null) {
            token(call);
        } else if (call.match("POST", "/as/revoke_token.oauth2") != null) {
            String token = call.form().getOrDefault("token", "");
            if (token.isEmpty() || call.form().getOrDefault("client_id", "").isEmpty()) {
                oauthError(call, "invalid_request", "client_id and token are required");
                return;
            }
            store.revoke(token);
            call.send(200, null);
        } else if (call.match("GET", "/auth") != null) {
            discovery(call);
        } else if (call.match("GET", "/auth/login") != null) {
            loginPage(call);
        } else if (call.match("POST", "/auth/login-actions/authenticate") != null) {
            authenticate(call);
        } else if (call.match("POST", "/auth/token") != null) {
            token(call);
        } else {
            String[] id = call.match("POST", "/pf-ws/authn/flows/([^/]+)");
            if (id != null) step(call, id[0]);
        }
    }

    private synchronized void authorize(Call call) throws IOException {
        if (call.query("client_id").isEmpty() || call.query("scope").isEmpty()
                || !"code".equals(call.query("response_type")) || !"pi.flow".equals(call.query("response_mode"))) {
            pingError(call, 400, "FIELD_REQUIRED", "client_id, scope, response_type=code and response_mode=pi.flow are required");
            return;
        }
        Flow flow = new Flow(call.query("client_id"), "HighlyProtected".equals(call.query("acr_values")));
        flows.put(flow.id, flow);
        call.ok(state(flow));
    }

    /** The OpenID Connect discovery document of the older login's server, on the address it was asked at. */
    private static void discovery(Call call) throws IOException {
        String issuer = issuer(call);
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", issuer);
        doc.addProperty("authorization_endpoint", issuer + "/login");
        doc.addProperty("token_endpoint", issuer + "/token");
        doc.addProperty("jwks_uri", issuer + "/certs");
        for (String[] list : new String[][] {{"response_types_supported", "code"}, {"subject_types_supported", "public"},
                {"id_token_signing_alg_values_supported", "none"}}) {
            JsonArray values = new JsonArray();
            values.add(list[1]);
            doc.add(list[0], values);
        }
        call.ok(doc);
    }

    private static String issuer(Call call) {
        return "https://" + call.header("Host") + "/auth";
    }

    /** The older login's authorization endpoint: a login form (username, password, kc-login) for a new flow. */
    private synchronized void loginPage(Call call) throws IOException {
        if (call.query("client_id").isEmpty() || call.query("redirect_uri").isEmpty() || !"code".equals(call.query("response_type"))) {
            call.page(400, "<html><body><p>client_id, redirect_uri and response_type=code are required</p></body></html>", null);
            return;
        }
        Flow flow = new Flow(call.query("client_id"), false);
        flow.redirectUri = call.query("redirect_uri");
        flow.state = call.query.get("state");
        flow.nonce = call.query.get("nonce");
        flow.issuer = issuer(call);
        flows.put(flow.id, flow);
        call.page(200, form(flow, ""), null);
    }

    private static String form(Flow flow, String error) {
        return "<html><body>" + error + "<form id=\"kc-form-login\" method=\"post\" action=\"/auth/login-actions/authenticate?flow="
                + flow.id + "\"><input id=\"username\" name=\"username\"><input id=\"password\" name=\"password\" type=\"password\">"
                + "<input id=\"kc-login\" type=\"submit\"></form></body></html>";
    }

    /** The login form's action: the member's password sends the browser back with a code, else the form again with its error. */
    private synchronized void authenticate(Call call) throws IOException {
        Flow flow = flows.get(call.query("flow"));
        if (flow == null || flow.redirectUri == null) {
            call.page(400, "<html><body><p>No login " + call.query("flow") + "</p></body></html>", null);
            return;
        }
        Map<String, String> form = call.form();
        flow.member = store.checkCredentials(form.getOrDefault("username", "").trim(), form.getOrDefault("password", ""));
        if (flow.member == null) {
            call.page(200, form(flow, "<div class=\"alert-error\"><p>Invalid username or password.</p></div>"
                    + "<div class=\"kc-feedback-text\">Check your membership number and password.</div>"), null);
            return;
        }
        flow.status = "COMPLETED";
        flow.code = "code-" + UUID.randomUUID();
        codes.put(flow.code, flow);
        String back = flow.redirectUri + (flow.redirectUri.contains("?") ? "&" : "?") + "code=" + flow.code
                + (flow.state == null ? "" : "&state=" + java.net.URLEncoder.encode(flow.state, java.nio.charset.StandardCharsets.UTF_8));
        call.page(302, "", back);
    }

    /** One step of a flow: the Content-Type names the action, the body carries its input. */
    private synchronized void step(Call call, String id) throws IOException {
        Flow flow = flows.get(id);
        if (flow == null) {
            pingError(call, 404, "RESOURCE_NOT_FOUND", "No flow " + id);
            return;
        }
        String type = String.valueOf(call.header("Content-Type"));
        String action = type.startsWith(MEDIA) ? type.substring(MEDIA.length()).replaceAll("\\+json.*", "") : "";
        switch (action) {
            case "checkUsernamePassword":
                if (!expect(call, flow, "USERNAME_PASSWORD_REQUIRED")) return;
                String username = Store.text(call.json(), "username").trim();
                String password = Store.text(call.json(), "password");
                if (username.isEmpty() || password.isEmpty()) {
                    pingError(call, 400, "FIELD_REQUIRED", "username and password are required");
                    return;
                }
                flow.member = store.checkCredentials(username, password);
                if (flow.member == null) {
                    pingError(call, 400, "CREDENTIAL_VALIDATION_FAILED", "The membership number or password is incorrect");
                    return;
                }
                afterCredentials(call, flow);
                return;
            case "submitDeviceProfile":
                if (!expect(call, flow, "USERNAME_PASSWORD_REQUIRED")) return;
                call.ok(state(flow));
                return;
            case "selectDevice":
                if (!expect(call, flow, "DEVICE_SELECTION_REQUIRED")) return;
                JsonObject device = device(flow, deviceId(call.json()));
                if (device == null) {
                    pingError(call, 400, "INVALID_DEVICE", "No usable device " + deviceId(call.json()));
                    return;
                }
                flow.device = Store.text(device, "id");
                flow.status = "OTP_REQUIRED";
                call.ok(state(flow));
                return;
            case "setDefaultDevice":
                JsonObject chosen = flow.member == null ? null : device(flow, deviceId(call.json()));
                if (chosen == null) {
                    pingError(call, 400, "INVALID_DEVICE", "No usable device " + deviceId(call.json()));
                    return;
                }
                for (JsonElement d : Store.array(flow.member, "devices")) {
                    d.getAsJsonObject().addProperty("defaultDevice", d == chosen);
                }
                JsonObject answer = state(flow);
                answer.addProperty("userSelectedDefault", true);
                call.ok(answer);
                return;
            case "checkOtp":
                if (!expect(call, flow, "OTP_REQUIRED")) return;
                if (!Store.text(call.json(), "otp").equals(Store.text(flow.member, "otp"))) {
                    if (++flow.otpFailures >= OTP_ATTEMPTS) {
                        flow.status = "FAILED";
                        pingError(call, 400, "OTP_ATTEMPTS_LIMIT", "Too many incorrect codes", System.currentTimeMillis() + OTP_COOL_DOWN_MILLIS);
                    } else {
                        pingError(call, 400, "INVALID_OTP", "The code is incorrect");
                    }
                    return;
                }
                flow.status = "MFA_COMPLETED";
                call.ok(state(flow));
                return;
            case "continueAuthentication":
            case "authenticate":
                if (!flow.status.equals("MFA_COMPLETED") && !flow.status.equals("AUTHENTICATION_REQUIRED")) {
                    pingError(call, 400, "UNKNOWN", "The flow is " + flow.status);
                    return;
                }
                complete(call, flow);
                return;
            default:
                pingError(call, 415, "UNKNOWN", "Unknown action " + type);
        }
    }

    private boolean expect(Call call, Flow flow, String status) throws IOException {
        if (flow.status.equals(status)) return true;
        pingError(call, 400, "UNKNOWN", "The flow is " + flow.status + ", not " + status);
        return false;
    }

    /** After the password: a second factor when the member has MFA on or the client asked for it, else done. */
    private void afterCredentials(Call call, Flow flow) throws IOException {
        boolean mfa = flow.multiFactor || flow.member.has("mfa") && flow.member.get("mfa").getAsBoolean();
        if (!mfa) {
            complete(call, flow);
            return;
        }
        JsonArray usable = usableDevices(flow.member);
        if (usable.isEmpty()) {
            flow.status = "FAILED";
            pingError(call, 400, "NO_USABLE_DEVICES", "No device can receive a code");
            return;
        }
        JsonObject preferred = null;
        for (JsonElement d : usable) {
            if (d.getAsJsonObject().has("defaultDevice") && d.getAsJsonObject().get("defaultDevice").getAsBoolean()) preferred = d.getAsJsonObject();
        }
        if (preferred == null && usable.size() == 1) preferred = usable.get(0).getAsJsonObject();
        if (preferred != null) {
            flow.device = Store.text(preferred, "id");
            flow.status = "OTP_REQUIRED";
        } else {
            flow.status = "DEVICE_SELECTION_REQUIRED";
        }
        call.ok(state(flow));
    }

    private void complete(Call call, Flow flow) throws IOException {
        flow.status = "COMPLETED";
        flow.code = "code-" + UUID.randomUUID();
        // Entries in codes are removed only when redeemed and carry no expiry, while OAuth 2.0
        // requires an authorization code to expire shortly after it is issued.
        codes.put(flow.code, flow);
        call.ok(state(flow));
    }

    private static JsonArray usableDevices(JsonObject member) {
        JsonArray usable = new JsonArray();
        for (JsonElement d : Store.array(member, "devices")) {
            if (d.getAsJsonObject().get("usable").getAsBoolean()) usable.add(d);
        }
        return usable;
    }

    private static JsonObject device(Flow flow, String id) {
        for (JsonElement d : usableDevices(flow.member)) {
            if (Store.text(d, "id").equals(id)) return d.getAsJsonObject();
        }
        return null;
    }

    /** The device id of a device request: {"devRef": {"id": ..}} or any "id"/"deviceId" in it. */
    private static String deviceId(JsonElement body) {
        String id = Store.findText(body, "id");
        return id.isEmpty() ? Store.findText(body, "deviceId") : id;
    }

    /** The flow as the app reads it (AuthenticationResponse). */
    private static JsonObject state(Flow flow) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", flow.id);
        answer.addProperty("status", flow.status);
        if (flow.member != null) {
            JsonObject user = new JsonObject();
            user.addProperty("username", Store.text(flow.member, "email"));
            answer.add("user", user);
        }
        if (flow.member != null && (flow.status.equals("DEVICE_SELECTION_REQUIRED") || flow.status.equals("OTP_REQUIRED"))) {
            answer.add("devices", usableDevices(flow.member));
            answer.addProperty("changeDevicePermitted", usableDevices(flow.member).size() > 1);
        }
        if (flow.device != null) {
            JsonObject ref = new JsonObject();
            ref.addProperty("deviceId", flow.device);
            answer.add("selectedDeviceRef", ref);
        }
        if (flow.code != null) {
            JsonObject authorize = new JsonObject();
            authorize.addProperty("authorizeCode", flow.code);
            answer.add("authorizeResponse", authorize);
        }
        return answer;
    }

    private synchronized void token(Call call) throws IOException {
        Map<String, String> form = call.form();
        String clientId = form.getOrDefault("client_id", "");
        String grant = form.getOrDefault("grant_type", "");
        String memberId;
        Flow earned = null;
        // A code is matched only to its client_id here. The redirect_uri that the older login's
        // authorization request carried is not compared, which OAuth 2.0 requires of a token
        // endpoint when that request had one.
        if (grant.equals("authorization_code")) {
            Flow flow = codes.remove(form.getOrDefault("code", ""));
            if (flow == null || !flow.clientId.equals(clientId)) {
                oauthError(call, "invalid_grant", "Unknown or used authorization code");
                return;
            }
            flows.remove(flow.id);
            earned = flow;
            memberId = Store.text(flow.member, "membershipId");
        } else if (grant.equals("refresh_token")) {
            memberId = store.useRefreshToken(form.getOrDefault("refresh_token", ""));
            if (memberId == null) {
                oauthError(call, "invalid_grant", "Unknown or revoked refresh token");
                return;
            }
        } else {
            oauthError(call, "unsupported_grant_type", "grant_type " + grant);
            return;
        }
        JsonObject member = store.member(memberId);
        String[] tokens = store.issueTokens(memberId);
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", memberId);
        claims.addProperty("given_name", Store.text(member, "firstName"));
        claims.addProperty("family_name", Store.text(member, "lastName"));
        claims.addProperty("email", Store.text(member, "email"));
        claims.addProperty("aud", clientId);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        // iss is set only for codes earned through the older login, so the pi.flow and refresh
        // grants give ID tokens without it, while OpenID Connect makes iss a required claim.
        if (earned != null && earned.issuer != null) claims.addProperty("iss", earned.issuer);
        if (earned != null && earned.nonce != null) claims.addProperty("nonce", earned.nonce);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", tokens[0]);
        answer.addProperty("refresh_token", tokens[1]);
        answer.addProperty("id_token", TripServiceHandler.base64("{\"alg\":\"none\"}") + "." + TripServiceHandler.base64(claims.toString()) + ".");
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        answer.addProperty("scope", form.getOrDefault("scope", ""));
        call.ok(answer);
    }

    private static void oauthError(Call call, String error, String description) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        call.send(400, answer);
    }

    /** A sign-in error as the app parses it (PingErrorResponse): code, message, userMessage, details. */
    private static void pingError(Call call, int status, String code, String message) throws IOException {
        pingError(call, status, code, message, 0);
    }

    /** coolDownExpiresAt: when the locked step may be tried again (epoch milliseconds); 0: not locked. */
    private static void pingError(Call call, int status, String code, String message, long coolDownExpiresAt) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        if (coolDownExpiresAt > 0) detail.addProperty("coolDownExpiresAt", coolDownExpiresAt);
        detail.addProperty("message", message);
        detail.addProperty("userMessage", message);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.addProperty("userMessage", message);
        answer.add("details", details);
        call.send(status, answer);
    }
}
