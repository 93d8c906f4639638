/* Part of the API stand-in (see ApiServer): the endpoints the app calls at its start and at sign-in.
 * Every reply is computed from the request and the tables of ApiServer.db (seeded from seed.json);
 * the JSON field names are those of the app's beans in com.fenronia.csjt.bean. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

final class Endpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    /** A sent code stays valid this long, in seconds. */
    private static final long CODE_LIFE = 10 * 60;
    /** The least time between two codes to one phone by the same way, in seconds. */
    private static final long CODE_INTERVAL = 60;
    /** After this long without confirming the job state, the app asks the user to confirm it. */
    private static final long JOB_STATE_LIFE = 30L * 24 * 3600;
    private static final String[] TAG_GROUPS = {"sysc", "jgfw", "ztys", "gnx", "cpcz", "sjfg"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Endpoints() {
    }

    static void register(final ApiServer s) {
        // ---- support ----
        s.on("/Support/GetServiceTime", r -> ApiServer.ok(obj("unixServiceTimeStamp", String.valueOf(now()))));
        s.on("/Support/GetBasicInfo", r -> basicInfo(s, user(s, r.secret("userId"))));
        s.on("/Support/GetVersionInfo", r -> {
            int current = r.num("versionNo", 0);
            JsonObject newest = null;
            for (JsonObject v : rows(s, "versions", v -> str(v, "packageName").equals(r.str("packageName")))) {
                if (num(v, "versionCode") > current && (newest == null || num(v, "versionCode") > num(newest, "versionCode"))) {
                    newest = v;
                }
            }
            return newest == null ? ApiServer.fail("0", "当前已是最新版本")
                    : ApiServer.ok(pick(newest, "versionName", "updateInfo", "downloadURL"));
        });
        s.on("/Ads/GetAdsMicroknow", r -> {
            List<JsonObject> ads = rows(s, "ads", a -> num(a, "state") == 1 && str(a, "appType").equals(r.str("appType")));
            ads.sort(newestFirst("addTime"));
            return ads.isEmpty() ? ApiServer.fail("0", "暂无广告")
                    : ApiServer.ok(pick(ads.get(0), "id", "img", "name", "type", "url"));
        });

        // ---- sign-in ----
        s.on("/User/GetSmsCode", r -> smsCode(s, r));
        s.on("/User/LoginValidate", r -> loginValidate(s, r));
        s.on("/User/LoginByPhone", r -> loginByPhone(s, r));
        s.on("/User/AddProtocolConfirm", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String id = r.str("ProtocolChangeId");
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (s.find("protocols", "protocolChangeId", id) == null) {
                return ApiServer.fail("0", "协议不存在");
            }
            if (rows(s, "protocolConfirms", c -> same(c, "userId", u) && str(c, "protocolChangeId").equals(id)).isEmpty()) {
                s.table("protocolConfirms").add(obj("userId", num(u, "id"), "protocolChangeId", Integer.parseInt(id),
                        "equipment", r.str("equipment"), "edition", r.str("edition"), "addTime", now()));
            }
            return ApiServer.ok(obj("protocolChangeId", Integer.parseInt(id)));
        });

        // ---- the user ----
        s.on("/User/GetUserInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            return u == null ? ApiServer.fail("0", NO_USER) : ApiServer.ok(userInfo(u));
        });
        s.on("/User/GetUserBalance", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (!"1".equals(r.str("type")) && !"2".equals(r.str("type"))) {
                return ApiServer.fail("0", "钱包类型不存在");
            }
            return ApiServer.ok(obj("userBalacne", str(u, "balance"), "cumulative", str(u, "cumulative"),
                    "bankCertify", bool(u, "bankCertify")));
        });
        s.on("/User/GetPrivacySet", r -> {
            JsonObject u = user(s, r.secret("userId"));
            return u == null ? ApiServer.fail("0", NO_USER) : ApiServer.ok(privacy(u));
        });
        s.on("/User/SetPrivacy", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int type = r.num("setType", -1);
            if (type < 0 || type > 3) {
                return ApiServer.fail("0", "设置类型不正确");
            }
            int state = r.num("jobState", -1);
            if ((type == 0 || type == 2) && (state < 0 || state > 3)) {
                return ApiServer.fail("0", "求职状态不正确");
            }
            if (type == 0 || type == 1) {
                u.addProperty("isOrder", Boolean.parseBoolean(r.str("isOrder")));
            }
            if (type == 0 || type == 2) {
                u.addProperty("jobState", state);
                u.addProperty("jobStateTime", now());
            }
            if (type == 0 || type == 3) {
                u.addProperty("telSetting", r.num("telSetting", 0));
            }
            return ApiServer.ok(privacy(u));
        });
        s.on("/Job/UpdJobStateTime", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            u.addProperty("jobStateTime", now());
            return ApiServer.ok(obj("jobState", num(u, "jobState"), "jobStateTime", now()));
        });
        s.on("/Coupons/GetCouponReceiveLog", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> mine = rows(s, "couponReceives", c -> same(c, "userId", u));
            int usable = 0;
            boolean share = false;
            boolean certify = false;
            for (JsonObject c : mine) {
                if (num(c, "state") == 0 && lng(c, "endTime") > now()) {
                    usable++;
                }
                share |= "share".equals(str(c, "source"));
                certify |= "certify".equals(str(c, "source"));
            }
            return ApiServer.ok(obj("count", usable, "isShare", num(u, "hasShared"), "isReceiveShare", share ? 1 : 0,
                    "isCertify", num(u, "isVerify"), "isReceiveCertify", certify ? 1 : 0));
        });
        s.on("/Course/GetCourseInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            List<JsonObject> courses = rows(s, "courses", c -> num(c, "state") == 1);
            if (courses.isEmpty()) {
                return ApiServer.fail("0", "暂无课程");
            }
            JsonObject c = courses.get(0);
            JsonObject rs = pick(c, "courseId", "courseTitle", "courseImg", "courseFee", "types");
            rs.addProperty("isBuy", u != null && !rows(s, "coursePurchases",
                    p -> same(p, "userId", u) && str(p, "courseId").equals(str(c, "courseId"))).isEmpty());
            return ApiServer.ok(rs);
        });

        // ---- home and works ----
        s.on("/Home/GetDesignNewHome", r -> home(s, user(s, r.secret("userId")), r.num("pageSize", 10)));
        s.on("/Creation/GetCreationList", r -> {
            List<JsonObject> found = works(s, r);
            String order = r.str("orderby");
            if ("zxzp".equals(order)) {
                found.sort(Comparator.comparing((JsonObject w) -> str(w, "addTime")).reversed());
            } else if ("rqzg".equals(order)) {
                found.sort(newestFirst("viewTimes"));
            } else {
                // Composite order: prize-winning works first, then the most viewed, then the newest.
                found.sort(newestFirst("prizeFlag").thenComparing(newestFirst("viewTimes"))
                        .thenComparing(Comparator.comparing((JsonObject w) -> str(w, "addTime")).reversed()));
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageIndex", 1), r.num("pageSize", 20))) {
                JsonObject w = e.getAsJsonObject();
                JsonObject item = pick(w, "artId", "title", "bigImg", "buyPrice", "prizeFlag", "viewTimes", "addTime");
                JsonObject author = user(s, str(w, "userId"));
                item.addProperty("userName", author == null ? "" : str(author, "userName"));
                item.addProperty("headImg", author == null ? "" : str(author, "headerImg"));
                list.add(item);
            }
            JsonObject out = ApiServer.ok(list);
            out.addProperty("totalCount", found.size());
            return out;
        });
        s.on("/Creation/GetSearchItem", r -> {
            // The facets offered are the tags met in the works of this type, keyword and category.
            List<JsonObject> found = works(s, r);
            JsonObject rs = new JsonObject();
            for (String group : TAG_GROUPS) {
                JsonArray items = new JsonArray();
                for (JsonObject tag : rows(s, "tags", t -> group.equals(str(t, "group")))) {
                    boolean used = false;
                    for (JsonObject w : found) {
                        used |= hasTag(w, tag);
                    }
                    if (used) {
                        items.add(pick(tag, "id", "title"));
                    }
                }
                rs.add("tag" + Character.toUpperCase(group.charAt(0)) + group.substring(1), items);
            }
            return ApiServer.ok(rs);
        });

        // ---- messages and contacts ----
        s.on("/Message/GetPushMsg", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int type = r.num("MsgType", -1);
            // -1: every type; 99: the task kinds, recruitment (15) and case sources (16).
            List<JsonObject> mine = rows(s, "messages", m -> same(m, "userId", u) && (type == -1 || (type == 99
                    ? num(m, "messageType") == 15 || num(m, "messageType") == 16 : num(m, "messageType") == type)));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(mine), r.num("pageIndex", 1), r.num("pageSize", 20))) {
                list.add(pick(e.getAsJsonObject(), "msgId", "title", "msg", "addTime", "contentType", "dataId", "isUrl",
                        "messageType", "state", "url"));
            }
            return ApiServer.ok(list);
        });
        s.on("/Message/MessageRead", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<String> ids = Arrays.asList(r.secret("mID").split(","));
            // The notices of Message/GetPushMsg and the project notices share their ids' space.
            List<JsonObject> found = rows(s, "messages", m -> same(m, "userId", u) && ids.contains(str(m, "msgId")));
            found.addAll(rows(s, "projectMessages", m -> same(m, "userId", u) && ids.contains(str(m, "msgId"))));
            return found.isEmpty() ? ApiServer.fail("0", "消息不存在") : ApiServer.ok(obj("readCount", markRead(found)));
        });
        s.on("/Message/SetMsgIgnore", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            return ApiServer.ok(obj("readCount", markRead(rows(s, "messages", m -> same(m, "userId", u)))));
        });
        s.on("/Message/GetMsgCountNew", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int[] unread = new int[4];
            int other = 0;
            List<Integer> types = Arrays.asList(0, 15, 16, 17);
            for (JsonObject m : rows(s, "messages", m -> same(m, "userId", u) && num(m, "state") == 0)) {
                int i = types.indexOf(num(m, "messageType"));
                if (i < 0) {
                    other++;
                } else {
                    unread[i]++;
                }
            }
            int friends = rows(s, "friendApplies", a -> same(a, "reciveUserId", u) && num(a, "state") == 0).size();
            return ApiServer.ok(obj("AllCount", unread[0] + unread[1] + unread[2] + unread[3] + other + friends,
                    "InteractiveCount", friends, "SystemCount", unread[0], "JobCount", unread[1], "ProjectCount", unread[2],
                    "NewProjectCount", unread[3], "SubscribeCount", other));
        });
        s.on("/PrivateShop/GetCountShopApplyFor", r -> {
            String shopId = r.secret("shopid");
            int count = rows(s, "shopApplies", a -> str(a, "shopId").equals(shopId) && num(a, "state") == 0).size();
            // The app reads the count beside flag, not inside rs.
            JsonObject out = ApiServer.ok(obj("totalCount", count));
            out.addProperty("totalCount", count);
            return out;
        });
        s.on("/Easemob/GetHXUser", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonArray list = new JsonArray();
            for (JsonObject f : rows(s, "friends", f -> same(f, "userId", u) || same(f, "friendId", u))) {
                JsonObject friend = user(s, str(f, same(f, "userId", u) ? "friendId" : "userId"));
                if (friend != null) {
                    JsonObject item = pick(friend, "hxId", "nickName", "userName", "headerImg");
                    item.add("userId", friend.get("id"));
                    list.add(item);
                }
            }
            return ApiServer.ok(list);
        });
    }

    // ---- sign-in ----

    static JsonObject smsCode(ApiServer s, ApiServer.Request r) {
        String phone = r.secret("phone");
        if (!phone.matches("1\\d{10}")) {
            return ApiServer.fail("0", "请输入正确的手机号码");
        }
        String type = r.str("smsType");
        boolean known = s.find("users", "phone", phone) != null;
        if ("1".equals(type) && known) {
            return ApiServer.fail("0", "该手机号已注册，请直接登录");
        }
        if ("2".equals(type) && known) {
            return ApiServer.fail("0", "该手机号已绑定其他账号");
        }
        if ("3".equals(type) && !known) {
            return ApiServer.fail("0", "该手机号未注册");
        }
        JsonObject last = s.find("smsCodes", "phone", phone);
        if (last != null && str(last, "codeWay").equals(r.str("codeWay")) && now() - lng(last, "time") < CODE_INTERVAL) {
            long wait = CODE_INTERVAL - (now() - lng(last, "time"));
            return ApiServer.fail("0", "验证码已发送，请" + wait + "秒后再试");
        }
        if (last != null) {
            s.table("smsCodes").remove(last);
        }
        // One code per phone: a new one replaces the last. No SMS leaves here; the code is logged.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String key = UUID.randomUUID().toString().replace("-", "");
        s.table("smsCodes").add(obj("phone", phone, "smsType", type, "codeWay", r.str("codeWay"), "code", code,
                "key", key, "time", now(), "tries", 0));
        System.out.println("[api stand-in] code for " + phone + ": " + code);
        return ApiServer.ok(obj("key", key));
    }

    private static JsonObject loginValidate(ApiServer s, ApiServer.Request r) {
        String account = r.secret("account");
        JsonObject u = null;
        for (String field : new String[]{"phone", "userName", "email"}) {
            if (u == null && !account.isEmpty()) {
                u = s.find("users", field, account);
            }
        }
        if (u == null) {
            return loginFail(0, "该账号未注册");
        }
        String token = r.str("accessToken");
        if (!token.isEmpty()) {
            // The app's silent sign-in with the token of its last sign-in: a newer sign-in elsewhere replaced it.
            if (!token.equals(str(u, "accessToken"))) {
                return loginFail(0, "您的账号已在其他设备登录，请重新登录");
            }
        } else if (str(u, "password").isEmpty()) {
            return loginFail(0, "该账号未设置密码，请使用验证码登录");
        } else if (!str(u, "password").equals(r.secret("password"))) {
            return loginFail(0, "账号或密码错误");
        }
        JsonObject refused = refused(u);
        if (refused != null) {
            return refused;
        }
        if (token.isEmpty()) {
            u.addProperty("accessToken", UUID.randomUUID().toString());
        }
        u.addProperty("userAgent", r.str("userAgent"));
        u.addProperty("lastLogin", now());
        return loginOk(u, str(u, "userName").isEmpty() ? 1 : 0);
    }

    private static JsonObject loginByPhone(ApiServer s, ApiServer.Request r) {
        String phone = r.secret("phone");
        JsonObject sent = s.find("smsCodes", "phone", phone);
        if (sent == null || !str(sent, "key").equals(r.str("key"))) {
            return loginFail(0, "请先获取验证码");
        }
        if (now() - lng(sent, "time") > CODE_LIFE) {
            s.table("smsCodes").remove(sent);
            return loginFail(0, "验证码已过期，请重新获取");
        }
        if (!str(sent, "code").equals(r.str("validateCode").trim())) {
            sent.addProperty("tries", num(sent, "tries") + 1);
            if (num(sent, "tries") >= 5) {
                s.table("smsCodes").remove(sent);
                return loginFail(0, "验证码错误次数过多，请重新获取");
            }
            return loginFail(0, "验证码错误");
        }
        s.table("smsCodes").remove(sent);
        JsonObject u = s.find("users", "phone", phone);
        int code;
        if (u == null) {
            u = newUser(s, phone, r);
            code = 2;
        } else {
            JsonObject refused = refused(u);
            if (refused != null) {
                return refused;
            }
            code = str(u, "userName").isEmpty() ? 1 : 0;
        }
        u.addProperty("accessToken", UUID.randomUUID().toString());
        u.addProperty("userAgent", r.str("userAgent"));
        u.addProperty("lastLogin", now());
        return loginOk(u, code);
    }

    /**
     * A designer account made by its first sign-in with a code: no name yet, no password. Designers
     * count their ids from 10001, companies from 20001.
     */
    private static JsonObject newUser(ApiServer s, String phone, ApiServer.Request r) {
        int id = 10001;
        for (JsonObject d : rows(s, "users", x -> num(x, "userType") == 1)) {
            id = Math.max(id, num(d, "id") + 1);
        }
        JsonObject u = obj("id", id, "phone", phone, "password", "", "userName", "",
                "nickName", "用户" + phone.substring(phone.length() - 4), "email", "", "userType", 1, "hxId", String.valueOf(id),
                "headerImg", "", "state", 0, "isVerify", 0, "memberType", 0, "isMaster", 0, "isPartner", 0, "shopId", 0,
                "remindStatus", 0, "hasWechatBindding", false, "complete", false, "completeOffer", false, "ensure", false,
                "industryService", false, "oneLogin", false, "canEditName", true, "privacyOver", false, "isOrder", false,
                "jobState", 0, "telSetting", 0, "resumeId", 0, "jobStateTime", 0, "balance", "0.00", "cumulative", "0.00",
                "bankCertify", false, "hasShared", 0, "accessToken", "", "addTime", now(),
                "registerSource", r.str("registerSource"), "inviteCode", r.str("inviteCode"), "ip", r.str("ip"));
        s.table("users").add(u);
        return u;
    }

    /** Why an account may not sign in to this app, as the reply the app expects, or null. */
    private static JsonObject refused(JsonObject u) {
        if (num(u, "userType") == 2) {
            return loginFail(2, "该账号为企业角色，请使用企业版APP登录");
        }
        if (num(u, "state") == 1) {
            String msg = str(u, "stateMsg");
            return loginFail(3, msg.isEmpty() ? "您的账号被冻结，如需提前解冻，请联系客服" : msg);
        }
        if (num(u, "state") == 2) {
            return loginFail(4, "您的账号正在审核中，审核通过后即可登录");
        }
        return null;
    }

    private static JsonObject loginOk(JsonObject u, int code) {
        JsonObject rs = pick(u, "accessToken", "hxId", "userType", "headerImg", "userName", "nickName", "email");
        rs.addProperty("userId", str(u, "id"));
        rs.addProperty("mobile", str(u, "phone"));
        JsonObject out = ApiServer.ok(rs);
        out.addProperty("code", code);
        out.addProperty("msg", code == 2 ? "注册成功" : "登录成功");
        return out;
    }

    private static JsonObject loginFail(int code, String msg) {
        JsonObject out = ApiServer.fail("0", msg);
        out.addProperty("code", code);
        return out;
    }

    // ---- replies built from the tables ----

    static JsonObject basicInfo(ApiServer s, JsonObject u) {
        JsonObject rs = new JsonObject();
        List<JsonObject> settings = rows(s, "settings", x -> true);
        rs.add("bdConfig", settings.isEmpty() ? new JsonObject()
                : pick(settings.get(0), "h5SiteUrl", "membermoney", "designerShared"));
        rs.add("designType", s.table("designTypes"));
        rs.add("businessList", s.table("businessTypes"));
        rs.add("serviceList", array(rows(s, "serviceTypes", t -> num(t, "special") == 0)));
        rs.add("serviceAllList", s.table("serviceTypes"));
        rs.add("designerUnits", s.table("designerUnits"));
        rs.add("refuseReasons", s.table("refuseReasons"));
        rs.add("sjfls", s.table("sjfls"));
        // A signed-in user who has not yet agreed to the newest protocol is asked to.
        List<JsonObject> protocols = rows(s, "protocols", p -> true);
        protocols.sort(newestFirst("protocolChangeId"));
        if (u != null && !protocols.isEmpty()) {
            JsonObject newest = protocols.get(0);
            if (rows(s, "protocolConfirms", c -> same(c, "userId", u)
                    && str(c, "protocolChangeId").equals(str(newest, "protocolChangeId"))).isEmpty()) {
                rs.add("protocolChange", pick(newest, "protocolChangeId", "content", "protocolNewsList"));
            }
        }
        return ApiServer.ok(rs);
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject rs = pick(u, "headerImg", "hxId", "isMaster", "isPartner", "isVerify", "memberType", "nickName",
                "remindStatus", "shopId", "userName", "canEditName", "complete", "completeOffer", "ensure",
                "hasWechatBindding", "industryService", "oneLogin", "privacyOver");
        rs.addProperty("userId", str(u, "id"));
        rs.addProperty("mobile", str(u, "phone"));
        rs.addProperty("hasPassword", !str(u, "password").isEmpty());
        rs.addProperty("order", bool(u, "isOrder"));
        rs.addProperty("showJobState", num(u, "resumeId") > 0 && now() - lng(u, "jobStateTime") > JOB_STATE_LIFE);
        return rs;
    }

    private static JsonObject privacy(JsonObject u) {
        return obj("jobState", num(u, "jobState"), "resumeId", num(u, "resumeId"), "telSetting", num(u, "telSetting"),
                "isOrder", bool(u, "isOrder"));
    }

    private static JsonObject home(ApiServer s, JsonObject u, int size) {
        JsonObject rs = new JsonObject();
        List<JsonObject> banners = rows(s, "banners", b -> num(b, "state") == 1 && "home".equals(str(b, "position")));
        banners.sort(Comparator.comparingInt(b -> num(b, "sort")));
        JsonArray bannerList = new JsonArray();
        for (JsonObject b : banners) {
            bannerList.add(pick(b, "bannerName", "imgUrl", "linkUrl"));
        }
        rs.add("bannerList", bannerList);
        List<JsonObject> popups = rows(s, "banners", b -> num(b, "state") == 1 && "popup".equals(str(b, "position")));
        popups.sort(newestFirst("bannerId"));
        if (!popups.isEmpty()) {
            rs.add("advertisings", pick(popups.get(0), "bannerId", "bannerName", "imgUrl", "linkUrl"));
        }
        // The newest demands and open jobs, mixed by time.
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject d : rows(s, "demands", d -> true)) {
            JsonObject item = pick(d, "id", "taskTitle", "taskDetailLong", "taskBudget", "taskEndTime", "img", "taskStatus",
                    "keywords", "addTime");
            item.addProperty("infoType", 1);
            JsonObject type = s.find("designTypes", "ID", str(d, "designType"));
            item.addProperty("taskDesignType", type == null ? "" : str(type, "title"));
            item.addProperty("enrol", lng(d, "taskEndTime") != 0 && lng(d, "taskEndTime") < now());
            item.addProperty("appeal", u != null && !rows(s, "demandSignups",
                    x -> same(x, "userId", u) && str(x, "demandId").equals(str(d, "id"))).isEmpty());
            infos.add(item);
        }
        for (JsonObject j : rows(s, "jobs", j -> num(j, "state") == 1)) {
            JsonObject item = pick(j, "pid", "postName", "salaryRange", "workArea", "workExperience", "education",
                    "keywords", "addTime");
            item.addProperty("infoType", 2);
            JsonObject company = user(s, str(j, "companyId"));
            if (company != null) {
                item.addProperty("company", str(company, "companyName"));
                item.addProperty("companyType", str(company, "companyType"));
                item.addProperty("companyScale", str(company, "companyScale"));
                item.addProperty("logo", str(company, "headerImg"));
            }
            item.addProperty("apply", u != null && !rows(s, "jobApplies",
                    x -> same(x, "userId", u) && str(x, "pid").equals(str(j, "pid"))).isEmpty());
            infos.add(item);
        }
        infos.sort(newestFirst("addTime"));
        rs.add("infoList", ApiServer.page(array(infos), 1, size));
        return ApiServer.ok(rs);
    }

    /** The works of the request's designer, type, category, keyword and tag filters ("0" or empty: any). */
    static List<JsonObject> works(ApiServer s, ApiServer.Request r) {
        String designer = r.secret("duserId");
        boolean prize = "prizecase".equals(r.str("type"));
        int category = r.num("sjlx", 0);
        String keyword = r.str("keyword").trim();
        List<JsonObject> tags = new ArrayList<>();
        for (String group : TAG_GROUPS) {
            if (r.num(group, 0) > 0) {
                JsonObject tag = s.find("tags", "id", String.valueOf(r.num(group, 0)));
                tags.add(tag == null ? obj("id", -1) : tag);
            }
        }
        return rows(s, "works", w -> {
            if (!designer.isEmpty() && !"0".equals(designer) && !str(w, "userId").equals(designer)) {
                return false;
            }
            if ((prize && num(w, "prizeFlag") != 1) || (category > 0 && num(w, "sjlx") != category)) {
                return false;
            }
            if (!keyword.isEmpty()) {
                JsonObject author = user(s, str(w, "userId"));
                if (!str(w, "title").contains(keyword) && (author == null || !str(author, "userName").contains(keyword))) {
                    return false;
                }
            }
            for (JsonObject tag : tags) {
                if (!hasTag(w, tag)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A price range tag holds the works priced within it; any other tag, the works naming it. */
    private static boolean hasTag(JsonObject work, JsonObject tag) {
        if (tag.has("min")) {
            int price = num(work, "buyPrice");
            return price >= num(tag, "min") && price <= num(tag, "max");
        }
        for (JsonElement id : work.getAsJsonArray("tags")) {
            if (id.getAsString().equals(str(tag, "id"))) {
                return true;
            }
        }
        return false;
    }

    static int markRead(List<JsonObject> messages) {
        int read = 0;
        for (JsonObject m : messages) {
            if (num(m, "state") == 0) {
                m.addProperty("state", 1);
                read++;
            }
        }
        return read;
    }

    // ---- lookup helpers ----

    /** The user with this id, or with this IM id (the app sends either as "userId"); null for "0" or none. */
    static JsonObject user(ApiServer s, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return null;
        }
        JsonObject u = s.find("users", "id", id);
        return u != null ? u : s.find("users", "hxId", id);
    }

    /** Whether the row's field holds the user's id. */
    static boolean same(JsonObject row, String field, JsonObject user) {
        return str(row, field).equals(str(user, "id"));
    }

    static List<JsonObject> rows(ApiServer s, String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    /** Descending by a numeric field. */
    static Comparator<JsonObject> newestFirst(String field) {
        return (a, b) -> Long.compare(lng(b, field), lng(a, field));
    }

    /** A new object with the named fields of the row that it has. */
    static JsonObject pick(JsonObject row, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            if (row.has(name)) {
                out.add(name, row.get(name).deepCopy());
            }
        }
        return out;
    }

    /** An object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            out.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String name) {
        try {
            return Long.parseLong(str(o, name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(JsonObject o, String name) {
        return (int) lng(o, name);
    }

    static boolean bool(JsonObject o, String name) {
        String v = str(o, name);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
