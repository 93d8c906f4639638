/* Part of the API stand-in (see ApiServer): the endpoints of projects: detail, stages, pause, stop, results and ratings.
 *
 * Table "projects", one row per project, its fields named as ProjectDetail_Bean reads them:
 *   pID, pCode, title, intro, createTime, startTime, endTime (yyyy-MM-dd), duration, state, isHost, isStages,
 *   itemAmount, rewards, createUserID, companyID (the company that gives the project), designerID,
 *   referImgs [{ImgUrl}], stages [{stageID, title, startTime, endTime, amount, acceptLevel, deliveryNum,
 *   delivery, payPercent, deliveryUnit}], confirmedBy [user ids that confirmed the project].
 * Project/Detail adds what depends on others and on the viewer: companyName, designerName, designerImg,
 * evaluateState, hasResult, resultStages and, while the project waits for confirmation, the state as the
 * viewer sees it (1 neither side confirmed, 2 the other side not yet, 3 the viewer not yet).
 * States: 1-3 confirming, 4 both confirmed, 5 waiting for payment, 6 under way, 7 paused, 8 a pause asked,
 * 9 finished, 10 stopped, 11 a stop asked.
 * A party's request to pause or stop ("projectApplies") waits for the other party, who gets a notice.
 * Stage results ("projectResults") have curstate 3 while the project's giver has not checked them, 1 accepted,
 * 2 refused; the other side gets a notice (type 5, the stage's id) when a result is handed in or checked. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static apiserver.Endpoints.num;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class ProjectEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NO_PROJECT = "项目不存在";
    private static final int PAUSE = 1;
    private static final int STOP = 2;
    private static final int RESULT_WAITING = 3;
    private static final int RESULT_ACCEPTED = 1;

    private ProjectEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- the project ----
        s.on("/Project/Detail", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject p = s.find("projects", "pID", r.secret("pID"));
            if (me == null) {
                return ApiServer.fail("0", NO_USER);
            }
            return p == null ? ApiServer.fail("0", NO_PROJECT) : ApiServer.ok(detail(s, p, me));
        });
        s.on("/Project/Confirm", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject p = s.find("projects", "pID", r.secret("pID"));
            if (me == null || p == null || !party(p, me)) {
                return ApiServer.fail("0", me == null ? NO_USER : NO_PROJECT);
            }
            if (num(p, "state") > 3) {
                return ApiServer.fail("0", "项目已确认");
            }
            JsonArray confirmed = confirmedBy(p);
            if (!confirmed.contains(me.get("id"))) {
                confirmed.add(me.get("id"));
            }
            if (confirmed.contains(p.get("companyID")) && confirmed.contains(p.get("designerID"))) {
                p.addProperty("state", 4);
            }
            return ApiServer.ok(obj("pID", num(p, "pID"), "state", num(p, "state")));
        });
        s.on("/Project/ApplyRestar", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject p = s.find("projects", "pID", r.secret("pID"));
            if (me == null || p == null || !party(p, me)) {
                return ApiServer.fail("0", me == null ? NO_USER : NO_PROJECT);
            }
            if (num(p, "state") != 7) {
                return ApiServer.fail("0", "项目未暂停");
            }
            p.addProperty("state", 6);
            notice(s, other(p, me), 4, num(p, "pID"), "项目已重启", "“" + str(p, "title") + "”已重新开始。");
            return ApiServer.ok(obj("pID", num(p, "pID"), "state", 6));
        });

        // ---- pause and stop ----
        s.on("/Project/PauseApply", r -> apply(s, r, PAUSE, ""));
        s.on("/Project/StopApply", r -> {
            String amount = r.secret("amount").trim();
            return money(amount) == null ? ApiServer.fail("0", "请输入正确的金额") : apply(s, r, STOP, amount);
        });
        s.on("/Project/ApplyDetail", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject a = s.find("projectApplies", "applyId", r.secret("applyID"));
            JsonObject p = a == null ? null : s.find("projects", "pID", str(a, "projectId"));
            if (me == null || p == null || !party(p, me)) {
                return ApiServer.fail("0", me == null ? NO_USER : "申请不存在");
            }
            JsonObject applicant = user(s, str(a, "userId"));
            JsonObject rs = pick(a, "applyId", "projectId", "type", "reason", "amount", "createDt", "handleState",
                    "replyContent", "replyAmount");
            rs.addProperty("nickName", applicant == null ? "" : str(applicant, "nickName"));
            return ApiServer.ok(rs);
        });
        s.on("/Project/ApplyHandle", r -> {
            JsonObject a = waiting(s, r);
            if (a == null) {
                return ApiServer.fail("0", "申请不存在或已处理");
            }
            int handle = r.num("handleState", 0);
            if (handle != 1 && handle != 2) {
                return ApiServer.fail("0", "处理结果不正确");
            }
            JsonObject p = s.find("projects", "pID", str(a, "projectId"));
            a.addProperty("handleState", handle);
            a.addProperty("replyContent", r.str("replyContent"));
            // Agreed: the project pauses or stops; refused: it goes back to the state before the request.
            p.addProperty("state", handle == 2 ? num(a, "fromState") : num(a, "type") == PAUSE ? 7 : 10);
            return ApiServer.ok(obj("applyId", num(a, "applyId"), "handleState", handle, "state", num(p, "state")));
        });
        s.on("/Project/StopCompensate", r -> {
            JsonObject a = waiting(s, r);
            if (a == null || num(a, "type") != STOP) {
                return ApiServer.fail("0", "申请不存在或已处理");
            }
            String amount = r.secret("replyAmount").trim();
            if (money(amount) == null) {
                return ApiServer.fail("0", "请输入正确的金额");
            }
            // Another amount offered: the request still waits, now for the applicant to accept it.
            a.addProperty("replyAmount", amount);
            a.addProperty("replyContent", r.str("replyContent"));
            JsonObject p = s.find("projects", "pID", str(a, "projectId"));
            notice(s, user(s, str(a, "userId")), 21, num(a, "applyId"), "终止项目",
                    "“" + str(p, "title") + "”对方提出补偿金额" + amount + "元。");
            return ApiServer.ok(obj("applyId", num(a, "applyId"), "replyAmount", amount));
        });

        // ---- stage results ----
        s.on("/Project/SubmitResult", r -> {
            JsonObject p = s.find("projects", "pID", r.secret("projectId"));
            String phaseId = r.secret("phaseId");
            JsonObject stage = p == null ? null : stage(p, phaseId);
            if (stage == null) {
                return ApiServer.fail("0", "项目阶段不存在");
            }
            if (num(p, "state") != 6) {
                return ApiServer.fail("0", "项目不在进行中");
            }
            JsonElement attach = r.params.get("attachInfo");
            if (r.str("description").trim().isEmpty() || attach == null || !attach.isJsonArray() || attach.getAsJsonArray().size() == 0) {
                return ApiServer.fail("0", "请填写成果描述并上传成果");
            }
            JsonObject last = result(s, phaseId);
            if (last != null && num(last, "curstate") != 2) {
                return ApiServer.fail("0", "该阶段成果已提交");
            }
            int id = s.nextId("projectResults", "resultId");
            s.table("projectResults").add(obj("resultId", id, "projectId", num(p, "pID"), "phaseId", Integer.parseInt(phaseId),
                    "title", r.str("title"), "description", r.str("description"), "attachInfo", attach,
                    "addTime", time(now()), "curstate", RESULT_WAITING));
            notice(s, user(s, str(p, "companyID")), 5, Integer.parseInt(phaseId), "成果待验收",
                    "“" + str(p, "title") + "”" + str(stage, "title") + "已提交成果，请验收。");
            // The app reads rs as text.
            return ApiServer.ok(String.valueOf(id));
        });
        s.on("/Project/ViewResult", r -> {
            JsonObject res = result(s, r.secret("phaseId"));
            if (res == null) {
                return ApiServer.fail("0", "暂无成果");
            }
            JsonObject p = s.find("projects", "pID", str(res, "projectId"));
            JsonObject designer = user(s, str(p, "designerID"));
            JsonArray images = new JsonArray();
            for (JsonElement e : res.getAsJsonArray("attachInfo")) {
                images.add(obj("imgUrl", str(e.getAsJsonObject(), "ImgUrl"), "imgTitle", str(e.getAsJsonObject(), "ImgTitle")));
            }
            JsonObject rs = pick(res, "addTime", "curstate", "description");
            rs.add("attachInfo", images);
            rs.addProperty("designerName", designer == null ? "" : MsgEndpoints.name(designer));
            rs.addProperty("designerImg", designer == null ? "" : str(designer, "headerImg"));
            return ApiServer.ok(rs);
        });
        s.on("/Project/CheckResult", r -> {
            JsonObject res = result(s, r.secret("phaseId"));
            int check = r.num("checkState", 0);
            if (res == null || num(res, "curstate") != RESULT_WAITING) {
                return ApiServer.fail("0", "没有待验收的成果");
            }
            if (check != 1 && check != 2) {
                return ApiServer.fail("0", "验收结果不正确");
            }
            res.addProperty("curstate", check);
            JsonObject p = s.find("projects", "pID", str(res, "projectId"));
            if (openStages(s, p).size() == 0) {
                p.addProperty("state", 9);
            }
            notice(s, user(s, str(p, "designerID")), 5, num(res, "phaseId"), check == 1 ? "成果已验收" : "成果未通过",
                    "“" + str(p, "title") + "”的成果" + (check == 1 ? "已通过验收。" : "未通过验收，请修改后重新提交。"));
            return ApiServer.ok(obj("phaseId", num(res, "phaseId"), "curstate", check));
        });

        // ---- ratings ----
        s.on("/Support/GetEvaluateTag", r -> {
            // One group of tags per star count, one star first.
            JsonArray groups = new JsonArray();
            for (int star = 1; star <= 5; star++) {
                final int n = star;
                JsonArray group = new JsonArray();
                for (JsonObject t : rows(s, "evaluateTags", t -> num(t, "star") == n)) {
                    group.add(pick(t, "id", "title"));
                }
                groups.add(group);
            }
            return ApiServer.ok(groups);
        });
        s.on("/Project/Evaluate", r -> {
            JsonObject me = user(s, r.secret("userId"));
            JsonObject p = s.find("projects", "pID", r.secret("pID"));
            if (me == null || p == null || !party(p, me)) {
                return ApiServer.fail("0", me == null ? NO_USER : NO_PROJECT);
            }
            int state = num(p, "state");
            if (state != 9 && state != 10 && state != 12) {
                return ApiServer.fail("0", "项目未结束，不能评价");
            }
            int star = r.num("star", 0);
            if (star < 1 || star > 5) {
                return ApiServer.fail("0", "请选择评分");
            }
            List<JsonObject> mine = rows(s, "evaluations", e -> str(e, "projectId").equals(str(p, "pID")) && same(e, "userId", me));
            if (!mine.isEmpty() && !str(mine.get(0), "message").isEmpty()) {
                return ApiServer.fail("0", "您已评价过该项目");
            }
            List<String> tags = new ArrayList<>();
            for (String id : r.str("tags").split(",")) {
                JsonObject t = s.find("evaluateTags", "id", id.trim());
                if (t != null) {
                    tags.add(str(t, "title"));
                }
            }
            JsonObject e = mine.isEmpty() ? null : mine.get(0);
            if (e == null) {
                e = obj("evaluateId", s.nextId("evaluations", "evaluateId"), "projectId", num(p, "pID"), "userId", num(me, "id"),
                        "targetId", num(other(p, me), "id"));
                s.table("evaluations").add(e);
            }
            e.addProperty("evaluateName", Boolean.parseBoolean(r.str("anonymous")) ? "匿名用户" : MsgEndpoints.name(me));
            e.addProperty("star", star);
            e.addProperty("tags", String.join(",", tags));
            e.addProperty("message", r.str("message").trim().isEmpty() ? "好评" : r.str("message").trim());
            e.addProperty("createTime", time(now()));
            return ApiServer.ok(obj("evaluateId", num(e, "evaluateId")));
        });
    }

    /** The project as Project/Detail answers it to the viewer. */
    private static JsonObject detail(ApiServer s, JsonObject p, JsonObject me) {
        JsonObject rs = p.deepCopy();
        rs.remove("confirmedBy");
        JsonObject company = user(s, str(p, "companyID"));
        JsonObject designer = user(s, str(p, "designerID"));
        rs.addProperty("companyName", company == null ? "" : str(company, "companyName").isEmpty()
                ? MsgEndpoints.name(company) : str(company, "companyName"));
        rs.addProperty("designerName", designer == null ? "" : MsgEndpoints.name(designer));
        rs.addProperty("designerImg", designer == null ? "" : str(designer, "headerImg"));
        int state = num(p, "state");
        if (state <= 3 && party(p, me)) {
            JsonArray confirmed = confirmedBy(p);
            boolean mine = confirmed.contains(me.get("id"));
            boolean others = confirmed.contains(other(p, me).get("id"));
            state = mine && others ? 4 : mine ? 2 : others ? 3 : 1;
        }
        rs.addProperty("state", state);
        rs.addProperty("evaluateState", rows(s, "evaluations", e -> str(e, "projectId").equals(str(p, "pID"))
                && same(e, "userId", me) && !str(e, "message").isEmpty()).isEmpty() ? 0 : 1);
        boolean any = false;
        JsonArray stages = rs.getAsJsonArray("stages");
        for (JsonElement e : stages) {
            JsonObject res = result(s, str(e.getAsJsonObject(), "stageID"));
            e.getAsJsonObject().addProperty("hasResult", res == null ? 0 : 1);
            any |= res != null;
        }
        rs.addProperty("hasResult", any ? 1 : 0);
        rs.add("resultStages", openStages(s, p));
        return rs;
    }

    /** The stages whose result is not yet accepted, numbered from 1 in the project's order. */
    private static JsonArray openStages(ApiServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        JsonArray stages = p.getAsJsonArray("stages");
        for (int i = 0; i < stages.size(); i++) {
            JsonObject st = stages.get(i).getAsJsonObject();
            JsonObject res = result(s, str(st, "stageID"));
            if (res == null || num(res, "curstate") != RESULT_ACCEPTED) {
                out.add(obj("stageNO", i + 1, "stageID", num(st, "stageID")));
            }
        }
        return out;
    }

    /** A request to pause or stop: from a party, while the project is under way (a stop also while paused). */
    private static JsonObject apply(ApiServer s, ApiServer.Request r, int type, String amount) {
        JsonObject me = user(s, r.secret("userId"));
        JsonObject p = s.find("projects", "pID", r.secret("pID"));
        if (me == null || p == null || !party(p, me)) {
            return ApiServer.fail("0", me == null ? NO_USER : NO_PROJECT);
        }
        int state = num(p, "state");
        if (state != 6 && !(type == STOP && state == 7)) {
            return ApiServer.fail("0", type == PAUSE ? "项目不在进行中" : "项目不能终止");
        }
        if (r.str("reason").trim().isEmpty()) {
            return ApiServer.fail("0", "请填写原因");
        }
        int id = s.nextId("projectApplies", "applyId");
        s.table("projectApplies").add(obj("applyId", id, "projectId", num(p, "pID"), "userId", num(me, "id"), "type", type,
                "reason", r.str("reason").trim(), "amount", amount, "createDt", time(now()), "handleState", 0, "fromState", state));
        p.addProperty("state", type == PAUSE ? 8 : 11);
        notice(s, other(p, me), type == PAUSE ? 18 : 20, id, type == PAUSE ? "暂停项目申请" : "终止项目申请",
                "“" + str(p, "title") + "”：" + MsgEndpoints.name(me) + "申请" + (type == PAUSE ? "暂停" : "终止") + "项目。");
        return ApiServer.ok(obj("applyId", id));
    }

    /** The waiting request of the request's applyID, when the user of the request is the one to answer it. */
    private static JsonObject waiting(ApiServer s, ApiServer.Request r) {
        JsonObject me = user(s, r.secret("userId"));
        JsonObject a = s.find("projectApplies", "applyId", r.secret("applyID"));
        JsonObject p = a == null ? null : s.find("projects", "pID", str(a, "projectId"));
        if (me == null || p == null || !party(p, me) || same(a, "userId", me) || num(a, "handleState") != 0) {
            return null;
        }
        return a;
    }

    /** The latest result handed in for the stage, or null. */
    private static JsonObject result(ApiServer s, String phaseId) {
        JsonObject last = null;
        for (JsonObject res : rows(s, "projectResults", x -> str(x, "phaseId").equals(phaseId))) {
            last = res;
        }
        return last;
    }

    private static JsonObject stage(JsonObject p, String stageId) {
        for (JsonElement e : p.getAsJsonArray("stages")) {
            if (str(e.getAsJsonObject(), "stageID").equals(stageId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean party(JsonObject p, JsonObject u) {
        return same(p, "companyID", u) || same(p, "designerID", u);
    }

    /** The other party of the project (its id only). */
    private static JsonObject other(JsonObject p, JsonObject u) {
        return obj("id", num(p, same(p, "companyID", u) ? "designerID" : "companyID"));
    }

    private static JsonArray confirmedBy(JsonObject p) {
        if (!p.has("confirmedBy") || !p.get("confirmedBy").isJsonArray()) {
            p.add("confirmedBy", new JsonArray());
        }
        return p.getAsJsonArray("confirmedBy");
    }

    /** A notice in the user's project notices (Project/Message). */
    private static void notice(ApiServer s, JsonObject to, int type, int dataId, String title, String msg) {
        if (to == null) {
            return;
        }
        // Project notices share their ids with the notices of Message/GetPushMsg.
        int id = Math.max(s.nextId("projectMessages", "msgId"), s.nextId("messages", "msgId"));
        s.table("projectMessages").add(obj("msgId", id, "userId", num(to, "id"), "type", type, "dataId", dataId,
                "state", 0, "addTime", String.valueOf(now()), "title", title, "msg", msg));
    }

    private static BigDecimal money(String amount) {
        try {
            BigDecimal v = new BigDecimal(amount);
            return v.signum() < 0 ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
