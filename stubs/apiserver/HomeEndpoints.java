/* Part of the API stand-in (see ApiServer): the endpoints of home, works, cases, articles, collections, search and web pages. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static apiserver.Endpoints.array;
import static apiserver.Endpoints.lng;
import static apiserver.Endpoints.newestFirst;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- design articles ----
        s.on("/Article/GetArticleList", r -> {
            // userId is the author ("0": anyone); cataId 1 is every category.
            String author = r.secret("userId");
            int category = r.num("cataId", 1);
            String keyword = r.str("keyword").trim();
            List<JsonObject> found = rows(s, "articles", a -> (author.isEmpty() || "0".equals(author)
                    || str(a, "userId").equals(author)) && (category == 1 || num(a, "cateId") == category)
                    && (keyword.isEmpty() || str(a, "newsTitle").contains(keyword)));
            found.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageIndex", 1), r.num("pageSize", 15))) {
                list.add(pick(e.getAsJsonObject(), "newsId", "cateName", "newsTitle", "newsImg", "viewTime"));
            }
            JsonObject out = ApiServer.ok(list);
            out.addProperty("totalCount", found.size());
            return out;
        });

        // ---- a work's detail ----
        s.on("/Creation/GetDetailNew", r -> {
            JsonObject w = s.find("works", "artId", r.str("artId"));
            if (w == null) {
                return ApiServer.fail("0", "作品不存在");
            }
            JsonObject u = user(s, r.secret("userId"));
            JsonObject author = user(s, str(w, "userId"));
            JsonObject more = s.find("workDetails", "artId", str(w, "artId"));
            JsonObject rs = more == null ? new JsonObject() : pick(more, "imgs", "description", "sampleState", "createYear",
                    "serviceType", "servicePrice", "designService", "dciNum", "honorList", "yearbookList", "proList");
            if (!rs.has("imgs")) {
                JsonArray imgs = new JsonArray();
                imgs.add(str(w, "bigImg"));
                rs.add("imgs", imgs);
            }
            rs.addProperty("title", str(w, "title"));
            JsonArray tags = new JsonArray();
            for (JsonElement id : w.getAsJsonArray("tags")) {
                JsonObject tag = s.find("tags", "id", id.getAsString());
                if (tag != null) {
                    tags.add(str(tag, "title"));
                }
            }
            rs.add("tags", tags);
            rs.addProperty("hot", num(w, "viewTimes"));
            rs.addProperty("careNum", rows(s, "collections", c -> num(c, "type") == 1 && str(c, "dataId").equals(str(w, "artId"))).size());
            rs.addProperty("isCare", u != null && saved(s, u, w) != null);
            rs.addProperty("userId", str(w, "userId"));
            if (author != null) {
                JsonObject profile = s.find("designerProfiles", "userId", str(author, "id"));
                rs.addProperty("userName", str(author, "userName"));
                rs.addProperty("headImg", str(author, "headerImg"));
                rs.addProperty("cityName", str(profile != null ? profile : author, "area"));
                rs.addProperty("isMaster", num(author, "isMaster") == 1);
                rs.addProperty("sign", num(author, "isVerify") == 1);
                rs.addProperty("ensure", Endpoints.bool(author, "ensure"));
                rs.addProperty("friend", u != null && MsgEndpoints.friends(s, u, author));
            }
            return ApiServer.ok(rs);
        });
        s.on("/Creation/CareCreation", r -> {
            // Saves the work for the user, or drops it when saved: rs "1" saved, "0" not.
            JsonObject u = user(s, r.secret("userId"));
            JsonObject w = s.find("works", "artId", r.str("artId"));
            if (u == null || w == null) {
                return ApiServer.fail("0", u == null ? "用户不存在，请重新登录" : "作品不存在");
            }
            JsonObject saved = saved(s, u, w);
            if (saved != null) {
                s.table("collections").remove(saved);
            } else {
                s.table("collections").add(Endpoints.obj("userId", num(u, "id"), "type", 1, "dataId", num(w, "artId"),
                        "addTime", now()));
            }
            JsonObject out = ApiServer.ok(saved != null ? "0" : "1");
            out.addProperty("msg", saved != null ? "已取消收藏" : "收藏成功");
            return out;
        });
        s.on("/Creation/ViewLog", r -> {
            JsonObject w = s.find("works", "artId", r.str("artId"));
            if (w == null) {
                return ApiServer.fail("0", "作品不存在");
            }
            w.addProperty("viewTimes", num(w, "viewTimes") + 1);
            return ApiServer.ok(String.valueOf(num(w, "viewTimes")));
        });

        // ---- planning cases (themes) ----
        s.on("/Theme/GetThemeInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject t = theme(s, r.str("themeId"), u);
            if (t == null) {
                return ApiServer.fail("0", "策划案不存在或未公开");
            }
            JsonObject author = user(s, str(t, "userId"));
            JsonObject profile = s.find("designerProfiles", "userId", str(t, "userId"));
            JsonObject rs = pick(t, "title", "type", "market", "reference", "themeOrigin", "publishTime", "isPublic", "referImgs");
            rs.add("designId", t.get("userId"));
            rs.addProperty("designName", author == null ? "" : str(author, "userName"));
            rs.addProperty("avatar", author == null ? "" : str(author, "headerImg"));
            rs.addProperty("area", profile != null ? str(profile, "area") : author == null ? "" : str(author, "area"));
            rs.addProperty("isLike", followed(s, u, t, 2) == null ? 0 : 1);
            rs.addProperty("isCollection", followed(s, u, t, 1) == null ? 0 : 1);
            return ApiServer.ok(rs);
        });
        s.on("/Theme/GetThemeDetail", r -> {
            JsonObject t = theme(s, r.str("themeId"), user(s, r.secret("userId")));
            return t == null ? ApiServer.fail("0", "策划案不存在或未公开") : ApiServer.ok(t.get("details").deepCopy());
        });
        s.on("/Theme/GetThemeServies", r -> {
            JsonObject t = theme(s, r.str("themeId"), user(s, r.secret("userId")));
            if (t == null) {
                return ApiServer.fail("0", "策划案不存在或未公开");
            }
            JsonObject rs = Endpoints.obj("duserId", num(t, "userId"), "themeId", num(t, "themeId"), "themeTitle", str(t, "title"));
            rs.add("themeDevelopmentList", t.get("developments").deepCopy());
            return ApiServer.ok(rs);
        });
        s.on("/Theme/GetThemeCreation", r -> {
            // The case's works, and the designer's other public cases, newest first.
            JsonObject t = theme(s, r.str("themeId"), user(s, r.secret("userId")));
            if (t == null) {
                return ApiServer.fail("0", "策划案不存在或未公开");
            }
            JsonArray works = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("creations")) {
                JsonObject w = s.find("works", "artId", id.getAsString());
                if (w != null) {
                    works.add(work(s, w));
                }
            }
            List<JsonObject> others = rows(s, "themes", o -> str(o, "userId").equals(str(t, "userId"))
                    && !str(o, "themeId").equals(str(t, "themeId")) && Endpoints.bool(o, "isPublic"));
            others.sort(newestFirst("addTime"));
            JsonArray themes = new JsonArray();
            JsonObject author = user(s, str(t, "userId"));
            for (JsonObject o : others) {
                JsonObject item = pick(o, "themeId", "title", "userId", "isPublic");
                item.addProperty("typeName", str(o, "type"));
                JsonArray imgs = o.getAsJsonArray("referImgs");
                item.addProperty("imgUrl", imgs.size() == 0 ? "" : str(imgs.get(0).getAsJsonObject(), "imgUrl"));
                item.addProperty("userImg", author == null ? "" : str(author, "headerImg"));
                themes.add(item);
            }
            JsonObject rs = new JsonObject();
            rs.add("creaitonList", works);
            rs.add("themeList", themes);
            return ApiServer.ok(rs);
        });
        s.on("/Theme/ThemeFollows", r -> {
            // type 1 saves the case, or drops the saving; type 2 likes it, once.
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", "用户不存在，请重新登录");
            }
            JsonObject t = theme(s, r.str("themeId"), u);
            int type = r.num("type", 0);
            if (t == null || (type != 1 && type != 2)) {
                return ApiServer.fail("0", t == null ? "策划案不存在或未公开" : "操作类型不正确");
            }
            JsonObject done = followed(s, u, t, type);
            if (type == 2 && done != null) {
                return ApiServer.fail("0", "您已赞过");
            }
            if (done != null) {
                s.table("themeFollows").remove(done);
            } else {
                s.table("themeFollows").add(Endpoints.obj("userId", num(u, "id"), "themeId", num(t, "themeId"), "type", type,
                        "addTime", now()));
            }
            JsonObject out = ApiServer.ok(new JsonObject());
            out.addProperty("msg", type == 2 ? "点赞成功" : done != null ? "已取消收藏" : "收藏成功");
            return out;
        });

        // ---- design cards ----
        s.on("/Ads/GetMicroknows", r -> {
            // The cards of one ad, in their order, five a page counted from 0.
            String ad = r.str("id");
            List<JsonObject> cards = rows(s, "microknows", c -> str(c, "adId").equals(ad));
            cards.sort(Comparator.comparingInt(c -> num(c, "sort")));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(cards), r.num("page", 0) + 1, 5)) {
                list.add(pick(e.getAsJsonObject(), "img"));
            }
            JsonObject rs = new JsonObject();
            rs.add("displayList", list);
            return ApiServer.ok(rs);
        });

        // ---- collections ----
        s.on("/user/MyCollection", r -> {
            // type 1: saved works, 4: saved articles; newest saved first, ten a page.
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", "用户不存在，请重新登录");
            }
            int type = r.num("type", 1);
            List<JsonObject> saved = rows(s, "collections", c -> same(c, "userId", u) && num(c, "type") == type);
            saved.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(saved), r.num("pageIndex", 1), 10)) {
                String id = str(e.getAsJsonObject(), "dataId");
                if (type == 4) {
                    JsonObject a = s.find("articles", "newsId", id);
                    if (a != null) {
                        list.add(Endpoints.obj("newsID", num(a, "newsId"), "title", str(a, "newsTitle"),
                                "cateName", str(a, "cateName"), "hits", num(a, "viewTime"), "picUrl", str(a, "newsImg")));
                    }
                } else {
                    JsonObject w = s.find("works", "artId", id);
                    if (w != null) {
                        list.add(work(s, w));
                    }
                }
            }
            return ApiServer.ok(list);
        });

        // ---- demands ----
        s.on("/Demand/DemandList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String type = r.str("designType");
            String keyword = r.str("keyword").trim();
            List<JsonObject> found = rows(s, "demands", d -> {
                // A main type holds its own sub-types too.
                JsonObject t = s.find("designTypes", "ID", str(d, "designType"));
                boolean typed = type.isEmpty() || "0".equals(type) || str(d, "designType").equals(type)
                        || (t != null && str(t, "parentID").equals(type));
                return typed && (keyword.isEmpty() || str(d, "taskTitle").contains(keyword)
                        || str(d, "taskDetailLong").contains(keyword));
            });
            // 0: open demands first, then the newest; 1 and 3: the newest; 2: the highest budget.
            String order = r.str("orderType");
            if ("2".equals(order)) {
                found.sort(Comparator.comparingLong((JsonObject d) -> budget(d)).reversed());
            } else if ("0".equals(order) || order.isEmpty()) {
                found.sort(Comparator.comparing((JsonObject d) -> closed(d)).thenComparing(newestFirst("addTime")));
            } else {
                found.sort(newestFirst("addTime"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageIndex", 1), r.num("pageSize", 20))) {
                JsonObject d = e.getAsJsonObject();
                JsonObject item = pick(d, "id", "taskTitle", "taskDetailLong", "taskBudget", "taskEndTime", "taskStatus");
                item.addProperty("oneImgUrl", str(d, "img"));
                JsonObject t = s.find("designTypes", "ID", str(d, "designType"));
                item.addProperty("taskDesignType", t == null ? "" : str(t, "title"));
                JsonObject company = user(s, str(d, "companyId"));
                item.addProperty("taskUserName", company == null ? "" : str(company, "userName"));
                item.addProperty("enrol", lng(d, "taskEndTime") != 0 && lng(d, "taskEndTime") < now());
                item.addProperty("isAppeal", u != null && !rows(s, "demandSignups",
                        x -> same(x, "userId", u) && str(x, "demandId").equals(str(d, "id"))).isEmpty());
                list.add(item);
            }
            JsonObject rs = new JsonObject();
            rs.add("demandInfoList", list);
            rs.addProperty("totalCount", found.size());
            return ApiServer.ok(rs);
        });
    }

    /** A work as the lists show it, with its author. */
    static JsonObject work(ApiServer s, JsonObject w) {
        JsonObject item = pick(w, "artId", "title", "bigImg", "buyPrice", "prizeFlag", "viewTimes", "addTime");
        JsonObject author = user(s, str(w, "userId"));
        item.addProperty("userName", author == null ? "" : str(author, "userName"));
        item.addProperty("headImg", author == null ? "" : str(author, "headerImg"));
        return item;
    }

    /** The case with this id, if public or the user's own; else null. */
    private static JsonObject theme(ApiServer s, String id, JsonObject u) {
        JsonObject t = s.find("themes", "themeId", id);
        return t != null && (Endpoints.bool(t, "isPublic") || (u != null && same(t, "userId", u))) ? t : null;
    }

    /** The user's follow of the case of this type (1 saved, 2 liked), or null. */
    private static JsonObject followed(ApiServer s, JsonObject u, JsonObject t, int type) {
        if (u == null) {
            return null;
        }
        List<JsonObject> found = rows(s, "themeFollows", f -> same(f, "userId", u) && num(f, "type") == type
                && str(f, "themeId").equals(str(t, "themeId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's saving of the work, or null. */
    private static JsonObject saved(ApiServer s, JsonObject u, JsonObject w) {
        List<JsonObject> found = rows(s, "collections", c -> same(c, "userId", u) && num(c, "type") == 1
                && str(c, "dataId").equals(str(w, "artId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first amount of a budget such as "5000-8000元". */
    private static long budget(JsonObject demand) {
        String digits = str(demand, "taskBudget").replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** Finished (status 2, 4, 5) or past its sign-up end. */
    private static boolean closed(JsonObject d) {
        int status = num(d, "taskStatus");
        return status == 2 || status == 4 || status == 5 || (lng(d, "taskEndTime") != 0 && lng(d, "taskEndTime") < now());
    }
}
