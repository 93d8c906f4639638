/* Part of the API stand-in (see ApiServer): the endpoints of demands and designers. A sign-up is a
 * row of "demandSignups" (applyStatus 0 pending ... 7 not chosen; an invitation has invite true and
 * starts at 3), a collected demand a row of "demandCares". */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static apiserver.Endpoints.bool;
import static apiserver.Endpoints.lng;
import static apiserver.Endpoints.newestFirst;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

/**
 * Registers demand and designer handlers that read and change in-memory JSON tables through the
 * shared rows/find helpers. The tables are demands, demandSignups, demandCares, designerProfiles,
 * couponReceives, contactCardUses and others. One sign-up row per user and demand carries the
 * whole flow: Cando adds it at applyStatus 0, and answerInvite moves an invitation from 3 to 4 or
 * 5. DemandCare toggles a user's collect row, and each DesignForDemand call adds one to the
 * demand's viewTime. Only users with userType 1 count as designers. Timestamps are seconds, shown
 * as days in Shanghai time.
 */
final class DemandEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NO_DEMAND = "需求不存在";
    /** What each applyStatus of a sign-up means, as the lists show it. */
    private static final String[] APPLY_STATES = {"报名待审核", "报名成功", "报名成功", "待接受邀请", "已接受邀请", "已拒绝邀请",
        "已中标", "未中标"};
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    static {
        DAY.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    private DemandEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- a demand, as a designer sees it ----
        s.on("/Demand/DesignForDemand", r -> {
            JsonObject d = s.find("demands", "id", r.str("id"));
            if (d != null) {
                // Each look at the detail counts as a view.
                d.addProperty("viewTime", num(d, "viewTime") + 1);
            }
            return d == null ? ApiServer.fail("0", NO_DEMAND) : ApiServer.ok(detail(s, d, user(s, r.secret("userId"))));
        });
        s.on("/Demand/DemandCare", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            String id = r.str("demandId");
            if (s.find("demands", "id", id) == null) {
                return ApiServer.fail("0", NO_DEMAND);
            }
            List<JsonObject> mine = rows(s, "demandCares", c -> same(c, "userId", u) && str(c, "demandId").equals(id));
            JsonObject out = ApiServer.ok(new JsonObject());
            if (mine.isEmpty()) {
                s.table("demandCares").add(obj("demandId", Integer.parseInt(id), "userId", num(u, "id"), "addTime", now()));
                out.addProperty("msg", "收藏成功");
            } else {
                s.table("demandCares").remove(mine.get(0));
                out.addProperty("msg", "已取消收藏");
            }
            out.addProperty("code", mine.isEmpty() ? 1 : 0);
            return out;
        });
        s.on("/Demand/Cando", r -> cando(s, r));
        s.on("/Demand/AcceptInvite", r -> answerInvite(s, r, 4, ""));
        s.on("/Demand/RefuseInvite", r -> {
            // A picked reason comes as its option; option 0 comes with the typed reason.
            JsonObject picked = s.find("refuseReasons", "option", r.str("option"));
            return answerInvite(s, r, 5, picked != null ? str(picked, "content") : r.str("reason").trim());
        });
        s.on("/Demand/DesignDemandList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> mine = rows(s, "demandSignups", x -> same(x, "userId", u));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonObject x : mine) {
                JsonObject d = s.find("demands", "id", str(x, "demandId"));
                if (d != null) {
                    JsonObject item = pick(d, "id", "taskTitle", "taskBudget", "taskStatus");
                    item.addProperty("taskCount", d.has("taskCount") ? str(d, "taskCount") : "1");
                    item.addProperty("taskDesignType", typeTitle(s, d));
                    item.addProperty("taskProjectTime", lng(d, "taskProjectEndTime"));
                    item.addProperty("taskStatusDes", APPLY_STATES[num(x, "applyStatus")]);
                    item.addProperty("designQuote", num(x, "designQuote"));
                    item.addProperty("quoteManner", num(x, "quoteManner") == 1 ? "项目"
                            : d.has("taskCountTypeName") ? str(d, "taskCountTypeName") : "件");
                    list.add(item);
                }
            }
            return ApiServer.ok(obj("demandInfoList", ApiServer.page(list, r.num("pageIndex", 1), r.num("pageSize", 15))));
        });
        s.on("/Demand/MyDemandCareList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> cares = rows(s, "demandCares", c -> same(c, "userId", u));
            cares.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonObject c : cares) {
                JsonObject d = s.find("demands", "id", str(c, "demandId"));
                if (d != null) {
                    JsonObject mine = signup(s, d, u);
                    JsonObject item = obj("demandId", num(d, "id"), "title", str(d, "taskTitle"), "designType", typeTitle(s, d),
                            "budget", str(d, "taskBudget"), "desc", str(d, "taskDetailLong"), "img1", str(d, "img"),
                            "taskStatus", num(d, "taskStatus"),
                            "endTime", lng(d, "taskEndTime") == 0 ? "" : DAY.format(new Date(lng(d, "taskEndTime") * 1000)),
                            "applyOrDemandStatus", mine != null ? APPLY_STATES[num(mine, "applyStatus")]
                                    : num(d, "taskStatus") != 1 ? "已关闭" : closed(d) ? "已截止报名" : "");
                    list.add(item);
                }
            }
            return ApiServer.ok(ApiServer.page(list, r.num("page", 1), 10));
        });
        // ---- a designer's home page ----
        s.on("/Designer/DesignerIndex", r -> {
            JsonObject d = designer(s, r.secret("duserId"));
            return d == null ? ApiServer.fail("0", "设计师不存在") : ApiServer.ok(index(s, d));
        });
        s.on("/2.0.0/Designer/GetDesignerDetail", r -> {
            JsonObject d = designer(s, r.secret("userId"));
            if (d == null) {
                return ApiServer.fail("0", "设计师不存在");
            }
            JsonObject profile = s.find("designerProfiles", "userId", str(d, "id"));
            JsonArray services = new JsonArray();
            if (profile != null && profile.has("services")) {
                for (JsonElement e : profile.getAsJsonArray("services")) {
                    if (bool(e.getAsJsonObject(), "status")) {
                        services.add(e.getAsJsonObject().deepCopy());
                    }
                }
            }
            return services.size() == 0 ? ApiServer.fail("0", "设计师暂不提供服务") : ApiServer.ok(services);
        });
        s.on("/Designer/DesignerIntro", r -> {
            JsonObject d = designer(s, r.secret("duserId"));
            if (d == null) {
                return ApiServer.fail("0", "设计师不存在");
            }
            JsonObject profile = s.find("designerProfiles", "userId", str(d, "id"));
            JsonObject rs = profile == null ? new JsonObject() : pick(profile, "tradeTag", "mostFields", "SJFW",
                    "serviceCompany", "serviceClient", "intro", "workExp", "educationExp", "trainExp");
            rs.add("designerId", d.get("id"));
            rs.addProperty("workAge", profile == null ? 0 : num(profile, "workAge"));
            return ApiServer.ok(rs);
        });
        s.on("/Theme/GetThemeList", r -> {
            // The planning cases of the designer duserId (empty or "0": anyone), of a design type or
            // its sub-types ("0": any) and with the title typed; newest first.
            String designer = r.secret("duserId");
            int type = r.num("type", 0);
            String title = r.str("titleInput").trim();
            List<JsonObject> found = rows(s, "themes", t -> (designer.isEmpty() || "0".equals(designer)
                    || str(t, "userId").equals(designer)) && (type == 0 || num(t, "designType") == type
                    || parentType(s, t) == type) && str(t, "title").contains(title));
            found.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(Endpoints.array(found), r.num("pageIndex", 1), r.num("pageSize", 15))) {
                JsonObject t = e.getAsJsonObject();
                JsonObject item = pick(t, "themeId", "title", "imgUrl", "isPublic");
                item.addProperty("typeName", typeTitle(s, t));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Designer/DesignerOrder", r -> {
            // The demands the designer took part in, newest first: the quote, or the budget where
            // none was given, and whether the designer was chosen.
            JsonObject d = designer(s, r.secret("duserId"));
            if (d == null) {
                return ApiServer.fail("0", "设计师不存在");
            }
            List<JsonObject> mine = rows(s, "demandSignups", x -> same(x, "userId", d)
                    && (!bool(x, "invite") || num(x, "applyStatus") == 4 || num(x, "applyStatus") == 6));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonObject x : mine) {
                JsonObject demand = s.find("demands", "id", str(x, "demandId"));
                if (demand != null) {
                    list.add(obj("orderTitle", str(demand, "taskTitle"), "orderType", typeTitle(s, demand),
                            "buyPrice", str(x, "designQuote").isEmpty() ? str(demand, "taskBudget") : str(x, "designQuote"),
                            "isWinning", num(x, "applyStatus") == 6));
                }
            }
            return ApiServer.ok(ApiServer.page(list, r.num("pageIndex", 1), r.num("pageSize", 15)));
        });
        // ---- the designer list and contacting a designer ----
        s.on("/Discovery/DesignerList", r -> designerList(s, r));
        s.on("/2.0.0/Coupons/IsUseCouponse", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject d = designer(s, r.secret("designId"));
            if (u == null || d == null) {
                return ApiServer.fail("0", u == null ? NO_USER : "设计师不存在");
            }
            // Friends, and designers already contacted with a card, need no card.
            boolean free = MsgEndpoints.friends(s, u, d) || !rows(s, "contactCardUses",
                    c -> same(c, "userId", u) && same(c, "designId", d)).isEmpty();
            JsonObject card = contactCard(s, u);
            return ApiServer.ok(obj("isUse", free ? 0 : 1, "userCouponId", card == null ? 0 : num(card, "id"),
                    "couponType", card == null ? 1 : num(card, "couponsType")));
        });
        s.on("/2.0.0/Coupons/UseCouponse", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject d = designer(s, r.secret("relationId"));
            if (u == null || d == null) {
                return ApiServer.fail("0", u == null ? NO_USER : "设计师不存在");
            }
            JsonObject card = s.find("couponReceives", "id", r.str("userCouponseId"));
            if (card == null || !card.has("couponsType") || !same(card, "userId", u) || num(card, "state") != 0 || lng(card, "endTime") < now()) {
                return ApiServer.fail("0", "人脉卡不可用");
            }
            card.addProperty("state", 1);
            s.table("contactCardUses").add(obj("userId", num(u, "id"), "designId", num(d, "id"), "cardId", num(card, "id"),
                    "addTime", now()));
            return ApiServer.ok(new JsonObject());
        });
        s.on("/Ads/GetAds", r -> {
            List<JsonObject> ads = rows(s, "commonAds", a -> str(a, "zoneId").equals(r.str("zoneId")));
            ads.sort((a, b) -> num(a, "sort") - num(b, "sort"));
            JsonArray list = new JsonArray();
            for (JsonObject a : ads) {
                list.add(pick(a, "description", "imgUrl", "url"));
            }
            return ApiServer.ok(list);
        });
    }

    // ---- designers ----

    /** The designer account with this id, or null. */
    static JsonObject designer(ApiServer s, String id) {
        JsonObject u = user(s, id);
        return u == null || num(u, "userType") != 1 ? null : u;
    }

    /** The user's first usable contact card (a received coupon with a card type), or null. */
    static JsonObject contactCard(ApiServer s, JsonObject u) {
        List<JsonObject> cards = rows(s, "couponReceives", c -> c.has("couponsType") && same(c, "userId", u)
                && num(c, "state") == 0 && lng(c, "endTime") > now());
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** Designers by area (a part of the name), design category (or under it), service type (or its parent), industry, keyword and the flags; 0 or empty: any. */
    private static JsonObject designerList(ApiServer s, ApiServer.Request r) {
        JsonObject me = user(s, r.secret("userId"));
        String area = r.str("area").trim();
        int cate = r.num("cateId", 0);
        int service = r.num("serviceId", 0);
        int industry = r.num("industryId", 0);
        String keyword = r.str("keywords").trim();
        List<JsonObject> found = rows(s, "users", u -> {
            if (num(u, "userType") != 1 || num(u, "state") != 0 || str(u, "userName").isEmpty()) {
                return false;
            }
            JsonObject p = s.find("designerProfiles", "userId", str(u, "id"));
            String where = p != null ? str(p, "area") : str(u, "area");
            if (!area.isEmpty() && !"全国".equals(area) && !where.contains(area.replace("市", "").replace("省", ""))) {
                return false;
            }
            if (cate > 0 && (p == null || (num(p, "designType") != cate && parentType(s, p) != cate))) {
                return false;
            }
            if (service > 0 && (p == null || !offers(s, p, service))) {
                return false;
            }
            if (industry > 0 && (p == null || !has(p, "industryIds", industry))) {
                return false;
            }
            if (!keyword.isEmpty() && !str(u, "userName").contains(keyword)
                    && (p == null || !(str(p, "provideService") + str(p, "mostFields")).contains(keyword))) {
                return false;
            }
            return (r.num("isSign", 0) == 0 || (p != null && bool(p, "isSign")))
                    && (r.num("isEnsure", 0) == 0 || bool(u, "ensure"))
                    && (r.num("isMaster", 0) == 0 || num(u, "isMaster") == 1)
                    && (r.num("isForeign", 0) == 0 || (p != null && bool(p, "isForeign")));
        });
        found.sort((a, b) -> rows(s, "works", w -> same(w, "userId", b)).size() - rows(s, "works", w -> same(w, "userId", a)).size());
        JsonArray list = new JsonArray();
        for (JsonObject u : found) {
            JsonObject p = s.find("designerProfiles", "userId", str(u, "id"));
            JsonObject item = p == null ? new JsonObject() : pick(p, "mostFields", "slogan", "provideService", "industry");
            item.add("userId", u.get("id"));
            item.addProperty("userNm", str(u, "userName"));
            item.addProperty("userImg", str(u, "headerImg"));
            item.addProperty("area", p != null ? str(p, "area") : str(u, "area"));
            item.addProperty("isMaster", num(u, "isMaster"));
            item.addProperty("isEnsure", bool(u, "ensure"));
            item.addProperty("isSign", p != null && bool(p, "isSign"));
            item.addProperty("isForeign", p != null && bool(p, "isForeign") ? 1 : 0);
            item.addProperty("isAppUser", 1);
            item.addProperty("isContact", me != null && MsgEndpoints.friends(s, me, u) ? 1 : 0);
            item.addProperty("workAge", p == null || num(p, "workAge") == 0 ? "" : num(p, "workAge") + "年经验");
            int works = rows(s, "works", w -> same(w, "userId", u)).size();
            item.addProperty("cases", works);
            item.addProperty("creation", works);
            list.add(item);
        }
        JsonObject out = ApiServer.ok(ApiServer.page(list, r.num("pageIndex", 1), r.num("pageSize", 15)));
        out.addProperty("totalCount", list.size());
        return out;
    }

    /** Whether the profile offers the service type, or a type under it. */
    private static boolean offers(ApiServer s, JsonObject profile, int service) {
        if (has(profile, "serviceIds", service)) {
            return true;
        }
        for (JsonObject t : rows(s, "serviceTypes", x -> num(x, "parentID") == service)) {
            if (has(profile, "serviceIds", num(t, "ID"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonObject row, String field, int value) {
        if (row.has(field)) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                if (e.getAsInt() == value) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject index(ApiServer s, JsonObject d) {
        JsonObject profile = s.find("designerProfiles", "userId", str(d, "id"));
        JsonObject rs = profile == null ? new JsonObject() : pick(profile, "slogan", "area", "mostFields", "SJFW",
                "designerLabel", "industry", "provideService", "isSign", "isForeign", "businessStateName", "adoptionRate");
        List<JsonObject> works = rows(s, "works", w -> same(w, "userId", d));
        int onSale = 0;
        for (JsonObject w : works) {
            onSale += num(w, "buyPrice") > 0 ? 1 : 0;
        }
        rs.add("designerId", d.get("id"));
        rs.addProperty("designerUserName", str(d, "userName").isEmpty() ? str(d, "nickName") : str(d, "userName"));
        rs.addProperty("designerHxid", str(d, "hxId"));
        rs.addProperty("headImg", str(d, "headerImg"));
        rs.addProperty("isMaster", num(d, "isMaster") == 1);
        rs.addProperty("isEnsure", bool(d, "ensure"));
        rs.addProperty("isOrder", bool(d, "isOrder"));
        rs.addProperty("jobState", num(d, "jobState"));
        rs.addProperty("shopId", num(d, "shopId"));
        rs.addProperty("workAge", profile == null || num(profile, "workAge") == 0 ? "" : num(profile, "workAge") + "年经验");
        rs.addProperty("caseNum", works.size());
        rs.addProperty("totalCount", works.size());
        rs.addProperty("inSaleNum", onSale);
        rs.addProperty("income", str(d, "cumulative"));
        int joined = rows(s, "demandSignups", x -> same(x, "userId", d)).size();
        int won = rows(s, "demandSignups", x -> same(x, "userId", d) && num(x, "applyStatus") == 6).size();
        rs.addProperty("joinOrderNum", joined);
        rs.addProperty("success", String.valueOf(won));
        return rs;
    }

    // ---- demands ----

    /** The demand's sign-ups that count as taking part: own sign-ups and accepted invitations. */
    static List<JsonObject> parts(ApiServer s, JsonObject d) {
        List<JsonObject> out = rows(s, "demandSignups", x -> str(x, "demandId").equals(str(d, "id"))
                && (!bool(x, "invite") || num(x, "applyStatus") == 4 || num(x, "applyStatus") == 6));
        out.sort((a, b) -> Long.compare(lng(a, "addTime"), lng(b, "addTime")));
        return out;
    }

    static JsonObject signup(ApiServer s, JsonObject d, JsonObject u) {
        if (u == null) {
            return null;
        }
        List<JsonObject> mine = rows(s, "demandSignups", x -> same(x, "userId", u) && str(x, "demandId").equals(str(d, "id")));
        return mine.isEmpty() ? null : mine.get(0);
    }

    static boolean closed(JsonObject d) {
        return lng(d, "taskEndTime") != 0 && lng(d, "taskEndTime") < now();
    }

    static String typeTitle(ApiServer s, JsonObject d) {
        JsonObject type = s.find("designTypes", "ID", str(d, "designType"));
        return type == null ? "" : str(type, "title");
    }

    /** The parent of the row's design type, or 0. */
    private static int parentType(ApiServer s, JsonObject row) {
        JsonObject type = s.find("designTypes", "ID", str(row, "designType"));
        return type == null ? 0 : num(type, "parentID");
    }

    private static JsonObject detail(ApiServer s, JsonObject d, JsonObject u) {
        JsonObject rs = pick(d, "taskTitle", "taskBudget", "taskStatus", "taskEndTime", "taskProjectEndTime", "extendModel",
                "isNeedDraw", "isJointlySigned", "isCommission", "serviceOrderID");
        rs.add("Id", d.get("id"));
        rs.addProperty("taskDetail", str(d, "taskDetailLong"));
        rs.addProperty("taskAddTime", str(d, "addTime"));
        rs.addProperty("taskCount", d.has("taskCount") ? str(d, "taskCount") : "1");
        rs.addProperty("taskCountTypeName", d.has("taskCountTypeName") ? str(d, "taskCountTypeName") : "件");
        rs.addProperty("taskDesignType", typeTitle(s, d));
        rs.addProperty("serviceTimeNow", now());
        rs.addProperty("isEnrol", closed(d));
        // The older detail screen's names (DemandDetail_Activity), from the same row.
        rs.addProperty("title", str(d, "taskTitle"));
        rs.addProperty("descript", str(d, "taskDetailLong"));
        rs.addProperty("pushTime", DAY.format(new Date(lng(d, "addTime") * 1000)));
        rs.addProperty("viewTime", num(d, "viewTime"));
        JsonObject company = user(s, str(d, "companyId"));
        rs.add("taskUserId", d.get("companyId"));
        if (company != null) {
            rs.addProperty("taskUserName", str(company, "nickName"));
            rs.addProperty("duserName", str(company, "nickName"));
            rs.addProperty("taskUserHeadimg", str(company, "headerImg"));
            rs.addProperty("tel", str(company, "phone"));
            rs.addProperty("isCertified", num(company, "isVerify") == 1);
            rs.addProperty("taskUserMember", num(company, "memberType"));
            rs.addProperty("memberCate", num(company, "memberType") > 0 ? "会员企业" : "非会员");
            rs.addProperty("cumulative", company.has("cumulative") ? str(company, "cumulative") : "0.00");
            rs.addProperty("isAppUser", 1);
        }
        JsonArray refer = new JsonArray();
        if (d.has("referImg")) {
            refer = d.getAsJsonArray("referImg").deepCopy();
        } else if (!str(d, "img").isEmpty()) {
            refer.add(obj("ImgUrl", str(d, "img"), "ThumbnailImgUrl", str(d, "img")));
        }
        rs.add("referImg", refer);
        rs.add("caseImg", d.has("caseImg") ? d.getAsJsonArray("caseImg").deepCopy() : new JsonArray());
        JsonArray users = new JsonArray();
        JsonArray needUsers = new JsonArray();
        for (JsonObject p : parts(s, d)) {
            JsonObject designer = user(s, str(p, "userId"));
            if (designer != null) {
                users.add(obj("userId", num(designer, "id"), "designName", str(designer, "userName"),
                        "headImg", str(designer, "headerImg")));
                needUsers.add(obj("needUserName", str(designer, "userName"), "needUserImgUrl", str(designer, "headerImg")));
            }
        }
        rs.add("partUserList", users);
        rs.addProperty("partCount", users.size());
        rs.add("needUserList", needUsers);
        rs.addProperty("needNum", users.size());
        rs.addProperty("isCare", u != null && !rows(s, "demandCares",
                c -> same(c, "userId", u) && str(c, "demandId").equals(str(d, "id"))).isEmpty());
        JsonObject mine = signup(s, d, u);
        rs.addProperty("isPart", mine == null ? 0 : 1);
        if (mine != null) {
            rs.addProperty("partTime", lng(mine, "addTime"));
            rs.addProperty("applyStatus", num(mine, "applyStatus"));
            rs.addProperty("isInvite", bool(mine, "invite"));
            rs.addProperty("reason", str(mine, "reason"));
            rs.addProperty("ServiceApplyDes", str(mine, "candoDescribe"));
            rs.addProperty("designQuote", str(mine, "designQuote"));
            rs.addProperty("quoteManner", num(mine, "quoteManner") == 1 ? "项目" : str(rs, "taskCountTypeName"));
        }
        return rs;
    }

    private static JsonObject cando(ApiServer s, ApiServer.Request r) {
        JsonObject u = user(s, r.secret("candoUserId"));
        if (u == null) {
            return ApiServer.fail("0", NO_USER);
        }
        JsonObject d = s.find("demands", "id", r.str("id"));
        if (d == null) {
            return ApiServer.fail("0", NO_DEMAND);
        }
        if (num(d, "taskStatus") != 1 || closed(d)) {
            return ApiServer.fail("0", "该需求已截止报名");
        }
        if (signup(s, d, u) != null) {
            return ApiServer.fail("0", "您已报名该需求");
        }
        if (r.num("designQuote", 0) <= 0 || r.str("candoDescribe").trim().isEmpty()) {
            return ApiServer.fail("0", "请填写设计报价和报名信息");
        }
        JsonArray imgs = r.params.has("referImg") && r.params.get("referImg").isJsonArray()
                ? r.params.getAsJsonArray("referImg") : new JsonArray();
        s.table("demandSignups").add(obj("demandId", num(d, "id"), "userId", num(u, "id"), "addTime", now(),
                "applyStatus", 0, "quoteManner", r.num("quoteManner", 0), "designQuote", r.str("designQuote"),
                "candoDescribe", r.str("candoDescribe").trim(), "referImg", imgs));
        // What the success page asks of the designer next: 0 nothing (shows the works), 1 too few
        // cases, 2 no works, 3 an incomplete profile, 4 no service guarantee.
        int works = rows(s, "works", w -> same(w, "userId", u)).size();
        int code = works == 0 ? 2 : works < 3 ? 1 : !bool(u, "complete") ? 3 : !bool(u, "ensure") ? 4 : 0;
        JsonObject out = ApiServer.ok(new JsonObject());
        out.addProperty("code", code);
        out.addProperty("msg", "报名成功");
        return out;
    }

    /** Accepts (4) or refuses (5) the user's pending invitation (3) to the demand "id". */
    private static JsonObject answerInvite(ApiServer s, ApiServer.Request r, int state, String reason) {
        JsonObject u = user(s, r.secret("userId"));
        if (u == null) {
            return ApiServer.fail("0", NO_USER);
        }
        JsonObject d = s.find("demands", "id", r.str("id"));
        JsonObject mine = d == null ? null : signup(s, d, u);
        if (mine == null || !bool(mine, "invite")) {
            return ApiServer.fail("0", "邀请不存在");
        }
        if (num(mine, "applyStatus") != 3) {
            return ApiServer.fail("0", "您已处理过该邀请");
        }
        if (state == 5 && reason.isEmpty()) {
            return ApiServer.fail("0", "请填写拒绝原因");
        }
        mine.addProperty("applyStatus", state);
        mine.addProperty("reason", reason);
        mine.addProperty("answerTime", now());
        return ApiServer.ok(new JsonObject());
    }
}
