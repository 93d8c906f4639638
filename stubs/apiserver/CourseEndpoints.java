/* Part of the API stand-in (see ApiServer): the endpoints of courses and lessons: lesson lists, the
 * lesson player (play info, video auth, play records, likes, comments, shares) and buying a lesson. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static apiserver.Endpoints.array;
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
 * Registers course handlers on the ApiServer, which answer from in-memory JSON tables (lessons,
 * playRecords, lessonLikes, lessonComments, commentLikes, courseShares, courseOrders,
 * lessonPurchases) through the shared rows/find helpers and wrap results with ok or fail. A
 * lesson's study status is derived each time from the user's play records, ordered by their seq.
 * That seq is the table size when AddPlayRecord appends a record. Ownership counts a row in
 * lessonPurchases or in coursePurchases. Only payType 3 writes a lessonPurchases row, after taking
 * the price from the user's balance; types 1 and 2 store an order in state 0 and return payment
 * parameters built locally.
 */
final class CourseEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NO_LESSON = "课程不存在";
    /** A play auth stays valid this long, in seconds. */
    private static final long AUTH_LIFE = 3600;
    private static final int COMMENT_PAGE = 10;
    private static final int PURCHASE_PAGE = 15;

    private CourseEndpoints() {
    }

    static void register(final ApiServer s) {
        s.on("/Course/GetLessonList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            String courseId = courseId(s, r.str("courseId"));
            List<JsonObject> found = rows(s, "lessons", l -> num(l, "state") == 1 && str(l, "courseId").equals(courseId));
            found.sort(Comparator.comparing((JsonObject l) -> lng(l, "lessonID")));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("pageIndex", 1), r.num("pageSize", 10))) {
                JsonObject l = e.getAsJsonObject();
                JsonObject item = pick(l, "lessonID", "lessonTitle", "lessonImg", "isFree", "periods", "updTime");
                item.addProperty("likeNum", likes(s, l));
                item.addProperty("commentNum", rows(s, "lessonComments", c -> str(c, "lessonId").equals(str(l, "lessonID"))).size());
                item.addProperty("studyStatus", studyStatus(s, u, l));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Course/GetLessonsByType", r -> {
            // The app sends the type id under "typeId" (UserRequest names the argument userId).
            String courseId = courseId(s, r.str("courseId"));
            List<JsonObject> found = rows(s, "lessons", l -> num(l, "state") == 1
                    && str(l, "courseId").equals(courseId) && str(l, "typeId").equals(r.str("typeId")));
            found.sort(Comparator.comparing((JsonObject l) -> lng(l, "lessonID")));
            JsonArray list = new JsonArray();
            for (JsonObject l : found) {
                JsonObject item = pick(l, "lessonID", "lessonTitle", "lessonImg", "isFree", "teacherName", "updStatus");
                JsonObject teacher = user(s, str(l, "teacherId"));
                item.addProperty("headImg", teacher == null ? "" : str(teacher, "headerImg"));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Course/GetPurchaseLessons", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<JsonObject> mine = rows(s, "lessons", l -> num(l, "state") == 1 && bought(s, u, l));
            mine.sort(Comparator.comparing((JsonObject l) -> lng(l, "lessonID")));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(mine), r.num("page", 1), PURCHASE_PAGE)) {
                JsonObject l = e.getAsJsonObject();
                JsonObject item = pick(l, "lessonID", "lessonTitle", "lessonImg");
                item.addProperty("studyStatus", studyStatus(s, u, l));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Course/GetLessonPlayInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            JsonObject rs = pick(l, "lessonTitle", "lessonIntro", "cover", "teacherId", "teacherName", "teacherArea",
                    "teacherInfo", "isFree", "isDiscount", "price", "discountPrice", "discountTime", "freeLimitTime", "files");
            JsonObject teacher = user(s, str(l, "teacherId"));
            rs.addProperty("headImg", teacher == null ? "" : str(teacher, "headerImg"));
            rs.addProperty("serverTime", now());
            rs.addProperty("buy", bought(s, u, l));
            rs.addProperty("shared", u != null && !rows(s, "courseShares",
                    sh -> same(sh, "userId", u) && str(sh, "lessonId").equals(str(l, "lessonID"))).isEmpty());
            rs.addProperty("likeNum", likes(s, l));
            rs.addProperty("isLike", u != null && !rows(s, "lessonLikes",
                    k -> same(k, "userId", u) && str(k, "lessonId").equals(str(l, "lessonID"))).isEmpty() ? 1 : 0);
            rs.addProperty("studyStatus", studyStatus(s, u, l));
            // The video to play: the one last played, else the first; with the position left at.
            JsonObject last = lastRecord(s, u, l);
            JsonArray videos = l.getAsJsonArray("videoList");
            JsonObject first = null;
            JsonObject played = null;
            JsonArray videoList = new JsonArray();
            for (JsonElement e : videos) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = pick(v, "lvid", "vid", "videoTitle", "duration");
                item.addProperty("studyStatus", videoStatus(s, u, l, v));
                videoList.add(item);
                first = first == null ? v : first;
                played = last != null && str(last, "lvid").equals(str(v, "lvid")) ? v : played;
            }
            JsonObject video = played != null ? played : first;
            rs.add("videoList", videoList);
            rs.addProperty("lvid", video == null ? 0 : num(video, "lvid"));
            rs.addProperty("vid", video == null ? "" : str(video, "vid"));
            rs.addProperty("playAuth", video != null && mayPlay(s, u, l) ? playAuth(u, video) : "");
            boolean leftMidway = last != null && "stop".equals(str(last, "type")) && "1".equals(str(last, "studyStatus"));
            rs.addProperty("studyTime", leftMidway ? str(last, "studyTime") : "0");
            return ApiServer.ok(rs);
        });
        s.on("/Course/GetVideoAuth", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            JsonObject video = null;
            for (JsonElement e : l.getAsJsonArray("videoList")) {
                if (str(e.getAsJsonObject(), "lvid").equals(r.str("lvid")) && str(e.getAsJsonObject(), "vid").equals(r.str("videoId"))) {
                    video = e.getAsJsonObject();
                }
            }
            if (video == null) {
                return ApiServer.fail("0", "视频不存在");
            }
            if (!mayPlay(s, u, l)) {
                return ApiServer.fail("0", "请先购买课程");
            }
            return ApiServer.ok(obj("lvid", num(video, "lvid"), "playAuth", playAuth(u, video)));
        });
        s.on("/Course/AddPlayRecord", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (s.find("lessons", "lessonID", r.str("lessonId")) == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            s.table("playRecords").add(obj("userId", num(u, "id"), "type", r.str("type"), "lessonId", r.num("lessonId", 0),
                    "lvid", r.num("lvid", 0), "playTime", r.str("playTime"), "studyTime", r.str("studyTime"),
                    "studyStatus", r.str("studyStatus"), "addTime", now(), "seq", s.table("playRecords").size()));
            return ApiServer.ok(obj("lessonId", r.num("lessonId", 0)));
        });
        s.on("/Course/LikeLesson", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            if (!rows(s, "lessonLikes", k -> same(k, "userId", u) && str(k, "lessonId").equals(str(l, "lessonID"))).isEmpty()) {
                return ApiServer.fail("0", "已经赞过了");
            }
            s.table("lessonLikes").add(obj("userId", num(u, "id"), "lessonId", num(l, "lessonID"), "lvid", r.num("lvid", 0), "addTime", now()));
            return ApiServer.ok(obj("likeNum", likes(s, l)));
        });
        s.on("/Course/CourseSharedLog", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            s.table("courseShares").add(obj("userId", num(u, "id"), "courseId", num(l, "courseId"), "lessonId", num(l, "lessonID"), "addTime", now()));
            return ApiServer.ok(obj("shared", true));
        });
        s.on("/Course/GetCommentList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            // type 0: all comments; 1: the teacher's only.
            boolean teacherOnly = "1".equals(r.str("type"));
            List<JsonObject> found = rows(s, "lessonComments", c -> str(c, "lessonId").equals(str(l, "lessonID"))
                    && (!teacherOnly || str(c, "userId").equals(str(l, "teacherId"))));
            found.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(found), r.num("page", 1), COMMENT_PAGE)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = pick(c, "commentId", "content", "level", "addTime");
                JsonObject author = user(s, str(c, "userId"));
                item.addProperty("userName", name(author));
                item.addProperty("headImg", author == null ? "" : str(author, "headerImg"));
                item.addProperty("isTeacher", str(c, "userId").equals(str(l, "teacherId")) ? 1 : 0);
                List<JsonObject> liked = rows(s, "commentLikes", k -> str(k, "commentId").equals(str(c, "commentId")));
                item.addProperty("likeNum", liked.size());
                boolean mine = false;
                for (JsonObject k : liked) {
                    mine |= u != null && same(k, "userId", u);
                }
                item.addProperty("isLike", mine ? 1 : 0);
                JsonObject parent = s.find("lessonComments", "commentId", str(c, "parentId"));
                item.addProperty("parentContent", parent == null ? "" : str(parent, "content"));
                item.addProperty("parentUserName", parent == null ? "" : name(user(s, str(parent, "userId"))));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Course/AddComment", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.str("lessonId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            if (r.str("content").trim().isEmpty()) {
                return ApiServer.fail("0", "请输入评论内容");
            }
            JsonObject parent = s.find("lessonComments", "commentId", r.str("commentId"));
            int id = s.nextId("lessonComments", "commentId");
            s.table("lessonComments").add(obj("commentId", id, "lessonId", num(l, "lessonID"), "userId", num(u, "id"),
                    "content", r.str("content"), "level", parent == null ? 1 : num(parent, "level") + 1,
                    "parentId", parent == null ? 0 : num(parent, "commentId"), "addTime", now()));
            return ApiServer.ok(obj("commentId", id));
        });
        s.on("/Course/LikeComment", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject c = s.find("lessonComments", "commentId", r.str("commentId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (c == null) {
                return ApiServer.fail("0", "评论不存在");
            }
            if (!rows(s, "commentLikes", k -> same(k, "userId", u) && str(k, "commentId").equals(str(c, "commentId"))).isEmpty()) {
                return ApiServer.fail("0", "已经赞过了");
            }
            s.table("commentLikes").add(obj("userId", num(u, "id"), "commentId", num(c, "commentId"), "addTime", now()));
            return ApiServer.ok(obj("commentId", num(c, "commentId")));
        });

        // ---- buying a lesson ----
        // The purchase screen asks for wallet type 2 (the balance spent on courses); it is the same
        // balance as wallet type 1. This replaces Endpoints' GetUserBalance, which knows type 1 only.
        s.on("/Course/CourseOrder", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject l = s.find("lessons", "lessonID", r.secret("goodId"));
            String payType = r.str("payType");
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (l == null) {
                return ApiServer.fail("0", NO_LESSON);
            }
            if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType)) {
                return ApiServer.fail("0", "支付方式不正确");
            }
            if (bought(s, u, l)) {
                return ApiServer.fail("0", "您已购买该课程");
            }
            BigDecimal amount = price(l);
            String orderNum = "C" + now() + String.format("%04d", s.table("courseOrders").size() + 1);
            JsonObject order = obj("orderNum", orderNum, "userId", num(u, "id"), "lessonId", num(l, "lessonID"),
                    "amount", amount.toPlainString(), "payType", Integer.parseInt(payType), "state", 0, "addTime", now());
            if ("3".equals(payType)) {
                BigDecimal balance = new BigDecimal(str(u, "balance").isEmpty() ? "0" : str(u, "balance"));
                if (balance.compareTo(amount) < 0) {
                    return ApiServer.fail("0", "余额不足");
                }
                u.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
                order.addProperty("state", 1);
                s.table("courseOrders").add(order);
                s.table("lessonPurchases").add(obj("userId", num(u, "id"), "lessonId", num(l, "lessonID"),
                        "orderNum", orderNum, "addTime", now()));
                return ApiServer.ok(obj("orderNum", orderNum));
            }
            // Alipay and WeChat: the order waits for the payment platform's notice, which never comes here.
            s.table("courseOrders").add(order);
            JsonObject rs = new JsonObject();
            if ("1".equals(payType)) {
                rs.add("aliPay", obj("orderNum", orderNum, "orderString", "out_trade_no=" + orderNum
                        + "&total_amount=" + amount.toPlainString() + "&subject=" + str(l, "lessonTitle")));
            } else {
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String timestamp = String.valueOf(now());
                String prepayId = "wx" + orderNum;
                rs.add("weixinPay", obj("orderNum", orderNum, "partnerId", "csjt", "prepayId", prepayId,
                        "nonceStr", nonce, "timestamp", timestamp, "sign", sha256(prepayId + nonce + timestamp)));
            }
            return ApiServer.ok(rs);
        });
    }

    /** The course id asked for; "0" or none means the current course. */
    private static String courseId(ApiServer s, String asked) {
        if (!asked.isEmpty() && !"0".equals(asked)) {
            return asked;
        }
        List<JsonObject> courses = rows(s, "courses", c -> num(c, "state") == 1);
        return courses.isEmpty() ? "" : str(courses.get(0), "courseId");
    }

    /** Whether the user bought the lesson, alone or with its whole course. */
    private static boolean bought(ApiServer s, JsonObject u, JsonObject l) {
        return u != null && (!rows(s, "lessonPurchases", p -> same(p, "userId", u) && str(p, "lessonId").equals(str(l, "lessonID"))).isEmpty()
                || !rows(s, "coursePurchases", p -> same(p, "userId", u) && str(p, "courseId").equals(str(l, "courseId"))).isEmpty());
    }

    /** A lesson's videos play for a signed-in user who bought it, or while it is free. */
    private static boolean mayPlay(ApiServer s, JsonObject u, JsonObject l) {
        return u != null && (bought(s, u, l) || num(l, "isFree") == 1);
    }

    /** The price to pay now: the discount price until the discount ends, else the full price. */
    private static BigDecimal price(JsonObject l) {
        boolean discount = num(l, "isDiscount") == 1 && lng(l, "discountTime") > now();
        return new BigDecimal(str(l, discount ? "discountPrice" : "price")).setScale(2, RoundingMode.HALF_UP);
    }

    private static int likes(ApiServer s, JsonObject l) {
        return rows(s, "lessonLikes", k -> str(k, "lessonId").equals(str(l, "lessonID"))).size();
    }

    /** The user's play records of the lesson, oldest first. */
    private static List<JsonObject> records(ApiServer s, JsonObject u, JsonObject l) {
        List<JsonObject> found = rows(s, "playRecords", p -> u != null && same(p, "userId", u)
                && str(p, "lessonId").equals(str(l, "lessonID")));
        found.sort(Comparator.comparing((JsonObject p) -> lng(p, "seq")));
        return found;
    }

    private static JsonObject lastRecord(ApiServer s, JsonObject u, JsonObject l) {
        List<JsonObject> found = records(s, u, l);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** 0 not started, 1 learning, 2 every video finished. */
    private static int studyStatus(ApiServer s, JsonObject u, JsonObject l) {
        if (records(s, u, l).isEmpty()) {
            return 0;
        }
        JsonArray videos = l.getAsJsonArray("videoList");
        for (JsonElement v : videos) {
            if (videoStatus(s, u, l, v.getAsJsonObject()) != 2) {
                return 1;
            }
        }
        return videos.size() > 0 ? 2 : 1;
    }

    private static int videoStatus(ApiServer s, JsonObject u, JsonObject l, JsonObject v) {
        int status = 0;
        for (JsonObject p : records(s, u, l)) {
            if (str(p, "lvid").equals(str(v, "lvid"))) {
                status = Math.max(status, "2".equals(str(p, "studyStatus")) ? 2 : 1);
            }
        }
        return status;
    }

    /** A play auth for the user and video, valid for AUTH_LIFE. */
    private static String playAuth(JsonObject u, JsonObject video) {
        long expires = now() + AUTH_LIFE;
        return "auth-" + str(video, "vid") + "-" + str(u, "id") + "-" + expires + "-"
                + sha256(str(video, "vid") + str(u, "id") + expires).substring(0, 16);
    }

    private static String name(JsonObject u) {
        if (u == null) {
            return "";
        }
        return str(u, "nickName").isEmpty() ? str(u, "userName") : str(u, "nickName");
    }

    private static String sha256(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
