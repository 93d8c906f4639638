/* Part of the API stand-in (see ApiServer): the endpoints of the private shop and its white list.
 * Tables: "privateShops" (a designer's application for a private shop: state 0 under review,
 * 1 opened, 2 refused; shopId is given when it opens), "whitelist" (the companies that may see a
 * shop: type 1 invited by the designer, 2 let in on their own request), "shopApplies" (companies'
 * requests to see a shop: state 0 waiting, 1 accepted, 2 refused), "companyRecords" (what a
 * company has bought on the platform: kind "service" for demand orders, "task" for task orders)
 * and "shortUrls". */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static apiserver.Endpoints.array;
import static apiserver.Endpoints.lng;
import static apiserver.Endpoints.newestFirst;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class ShopEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NO_SHOP = "私馆不存在";
    /** A white list holds at most this many companies that are not paying members. */
    private static final int FREE_PLACES = 5;
    private static final String SHORT_HOST = "http://t.studio-platform.example/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.of("Asia/Shanghai"));

    private ShopEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- the designer's own shop ----
        s.on("/PrivateShop/GetIsPrivateShop", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject shop = application(s, u);
            // code 2: never applied; 1: opened; 0: applied and not opened (rs tells how it stands).
            if (shop == null) {
                return coded(2, "您还未申请开通私馆", new JsonObject());
            }
            JsonObject rs = obj("title", str(shop, "title"), "url", str(shop, "logo"));
            if (num(shop, "state") == 1) {
                rs.addProperty("shopId", num(shop, "shopId"));
                rs.addProperty("reason", str(shop, "reason"));
                return coded(1, "私馆已开通", rs);
            }
            rs.addProperty("reason", num(shop, "state") == 2 ? "审核未通过：" + str(shop, "refuseReason")
                    : "您的私馆申请正在审核中，请耐心等待");
            return coded(0, num(shop, "state") == 2 ? "私馆申请未通过" : "私馆申请审核中", rs);
        });
        s.on("/PrivateShop/DesignerAppliesPrivate", r -> {
            JsonObject u = user(s, r.secret("userid"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            String[] fields = {r.str("url"), r.str("title").trim(), r.str("content").trim(), r.str("reason").trim()};
            for (String f : fields) {
                if (f.isEmpty()) {
                    return ApiServer.fail("0", "请填写完整的私馆封面、标题、简介和申请理由");
                }
            }
            JsonObject shop = application(s, u);
            if (shop != null && num(shop, "state") != 2) {
                return ApiServer.fail("0", num(shop, "state") == 1 ? "您的私馆已开通" : "您的私馆申请正在审核中");
            }
            int id = 1;
            for (JsonElement e : s.table("privateShops")) {
                id = Math.max(id, num(e.getAsJsonObject(), "id") + 1);
            }
            s.table("privateShops").add(obj("id", id, "shopId", 0, "userId", num(u, "id"), "logo", fields[0],
                    "title", fields[1], "content", fields[2], "reason", fields[3], "state", 0, "refuseReason", "",
                    "addTime", now()));
            return withMsg(ApiServer.ok(String.valueOf(id)), "申请已提交，请等待审核");
        });
        s.on("/PrivateShop/GetPrivateShopDetail", r -> {
            JsonObject shop = shop(s, r.str("shopId"));
            return shop == null ? ApiServer.fail("0", NO_SHOP)
                    : ApiServer.ok(obj("shopId", num(shop, "shopId"), "title", str(shop, "title"), "logo", str(shop, "logo"),
                    "content", str(shop, "content")));
        });

        // ---- the white list ----
        s.on("/PrivateShop/GetPrivateShopWhitelist", r -> {
            JsonObject shop = shop(s, r.secret("shopId"));
            if (shop == null) {
                return ApiServer.fail("0", NO_SHOP);
            }
            List<JsonObject> found = rows(s, "whitelist", w -> str(w, "shopId").equals(str(shop, "shopId")));
            found.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageNo", 1), r.num("pageSize", 20))) {
                JsonObject w = e.getAsJsonObject();
                JsonObject item = company(s, user(s, str(w, "userId")));
                item.addProperty("type", str(w, "type"));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/PrivateShop/RemoveWhitelist", r -> {
            JsonObject shop = shop(s, r.secret("shopid"));
            if (shop == null) {
                return ApiServer.fail("0", NO_SHOP);
            }
            List<JsonObject> found = rows(s, "whitelist", w -> str(w, "shopId").equals(str(shop, "shopId"))
                    && str(w, "userId").equals(r.str("userid")));
            if (found.isEmpty()) {
                return ApiServer.fail("0", "该企业不在您的白名单中");
            }
            s.table("whitelist").remove(found.get(0));
            return withMsg(ApiServer.ok(r.str("userid")), "移出成功");
        });
        s.on("/PrivateShop/GetServiceOrder", r -> records(s, r, "service"));
        s.on("/PrivateShop/GetOrder", r -> records(s, r, "task"));

        // ---- inviting companies ----
        s.on("/PrivateShop/GetInviteCompanies", r -> {
            JsonObject u = user(s, r.secret("userid"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            String text = r.str("text").trim();
            if (text.isEmpty()) {
                return ApiServer.fail("0", "请输入关键字");
            }
            JsonObject shop = application(s, u);
            String shopId = shop != null && num(shop, "state") == 1 ? str(shop, "shopId") : "";
            List<JsonObject> found = rows(s, "users", c -> num(c, "userType") == 2 && num(c, "state") == 0
                    && (str(c, "companyName").contains(text) || str(c, "nickName").contains(text) || str(c, "id").equals(text)));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageNo", 1), r.num("pageSize", 20))) {
                JsonObject c = e.getAsJsonObject();
                list.add(obj("userID", str(c, "id"), "userName", str(c, "companyName"), "logo", str(c, "headerImg"),
                        "vip", vip(c), "certified", num(c, "isVerify") == 1, "whitelist", listed(s, shopId, c) != null));
            }
            // code 1: the places for companies that are not members are all taken.
            JsonObject out = ApiServer.ok(list);
            out.addProperty("code", freePlacesTaken(s, shopId) >= FREE_PLACES ? 1 : 0);
            return out;
        });
        s.on("/PrivateShop/PostInvitationBusiness", r -> {
            JsonObject shop = shop(s, r.secret("shopid"));
            JsonObject c = user(s, r.str("userid"));
            if (shop == null) {
                return ApiServer.fail("0", NO_SHOP);
            }
            if (c == null || num(c, "userType") != 2) {
                return ApiServer.fail("0", "企业不存在");
            }
            if (listed(s, str(shop, "shopId"), c) != null) {
                return ApiServer.fail("0", "该企业已在您的白名单中");
            }
            if (vip(c) <= 1 && freePlacesTaken(s, str(shop, "shopId")) >= FREE_PLACES) {
                return ApiServer.fail("0", "您的白名单暂只支持5名非会员企业，当前名额已满");
            }
            s.table("whitelist").add(obj("shopId", num(shop, "shopId"), "userId", num(c, "id"), "type", 1, "addTime", now()));
            return withMsg(ApiServer.ok(str(c, "id")), "邀请成功");
        });
        s.on("/Support/GetShortUrl", r -> {
            String longUrl = r.str("longUrl").trim();
            if (!longUrl.startsWith("http")) {
                return ApiServer.fail("0", "链接格式不正确");
            }
            JsonObject known = s.find("shortUrls", "longUrl", longUrl);
            if (known == null) {
                known = obj("code", Integer.toString(46656 + s.table("shortUrls").size(), 36), "longUrl", longUrl);
                s.table("shortUrls").add(known);
            }
            return ApiServer.ok(obj("shortUrl", SHORT_HOST + str(known, "code"), "longUrl", longUrl));
        });

        // ---- companies' requests to see the shop ----
        s.on("/PrivateShop/GetPrivateShopApplyFor", r -> {
            JsonObject shop = shop(s, r.secret("shopId"));
            if (shop == null) {
                return ApiServer.fail("0", NO_SHOP);
            }
            List<JsonObject> found = rows(s, "shopApplies", a -> str(a, "shopId").equals(str(shop, "shopId")));
            found.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageNo", 1), r.num("pageSize", 20))) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = company(s, user(s, str(a, "userId")));
                item.addProperty("aID", str(a, "id"));
                item.addProperty("content", str(a, "content"));
                // The app's status: 1 waiting, 2 accepted, 3 refused.
                item.addProperty("status", num(a, "state") + 1);
                item.addProperty("type", "2");
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/PrivateShop/AuditVisitApply", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject a = s.find("shopApplies", "id", r.str("aID"));
            JsonObject shop = a == null ? null : shop(s, str(a, "shopId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (shop == null || !same(shop, "userId", u)) {
                return ApiServer.fail("0", "申请不存在");
            }
            if (num(a, "state") != 0) {
                return ApiServer.fail("0", "该申请已处理");
            }
            int action = r.num("action", -1);
            if (action != 0 && action != 1) {
                return ApiServer.fail("0", "操作类型不正确");
            }
            a.addProperty("state", action == 1 ? 1 : 2);
            a.addProperty("auditTime", now());
            JsonObject c = user(s, str(a, "userId"));
            if (action == 1 && c != null && listed(s, str(shop, "shopId"), c) == null) {
                s.table("whitelist").add(obj("shopId", num(shop, "shopId"), "userId", num(c, "id"), "type", 2, "addTime", now()));
            }
            return withMsg(ApiServer.ok(r.str("aID")), action == 1 ? "已同意，该企业可查看您的私馆作品" : "已拒绝该企业的申请");
        });
    }

    /** The user's newest application for a private shop, or null. */
    private static JsonObject application(ApiServer s, JsonObject u) {
        List<JsonObject> mine = rows(s, "privateShops", p -> same(p, "userId", u));
        mine.sort(newestFirst("addTime"));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The opened shop with this id, or null. */
    private static JsonObject shop(ApiServer s, String shopId) {
        List<JsonObject> found = rows(s, "privateShops", p -> num(p, "state") == 1 && str(p, "shopId").equals(shopId));
        return found.isEmpty() || "0".equals(shopId) ? null : found.get(0);
    }

    private static JsonObject listed(ApiServer s, String shopId, JsonObject company) {
        List<JsonObject> found = rows(s, "whitelist", w -> str(w, "shopId").equals(shopId) && same(w, "userId", company));
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many companies on the shop's white list are not paying members. */
    private static int freePlacesTaken(ApiServer s, String shopId) {
        int taken = 0;
        for (JsonObject w : rows(s, "whitelist", w -> str(w, "shopId").equals(shopId))) {
            JsonObject c = user(s, str(w, "userId"));
            if (c != null && vip(c) <= 1) {
                taken++;
            }
        }
        return taken;
    }

    /** The app's member levels: 1 ordinary, 2 senior, 3 gold, 4 global. */
    private static int vip(JsonObject company) {
        return num(company, "memberType") + 1;
    }

    /** A company as the white list rows show it, with what it has bought on the platform. */
    private static JsonObject company(ApiServer s, JsonObject c) {
        if (c == null) {
            return new JsonObject();
        }
        double money = 0;
        List<JsonObject> bought = rows(s, "companyRecords", x -> same(x, "userId", c));
        for (JsonObject x : bought) {
            money += Double.parseDouble(str(x, "money"));
        }
        return obj("ID", str(c, "id"), "name", str(c, "companyName"), "userName", str(c, "nickName"),
                "logo", str(c, "headerImg"), "vip", vip(c), "certified", num(c, "isVerify") == 1,
                "money", String.format("%.2f", money), "num", bought.size());
    }

    /** A company's orders of one kind, newest first. */
    private static JsonObject records(ApiServer s, ApiServer.Request r, String kind) {
        JsonObject c = user(s, r.secret("userid"));
        if (c == null) {
            return ApiServer.fail("0", "企业不存在");
        }
        List<JsonObject> found = rows(s, "companyRecords", x -> same(x, "userId", c) && kind.equals(str(x, "kind")));
        found.sort(newestFirst("addTime"));
        JsonArray list = new JsonArray();
        for (JsonElement e : ApiServer.page(array(found), r.num("pageNo", 1), r.num("pageSize", 15))) {
            JsonObject x = e.getAsJsonObject();
            list.add(obj("title", str(x, "title"), "money", String.format("%.2f", Double.parseDouble(str(x, "money"))),
                    "time", DAY.format(Instant.ofEpochSecond(lng(x, "addTime")))));
        }
        return ApiServer.ok(list);
    }

    private static JsonObject coded(int code, String msg, JsonObject rs) {
        JsonObject out = ApiServer.ok(rs);
        out.addProperty("code", code);
        return withMsg(out, msg);
    }

    private static JsonObject withMsg(JsonObject out, String msg) {
        out.addProperty("msg", msg);
        return out;
    }
}
