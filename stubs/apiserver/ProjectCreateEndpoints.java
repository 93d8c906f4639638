/* Part of the API stand-in (see ApiServer): the endpoints of creating and paying for projects and publishing demands. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class ProjectCreateEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    /** Project states: waiting for the designer to confirm, waiting for payment, under way. */
    private static final int CONFIRMING = 1;
    private static final int PAYING = 5;
    private static final int WORKING = 6;
    /** The app's pay types here: 2 WeChat, 3 Alipay. */
    private static final int WECHAT = 2;
    private static final int ALIPAY = 3;

    private ProjectCreateEndpoints() {
    }

    static void register(final ApiServer s) {
        s.on("/Project/publish", r -> {
            JsonObject u = user(s, r.secret("createUserID"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (r.str("title").trim().isEmpty() || r.str("description").trim().isEmpty()) {
                return ApiServer.fail("0", "请填写项目名称和描述");
            }
            BigDecimal amount = money(r.str("itemAmount"));
            if (amount == null || amount.compareTo(BigDecimal.TEN) < 0) {
                return ApiServer.fail("0", "项目金额不能小于10");
            }
            JsonObject designer = user(s, r.str("designerID"));
            if (designer == null || num(designer, "userType") != 1) {
                return ApiServer.fail("0", "设计师不存在");
            }
            JsonElement posted = r.params.get("stages");
            if (posted == null || !posted.isJsonArray() || posted.getAsJsonArray().size() == 0) {
                return ApiServer.fail("0", "请创建一个阶段");
            }
            int stageId = nextStageId(s);
            int percents = 0;
            String start = null;
            String end = null;
            JsonArray stages = new JsonArray();
            for (JsonElement e : posted.getAsJsonArray()) {
                JsonObject st = e.getAsJsonObject();
                int percent = num(st, "paypercent");
                percents += percent;
                if (str(st, "startTime").compareTo(str(st, "endTime")) >= 0) {
                    return ApiServer.fail("0", "阶段结束时间须晚于开始时间");
                }
                start = start == null || str(st, "startTime").compareTo(start) < 0 ? str(st, "startTime") : start;
                end = end == null || str(st, "endTime").compareTo(end) > 0 ? str(st, "endTime") : end;
                stages.add(obj("stageID", stageId++, "title", str(st, "title"), "startTime", str(st, "startTime"),
                        "endTime", str(st, "endTime"), "delivery", str(st, "delivery"), "deliveryNum", num(st, "deliveryNum"),
                        "deliveryUnit", num(st, "deliveryUnit"), "acceptLevel", str(st, "acceptLevel"), "payPercent", percent,
                        "amount", amount.multiply(new BigDecimal(percent)).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP),
                        "hasResult", 0));
            }
            if (percents != 100) {
                return ApiServer.fail("0", "请调整支付比例");
            }
            JsonArray images = new JsonArray();
            JsonElement refer = r.params.get("referImgs");
            if (refer != null && refer.isJsonArray()) {
                for (JsonElement e : refer.getAsJsonArray()) {
                    // Images of this server are kept as its paths.
                    images.add(obj("ImgUrl", str(e.getAsJsonObject(), "ImgUrl").replace(s.address(), "")));
                }
            }
            int id = s.nextId("projects", "pID");
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            JsonObject p = obj("pID", id, "pCode", "XM" + today + String.format("%04d", id), "title", r.str("title"),
                    "intro", r.str("description"), "itemAmount", amount, "rewards", amount,
                    "isHost", r.num("isHost", 0), "isStages", r.num("IsStages", 0), "state", CONFIRMING,
                    "createUserID", num(u, "id"), "companyID", num(u, "id"),
                    "companyName", str(u, "companyName").isEmpty() ? str(u, "nickName") : str(u, "companyName"),
                    "designerID", num(designer, "id"),
                    "designerName", str(designer, "userName").isEmpty() ? str(designer, "nickName") : str(designer, "userName"),
                    "designerImg", str(designer, "headerImg"), "startTime", start, "endTime", end,
                    "duration", days(start, end), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                    "hasResult", 0, "evaluateState", 0, "referImgs", images, "stages", stages);
            s.table("projects").add(p);
            return ApiServer.ok(obj("pID", id));
        });

        s.on("/Demand/DemandAdd", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (r.str("title").trim().isEmpty() || r.str("descript").trim().isEmpty()) {
                return ApiServer.fail("0", "请填写需求标题和描述");
            }
            JsonArray images = new JsonArray();
            JsonElement refer = r.params.get("referImg");
            if (refer != null && refer.isJsonArray()) {
                for (JsonElement e : refer.getAsJsonArray()) {
                    String img = str(e.getAsJsonObject(), "ImgUrl").replace(s.address(), "");
                    images.add(obj("ImgUrl", img, "ThumbnailImgUrl", img));
                }
            }
            int id = s.nextId("demands", "id");
            // A new demand waits for the platform's review (taskStatus 0) before designers see it open.
            s.table("demands").add(obj("id", id, "companyId", num(u, "id"), "taskTitle", r.str("title"),
                    "taskDetailLong", r.str("descript"), "img", images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "ImgUrl"),
                    "referImg", images, "taskStatus", 0, "taskEndTime", 0, "addTime", now(), "keywords", new JsonArray()));
            return ApiServer.ok(obj("id", id));
        });

        s.on("/Project/ProjectPay", r -> {
            JsonObject p = s.find("projects", "pID", r.secret("pID"));
            if (p == null) {
                return ApiServer.fail("0", "项目不存在");
            }
            if (num(p, "state") != PAYING) {
                return ApiServer.fail("0", "该项目当前无需支付");
            }
            int payType = r.num("payType", 0);
            if (payType != WECHAT && payType != ALIPAY) {
                return ApiServer.fail("0", "支付方式不正确");
            }
            JsonObject company = user(s, str(p, "companyID"));
            if (company == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject rs = MeEndpoints.order(s, company, "project", money(str(p, "itemAmount")), channel(payType));
            JsonObject order = s.find("payments", "orderNum",
                    str(rs.getAsJsonObject(payType == ALIPAY ? "aliPay" : "weixinPay"), "orderNum"));
            order.addProperty("pID", num(p, "pID"));
            return ApiServer.ok(rs);
        });

        s.on("/Project/ProjectPayResult", r -> {
            JsonObject order = s.find("payments", "orderNum", r.str("orderNO"));
            // Each pay service knows only its own orders.
            if (order == null || !"project".equals(str(order, "goodType"))
                    || num(order, "payType") != channel(r.num("payType", 0))) {
                return ApiServer.fail("0", "订单不存在");
            }
            order.addProperty("checkTime", now());
            // Alipay and WeChat can't be reached here: an order is paid only if something marked it so.
            if (num(order, "state") != 1) {
                return ApiServer.fail("0", "订单未支付");
            }
            JsonObject p = s.find("projects", "pID", str(order, "pID"));
            if (p != null && num(p, "state") == PAYING) {
                p.addProperty("state", WORKING);
            }
            return ApiServer.ok(pick(order, "orderNum", "amount"));
        });
    }

    /** The pay service of the app's pay type, as the payments table names it: 1 Alipay, 2 WeChat. */
    private static int channel(int payType) {
        return payType == ALIPAY ? 1 : payType == WECHAT ? 2 : 0;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Stage ids run on across all projects. */
    private static int nextStageId(ApiServer s) {
        int max = 0;
        for (JsonElement p : s.table("projects")) {
            JsonElement stages = p.getAsJsonObject().get("stages");
            if (stages != null && stages.isJsonArray()) {
                for (JsonElement st : stages.getAsJsonArray()) {
                    max = Math.max(max, num(st.getAsJsonObject(), "stageID"));
                }
            }
        }
        return max + 1;
    }

    /** Days from start to end, both yyyy-MM-dd. */
    private static long days(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return (f.parse(end).getTime() - f.parse(start).getTime()) / (24L * 3600 * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
