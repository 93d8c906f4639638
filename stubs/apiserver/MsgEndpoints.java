/* Part of the API stand-in (see ApiServer): the endpoints of chat records, friend requests, contacts and project notices. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Endpoints.array;
import static apiserver.Endpoints.newestFirst;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class MsgEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";

    private MsgEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- chat records ----
        s.on("/Message/SetInteractiveRecord", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject peer = user(s, r.secret("ruserId"));
            if (u == null || peer == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (r.num("interactiveType", 0) == 1) {
                // A friend request with its message, waiting for the other side.
                if (same(u, "id", peer)) {
                    return ApiServer.fail("0", "不能添加自己为好友");
                }
                if (friends(s, u, peer)) {
                    return ApiServer.fail("0", "你们已经是好友");
                }
                if (!rows(s, "friendApplies", a -> same(a, "sendUserId", u) && same(a, "reciveUserId", peer)
                        && num(a, "state") == 0).isEmpty()) {
                    return ApiServer.fail("0", "已发送过好友请求，请等待对方确认");
                }
                s.table("friendApplies").add(obj("id", s.nextId("friendApplies", "id"), "sendUserId", num(u, "id"),
                        "reciveUserId", num(peer, "id"), "state", 0, "msg", r.str("interactiveMsg"), "addTime", now()));
            }
            JsonObject row = obj("id", s.nextId("interactions", "id"), "userId", num(u, "id"),
                    "ruserId", num(peer, "id"), "interactiveType", r.num("interactiveType", 0),
                    "interactiveMsg", r.str("interactiveMsg"), "state", 0, "addTime", now());
            s.table("interactions").add(row);
            return ApiServer.ok(obj("id", num(row, "id")));
        });
        s.on("/Message/ReadUserMsg", r -> {
            // ruserId: the reader; userId: the peer whose records to the reader are now read.
            JsonObject me = user(s, r.secret("ruserId"));
            JsonObject peer = user(s, r.secret("userId"));
            if (me == null || peer == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> found = rows(s, "interactions", i -> same(i, "userId", peer) && same(i, "ruserId", me));
            return ApiServer.ok(obj("readCount", Endpoints.markRead(found)));
        });

        // ---- project notices ----
        s.on("/Project/Message", r -> {
            JsonObject me = user(s, r.secret("userId"));
            if (me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> mine = rows(s, "projectMessages", m -> same(m, "userId", me));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(mine), r.num("pageIndex", 1), r.num("pageSize", 15))) {
                list.add(Endpoints.pick(e.getAsJsonObject(), "msgId", "title", "msg", "addTime", "dataId", "state", "type"));
            }
            return ApiServer.ok(list);
        });
        s.on("/Project/EvaluateDetail", r -> {
            // flag 1: the review is written (shown); flag 2: the user is still to write it.
            JsonObject me = user(s, r.secret("userId"));
            JsonObject e = s.find("evaluations", "evaluateId", r.secret("evaluateId"));
            if (me == null || e == null || !same(e, "userId", me)) {
                return ApiServer.fail("0", "点评不存在");
            }
            JsonObject out = ApiServer.ok(Endpoints.pick(e, "projectId", "evaluateName", "message", "star", "tags", "createTime"));
            out.addProperty("flag", str(e, "message").isEmpty() ? 2 : 1);
            return out;
        });

        // ---- the company page ----
        s.on("/User/GetEnterpriseIndex", r -> {
            JsonObject c = user(s, r.secret("ruserId"));
            if (c == null || num(c, "userType") != 2) {
                return ApiServer.fail("0", "企业不存在");
            }
            List<JsonObject> comments = comments(s, c);
            int stars = 0;
            Map<String, Integer> tags = new LinkedHashMap<>();
            JsonArray commentList = new JsonArray();
            for (JsonObject e : comments) {
                stars += num(e, "star");
                for (String tag : str(e, "tags").split(",")) {
                    if (!tag.trim().isEmpty()) {
                        tags.merge(tag.trim(), 1, Integer::sum);
                    }
                }
                commentList.add(Endpoints.pick(e, "createTime", "evaluateName", "message", "star"));
            }
            JsonArray tagList = new JsonArray();
            for (Map.Entry<String, Integer> t : tags.entrySet()) {
                tagList.add(obj("title", t.getKey(), "total", t.getValue()));
            }
            return ApiServer.ok(obj("userId", num(c, "id"), "companyName", str(c, "companyName"), "userImg", str(c, "headerImg"),
                    "area", str(c, "area"), "projectCount", rows(s, "demands", d -> same(d, "companyId", c)).size(),
                    "commentCount", comments.size(), "starNum", comments.isEmpty() ? 0 : Math.round((float) stars / comments.size()),
                    "evaluateTags", tagList, "comments", commentList));
        });
        s.on("/User/GetMoreComment", r -> {
            // userId: the company whose page asks for the next page of its comments.
            JsonObject c = user(s, r.secret("userId"));
            if (c == null || num(c, "userType") != 2) {
                return ApiServer.fail("0", "企业不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(comments(s, c)), r.num("pageIndex", 1), r.num("pageSize", 5))) {
                list.add(Endpoints.pick(e.getAsJsonObject(), "createTime", "evaluateName", "message", "star"));
            }
            return ApiServer.ok(list);
        });

        // ---- adding contacts ----
        s.on("/Contact/GetSearch", r -> {
            JsonObject me = user(s, r.secret("userId"));
            String name = r.str("searchName").trim();
            if (me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            for (JsonObject u : rows(s, "users", x -> true)) {
                if (!name.isEmpty() && (name.equals(str(u, "userName")) || name.equals(str(u, "nickName")) || name.equals(str(u, "phone")))) {
                    return ApiServer.ok(obj("userID", num(u, "id"), "userName", name(u), "img_url", str(u, "headerImg")));
                }
            }
            return ApiServer.fail("0", "用户不存在");
        });
        s.on("/Contact/InviteContact", r -> {
            // The invitee by id, or by phone when no id is given; the request names no inviter. A
            // phone number of no user is invited to the app (id 0).
            String phone = r.secret("phone");
            JsonObject invitee = user(s, r.secret("inviteUserId"));
            if (invitee == null && !phone.isEmpty()) {
                invitee = s.find("users", "phone", phone);
            }
            if (invitee == null && !phone.matches("1\\d{10}")) {
                return ApiServer.fail("0", "用户不存在");
            }
            int id = invitee == null ? 0 : num(invitee, "id");
            s.table("contactInvites").add(obj("inviteUserId", id, "phone", phone, "addTime", now()));
            return ApiServer.ok(obj("inviteUserId", id));
        });
        s.on("/Contact/GetContactsInfo", r -> {
            // Which numbers of the phone book (key_list) belong to users of the app, and which of
            // those are the user's friends (status 1).
            JsonObject me = user(s, r.secret("userId"));
            if (me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonArray list = new JsonArray();
            JsonElement keys = r.params.get("key_list");
            if (keys != null && keys.isJsonArray()) {
                for (JsonElement key : keys.getAsJsonArray()) {
                    String phone = key.getAsString();
                    JsonObject u = s.find("users", "phone", phone);
                    list.add(u == null ? obj("phone", phone, "isAppUser", 0, "userID", 0, "status", 0)
                            : obj("phone", phone, "isAppUser", 1, "userID", num(u, "id"), "userName", name(u),
                            "img_url", str(u, "headerImg"), "status", friends(s, me, u) ? 1 : 0));
                }
            }
            return ApiServer.ok(list);
        });

        // ---- friend requests and friends ----
        s.on("/Easemob/UserInteractiveList", r -> {
            JsonObject me = user(s, r.secret("userId"));
            if (me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> mine = rows(s, "friendApplies", a -> same(a, "reciveUserId", me));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(mine), r.num("pageIndex", 1), r.num("pageSize", 20))) {
                JsonObject a = e.getAsJsonObject();
                JsonObject from = user(s, str(a, "sendUserId"));
                if (from == null) {
                    continue;
                }
                list.add(obj("UIRID", num(a, "id"), "addTime", Endpoints.lng(a, "addTime"), "curstate", num(a, "state"),
                        "interactiveMsg", str(a, "msg"), "interactiveType", 1,
                        "reciveUserID", num(me, "id"), "reciveUserName", name(me),
                        "sendUserID", num(from, "id"), "sendUserName", name(from), "sendHeaderImg", str(from, "headerImg"),
                        "userType", num(from, "userType")));
            }
            return ApiServer.ok(obj("totalCount", mine.size(), "userInteractiveList", list));
        });
        s.on("/Easemob/AddHXFriend", r -> {
            // Accepts the pending request between the two users (either way) and makes them friends.
            JsonObject a = user(s, r.secret("userId"));
            JsonObject b = user(s, r.secret("ruserId"));
            if (a == null || b == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (num(a, "id") == num(b, "id")) {
                return ApiServer.fail("0", "不能添加自己为好友");
            }
            for (JsonObject apply : pending(s, a, b)) {
                apply.addProperty("state", 1);
            }
            if (!friends(s, a, b)) {
                s.table("friends").add(obj("userId", num(a, "id"), "friendId", num(b, "id")));
            }
            return ApiServer.ok(obj("friendId", num(a, "id")));
        });
        s.on("/Easemob/UnAcceptHXFriend", r -> {
            // userId: who asked; ruserId: who declines.
            JsonObject from = user(s, r.secret("userId"));
            JsonObject me = user(s, r.secret("ruserId"));
            if (from == null || me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> found = rows(s, "friendApplies", x -> same(x, "sendUserId", from)
                    && same(x, "reciveUserId", me) && num(x, "state") == 0);
            if (found.isEmpty()) {
                return ApiServer.fail("0", "好友请求不存在");
            }
            for (JsonObject apply : found) {
                apply.addProperty("state", 2);
            }
            return ApiServer.ok(obj("count", found.size()));
        });

        s.on("/Easemob/DeleteHXFriend", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject friend = user(s, r.secret("ruserId"));
            if (me == null || friend == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (!friends(s, me, friend)) {
                return ApiServer.fail("0", "对方不是您的好友");
            }
            for (JsonObject f : friendRows(s, me, friend)) {
                s.table("friends").remove(f);
            }
            return ApiServer.ok(obj("friendId", num(friend, "id")));
        });
        s.on("/Contact/SetFreeContact", r -> {
            // A free contact may be called or messaged without the contact fee.
            JsonObject me = user(s, r.secret("userId"));
            JsonObject friend = user(s, r.secret("setUserId"));
            if (me == null || friend == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (!friends(s, me, friend)) {
                return ApiServer.fail("0", "对方不是您的好友");
            }
            if (rows(s, "freeContacts", f -> same(f, "userId", me) && same(f, "setUserId", friend)).isEmpty()) {
                s.table("freeContacts").add(obj("userId", num(me, "id"), "setUserId", num(friend, "id"), "addTime", now()));
            }
            return ApiServer.ok(obj("setUserId", num(friend, "id")));
        });
    }

    /** The name a user shows: the user name, else the nickname. */
    static String name(JsonObject u) {
        return str(u, "userName").isEmpty() ? str(u, "nickName") : str(u, "userName");
    }

    /** The written reviews of the company, newest first: the comments of its page. */
    static List<JsonObject> comments(ApiServer s, JsonObject c) {
        List<JsonObject> found = rows(s, "evaluations", e -> same(e, "targetId", c) && !str(e, "message").isEmpty());
        found.sort(newestFirst("evaluateId"));
        return found;
    }

    /** The pending friend requests between a and b, either way. */
    static List<JsonObject> pending(ApiServer s, JsonObject a, JsonObject b) {
        return rows(s, "friendApplies", x -> num(x, "state") == 0
                && ((same(x, "sendUserId", a) && same(x, "reciveUserId", b))
                || (same(x, "sendUserId", b) && same(x, "reciveUserId", a))));
    }

    static boolean friends(ApiServer s, JsonObject a, JsonObject b) {
        return !friendRows(s, a, b).isEmpty();
    }

    static List<JsonObject> friendRows(ApiServer s, JsonObject a, JsonObject b) {
        return rows(s, "friends", f -> (same(f, "userId", a) && same(f, "friendId", b))
                || (same(f, "userId", b) && same(f, "friendId", a)));
    }
}
