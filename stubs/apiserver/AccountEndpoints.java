/* Part of the API stand-in (see ApiServer): the endpoints of sign-in, registration, passwords and the profile a new user completes. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static apiserver.Endpoints.lng;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class AccountEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    /** A sent code stays valid this long, in seconds (as in Endpoints). */
    private static final long CODE_LIFE = 10 * 60;

    private AccountEndpoints() {
    }

    static void register(final ApiServer s) {
        // The code check between "next" and the account screens: the code stays for the request
        // that follows (Register, FindPasswordReset).
        s.on("/User/MsgCodeValidate", r -> {
            JsonObject sent = s.find("smsCodes", "key", r.str("key"));
            String error = sent == null ? "请先获取验证码" : codeError(s, sent, r.str("validateCode"));
            return error != null ? ApiServer.fail("0", error) : ApiServer.ok(obj("phone", str(sent, "phone")));
        });
        // Sign-up with a code and a password: "account" is the user name.
        s.on("/User/Register", r -> {
            String phone = r.secret("phone");
            String name = r.secret("account").trim();
            String password = r.secret("password");
            String error = sentCodeError(s, phone, r);
            if (error != null) {
                return ApiServer.fail("0", error);
            }
            if (s.find("users", "phone", phone) != null) {
                return ApiServer.fail("0", "该手机号已注册，请直接登录");
            }
            if (name.isEmpty() || s.find("users", "userName", name) != null) {
                return ApiServer.fail("0", name.isEmpty() ? "请填写用户名" : "该用户名已被使用");
            }
            if (password.length() < 6) {
                return ApiServer.fail("0", "密码长度不能低于6位");
            }
            s.table("smsCodes").remove(s.find("smsCodes", "phone", phone));
            JsonObject u = newDesigner(s, phone, name, password, r);
            return ApiServer.ok(obj("userId", str(u, "id")));
        });
        s.on("/User/FindPasswordReset", r -> {
            String phone = r.secret("phone");
            String password = r.secret("password");
            String error = sentCodeError(s, phone, r);
            if (error != null) {
                return ApiServer.fail("0", error);
            }
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) {
                return ApiServer.fail("0", "该手机号未注册");
            }
            if (password.length() < 6) {
                return ApiServer.fail("0", "密码长度不能低于6位");
            }
            s.table("smsCodes").remove(s.find("smsCodes", "phone", phone));
            u.addProperty("password", password);
            return ApiServer.ok(obj("userId", str(u, "id")));
        });

        // ---- the profile a new user completes ----
        s.on("/User/FinishInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String name = r.str("userName").trim();
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (name.length() < 3) {
                return ApiServer.fail("0", "用户名至少需要3个字");
            }
            JsonObject other = s.find("users", "userName", name);
            if (other != null && other != u) {
                return ApiServer.fail("0", "该用户名已被使用");
            }
            u.addProperty("userName", name);
            if (!r.str("headImg").isEmpty()) {
                // Stored as this server's path, as the seed rows are.
                u.addProperty("headerImg", r.str("headImg").replaceFirst("^https?://[^/]+/img/", "/img/"));
            }
            if (!r.secret("recommendPsn").isEmpty()) {
                u.addProperty("recommendPsn", r.secret("recommendPsn"));
            }
            return ApiServer.ok(Endpoints.userInfo(u));
        });

        // ---- passwords of a signed-in user ----
        s.on("/User/SetPassword", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String password = r.secret("password1");
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (!str(u, "password").isEmpty()) {
                return ApiServer.fail("0", "您已设置过密码");
            }
            String error = passwordError(password, r.secret("password2"));
            if (error != null) {
                return ApiServer.fail("0", error);
            }
            u.addProperty("password", password);
            JsonObject out = ApiServer.ok(obj("accessToken", str(u, "accessToken")));
            out.addProperty("msg", "密码设置成功");
            return out;
        });
        s.on("/User/ChangePasswordReset", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String password = r.secret("newPassword");
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (str(u, "password").isEmpty() || !str(u, "password").equals(r.secret("password"))) {
                return ApiServer.fail("0", "原密码错误");
            }
            String error = passwordError(password, password);
            if (error != null) {
                return ApiServer.fail("0", error);
            }
            u.addProperty("password", password);
            JsonObject out = ApiServer.ok(obj("accessToken", str(u, "accessToken")));
            out.addProperty("msg", "密码修改成功");
            return out;
        });
    }

    /** Why the request's code does not confirm the phone, or null; the code sent to it stays. */
    private static String sentCodeError(ApiServer s, String phone, ApiServer.Request r) {
        JsonObject sent = s.find("smsCodes", "phone", phone);
        if (sent == null || !str(sent, "key").equals(r.str("key"))) {
            return "请先获取验证码";
        }
        return codeError(s, sent, r.str("validateCode"));
    }

    /** Why the code does not match the one sent, or null; five wrong tries or age end the code. */
    private static String codeError(ApiServer s, JsonObject sent, String code) {
        if (now() - lng(sent, "time") > CODE_LIFE) {
            s.table("smsCodes").remove(sent);
            return "验证码已过期，请重新获取";
        }
        if (!str(sent, "code").equals(code.trim())) {
            sent.addProperty("tries", num(sent, "tries") + 1);
            if (num(sent, "tries") >= 5) {
                s.table("smsCodes").remove(sent);
                return "验证码错误次数过多，请重新获取";
            }
            return "验证码错误";
        }
        return null;
    }

    /** The app's own rule for a password set in the Me screens: 6 to 10 characters, typed twice. */
    private static String passwordError(String password, String again) {
        if (password.length() < 6) {
            return "密码长度太短，请重新输入";
        }
        if (password.length() > 10) {
            return "密码长度太长，请重新输入";
        }
        return password.equals(again) ? null : "两次输入的密码不一样，请重新输入";
    }

    /** A designer account made by registering: ids count from 10001, as Endpoints' sign-up by code. */
    private static JsonObject newDesigner(ApiServer s, String phone, String name, String password, ApiServer.Request r) {
        int id = 10001;
        for (JsonObject d : rows(s, "users", x -> num(x, "userType") == 1)) {
            id = Math.max(id, num(d, "id") + 1);
        }
        JsonObject u = obj("id", id, "phone", phone, "password", password, "userName", name,
                "nickName", name, "email", "", "userType", 1, "hxId", String.valueOf(id), "headerImg", "",
                "state", 0, "isVerify", 0, "memberType", 0, "canEditName", true, "balance", "0.00",
                "cumulative", "0.00", "accessToken", "", "addTime", now(),
                "registerSource", r.str("registerSource"), "inviteCode", r.str("inviteCode"), "ip", r.str("ip"));
        s.table("users").add(u);
        return u;
    }
}
