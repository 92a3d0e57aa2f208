// Part of the small working replacement for the app's REST server (stubs/server):
// sign-in — login, one-time code (printed on this console in place of the SMS), resend, session check.
//
// Replies of LoginNew_v2, VerifyOTPForMobile, ResendOTPForMobile and ResendOTP (bean.LoginResponse;
// bean.PYDLoginResponse has the same shape):
//   {"statusCode":200, "message":"...", "token":"<hex>" (verify only; null otherwise),
//    "response":{"user_id":1, "client_id":1, "role_id":2, "role_name":"Admin", "first_name":"...",
//                "last_name":"...", "mobile_number":"9876543210"}}
// A refusal (unknown mobile, wrong password, inactive user, wrong or used code) is HTTP 200 with
//   {"statusCode":401, "message":"<why>", "token":null, "response":null}
// and a request missing its values is HTTP 200 with statusCode 400: the screens read the body's
// statusCode and show its message. Only calls without a live token to the other endpoints get HTTP 401.
//
// Login checks UserMHash == lowercase hex SHA-256 of the user's mobile_number and UserPHash ==
// lowercase hex SHA-256 of the user's password (seed: 9876543210 / admin123); UserMNo (encrypted by
// the app) is not read. Each login or resend makes a new 6-digit code (the earlier one dies); verify
// takes UserId + OTP (+ ClientId when not 0), uses the code up and gives a new live token.
// IsAuthenticate answers AuthBean's capitalised {"StatusCode":200|401,"Message":..,"Response":user_id|0}:
// 200 when the token's user has mobile_hash == MobileHash (and client_id == ClientId when not 0).
package stubserver;

import com.google.gson.JsonObject;

final class SignIn {
    private SignIn() {}

    static void register(StubServer s) {
        s.open("POST", "api/Api/LoginNew_v2", q -> {
            String mobileHash = q.value("UserMHash"), passwordHash = q.value("UserPHash");
            if (blank(mobileHash) || blank(passwordHash)) return reply(400, "Mobile number and password are required", null, null);
            JsonObject user = q.store().find("users", u -> Util.str(u, "mobile_hash").equals(mobileHash));
            if (user == null || !Util.sha256(Util.str(user, "password")).equals(passwordHash)) {
                return reply(401, "Invalid mobile number or password", null, null);
            }
            if (Util.num(user, "is_active", 1) == 0) return reply(401, "This user is inactive", null, null);
            s.newCode(user);
            return reply(200, "OTP sent to your registered mobile number", null, user);
        });

        s.open("POST", "api/Api/VerifyOTPForMobile", q -> {
            int userId = q.valueInt("UserId", 0), clientId = q.valueInt("ClientId", 0);
            String otp = q.value("OTP");
            if (userId <= 0 || blank(otp)) return reply(400, "UserId and OTP are required", null, null);
            JsonObject user = q.store().find("users", "user_id", userId);
            if (user == null || (clientId > 0 && Util.num(user, "client_id", 0) != clientId)) {
                return reply(401, "Unknown user", null, null);
            }
            if (!s.useCode(userId, otp)) return reply(401, "Invalid OTP", null, null);
            user.addProperty("last_login", Util.now());
            return reply(200, "OTP verified successfully", s.newToken(userId), user);
        });

        s.open("POST", "api/Api/ResendOTPForMobile", q -> {
            String mobileHash = q.value("UserMHash");
            JsonObject user = blank(mobileHash) ? null : q.store().find("users", u -> Util.str(u, "mobile_hash").equals(mobileHash));
            return resend(s, user, q.valueInt("ClientId", 0));
        });

        // resendOTP's relative "Api/ResendOTP" gives /Api/ResendOTP through Api.getApiService2 (the
        // sign-in client) and /api/Api/ResendOTP through getClientWithAuth2: both are answered.
        StubServer.Handler resendById = q -> resend(s, q.store().find("users", "user_id", q.valueInt("UserId", 0)), q.valueInt("ClientId", 0));
        s.open("GET", "Api/ResendOTP", resendById);
        s.open("GET", "api/Api/ResendOTP", resendById);

        s.get("api/Api/IsAuthenticate", q -> {
            JsonObject user = q.user();
            int clientId = q.valueInt("ClientId", 0);
            boolean ok = user != null && Util.str(user, "mobile_hash").equals(q.value("MobileHash"))
                    && (clientId <= 0 || Util.num(user, "client_id", 0) == clientId);
            return ok ? Util.capital(200, "User is authenticated", q.userId())
                      : Util.capital(401, "Your session has expired. Please login again.", 0);
        });
    }

    private static JsonObject resend(StubServer s, JsonObject user, int clientId) {
        if (user == null || (clientId > 0 && Util.num(user, "client_id", 0) != clientId)) return reply(401, "Unknown user", null, null);
        s.newCode(user);
        return reply(200, "OTP resent to your registered mobile number", null, user);
    }

    /** The LoginResponse shape (see the top of this file). */
    static JsonObject reply(int statusCode, String message, String token, JsonObject user) {
        JsonObject who = user == null ? null : Util.obj(
                "user_id", Util.num(user, "user_id", 0),
                "client_id", Util.num(user, "client_id", 0),
                "role_id", Util.num(user, "role_id", 0),
                "role_name", Util.str(user, "role_name"),
                "first_name", Util.str(user, "first_name"),
                "last_name", Util.str(user, "last_name"),
                "mobile_number", Util.str(user, "mobile_number"));
        return Util.obj("statusCode", statusCode, "message", message, "token", token, "response", who);
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
