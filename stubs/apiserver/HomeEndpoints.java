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
