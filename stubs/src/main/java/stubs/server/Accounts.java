/*
 * Stand-in for the app's servers, for local runs and tests (not the real service): the identity
 * API's /auth/token grants (email sign-in and sign-up, refresh, device guest, Google and Facebook)
 * issuing signed JWT access tokens with the claims the app decodes, and each member's saved homes,
 * saved searches, hidden listings, leads, tours, notes on homes, co-buyer invitations, agent connections' statuses and
 * notification settings, kept in memory for the run.
 */
package stubs.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {

    static final int TOKEN_SECONDS = 3600;

    /** A refused grant: the HTTP status and the gateway error code the app maps. */
    static final class Refused extends Exception {
        final int status;
        final String code;

        Refused(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One member and what the member has saved or sent during this run. */
    static final class Member {
        final String id;
        final String connection;
        String email;
        String password;
        String firstName;
        String lastName;
        String phone;
        boolean isNew = true;
        final Map<String, Map<String, Object>> saved = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> hidden = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> contacted = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> tours = new LinkedHashMap<>();
        final List<Map<String, Object>> searches = new ArrayList<>();
        final List<Map<String, Object>> leads = new ArrayList<>();
        final List<Map<String, Object>> connections = new ArrayList<>();
        /** The homes the member claims as owner, by property id. */
        final Map<String, Map<String, Object>> claimed = new LinkedHashMap<>();
        /** The member's notes on homes, newest first. */
        final List<Map<String, Object>> notes = new ArrayList<>();
        /** The member's notes on homes as the listing page's notes section keeps them (shared with their agent), newest first. */
        final List<Map<String, Object>> listingNotes = new ArrayList<>();
        /** The messages the member sent their agent about homes, oldest first. */
        final List<Map<String, Object>> messages = new ArrayList<>();
        /** The member's notification settings, by the fields the app sends and reads back. */
        final Map<String, Object> notificationSettings = new LinkedHashMap<>();
        /** The statuses the member gave agent connections, by connection id. */
        final Map<String, String> agentStatuses = new HashMap<>();

        Member(String id, String connection) {
            this.id = id;
            this.connection = connection;
        }
    }

    private final Map<String, Member> byKey = new HashMap<>();
    private final Map<String, Member> byRefresh = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100000);
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Gson gson = new Gson();

    Accounts() {
        random.nextBytes(key);
    }

    /** Answers a /auth/token body, by its grant_type. */
    synchronized Map<String, Object> grant(Map<String, Object> body) throws Refused {
        String type = String.valueOf(body.get("grant_type"));
        Member member;
        switch (type) {
            case "password" -> {
                String email = text(body.get("email_address")).trim().toLowerCase();
                String password = text(body.get("password"));
                if (email.isEmpty() || !email.contains("@") || password.isEmpty()) {
                    throw new Refused(400, "BadRequest", "An email address and a password are needed");
                }
                member = byKey.get("email:" + email);
                if ("allowed".equals(body.get("sign_up"))) {
                    if (member != null) {
                        throw new Refused(400, "BadRequest", "This email address already has an account");
                    }
                    member = create("email:" + email, "email");
                    member.email = email;
                    member.password = password;
                } else if (member == null || !member.password.equals(password)) {
                    throw new Refused(401, "AuthenticationError", "The email address or password is wrong");
                } else {
                    member.isNew = false;
                }
            }
            case "refresh_token" -> {
                member = byRefresh.remove(text(body.get("refresh_token")));
                if (member == null) {
                    throw new Refused(401, "AuthenticationError", "The refresh token is not valid");
                }
                member.isNew = false;
            }
            case "device_mobile" -> member = find("device:" + text(body.get("device_id")), "device");
            case "provider_google_id_token" -> member = find("google:" + text(body.get("google_token")).hashCode(), "google-oauth2");
            case "provider_facebook_access_token" -> member = find("facebook:" + text(body.get("access_token")).hashCode(), "facebook");
            default -> throw new Refused(400, "BadRequest", "Unsupported grant_type " + type);
        }
        String refresh = token("refresh");
        byRefresh.put(refresh, member);
        Map<String, Object> answer = Homes.map("meta", Homes.map("errors", List.of()),
                "access_token", accessToken(member), "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", TOKEN_SECONDS, "scope", "openid profile");
        if (!type.equals("password") && !type.equals("refresh_token")) {
            answer.put("new_member", member.isNew);
        }
        return answer;
    }

    /** The member whose unexpired access token is in an "Auth" or "Authorization" header. */
    synchronized Member member(String header) {
        if (header == null) {
            return null;
        }
        String[] parts = header.replaceFirst("^Bearer\\s+", "").trim().split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        Map<?, ?> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
        if (((Number) claims.get("exp")).longValue() < System.currentTimeMillis() / 1000) {
            return null;
        }
        String id = String.valueOf(claims.get("https://www.obdato.com/member_id"));
        return byKey.values().stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    /** Deletes the signed-in member's account; false when nobody is signed in. */
    synchronized boolean delete(Member member) {
        if (member == null) {
            return false;
        }
        byKey.values().remove(member);
        byRefresh.values().removeIf(m -> m == member);
        return true;
    }

    synchronized boolean hasEmail(String email) {
        return byKey.containsKey("email:" + email.trim().toLowerCase());
    }

    private Member find(String key, String connection) {
        Member member = byKey.get(key);
        if (member != null) {
            member.isNew = false;
            return member;
        }
        return create(key, connection);
    }

    private Member create(String key, String connection) {
        Member member = new Member(String.valueOf(ids.incrementAndGet()), connection);
        byKey.put(key, member);
        return member;
    }

    /** A JWT holding the claims the app's token decoder reads (sub, member id, expiry, rdc_ttr). */
    private String accessToken(Member member) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = Homes.map("sub", member.connection + "|" + member.id,
                "https://www.obdato.com/member_id", member.id, "iat", now, "exp", now + TOKEN_SECONDS,
                "rdc_ttr", now + TOKEN_SECONDS - 300, "new_member", member.isNew,
                "authorization", member.connection.equals("device") ? "unproven" : "proven",
                "jti", token("jti"));
        String unsigned = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(gson.toJson(claims));
        return unsigned + "." + sign(unsigned);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(String prefix) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return prefix + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
