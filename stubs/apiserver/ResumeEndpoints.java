/* Part of the API stand-in (see ApiServer): the endpoints of the resume, the job list, job details
 * and the user's applications. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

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

final class ResumeEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NO_RESUME = "简历不存在";
    private static final String NO_JOB = "职位不存在";
    private static final List<String> EDU = Arrays.asList("不限", "中专", "大专", "本科", "硕士", "博士", "博士后");
    private static final List<String> WORK_AGE = Arrays.asList("不限", "1年及以下", "1-3年", "3-5年", "5-8年", "8-10年", "10年以上");
    /** The job's date as the lists show dates, in China time. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.of("Asia/Shanghai"));
    private static final String[] JOB_STATES = {"离职，随时到岗", "在职，暂不考虑", "在职，考虑机会", "在职，月内到岗"};
    /** The kinds of resume experience, each with the fields its editor saves. */
    private static final String[][] EXP_FIELDS = {
            {"work", "company", "position", "content"},
            {"edu", "school", "major", "education"},
            {"train", "jigou", "subject", "certificate"},
            {"project", "project", "company", "role", "content"}};

    private ResumeEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- my resume ----
        s.on("/Job/GetResume", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            return ApiServer.ok(resume(s, ownResume(s, u)));
        });
        s.on("/Job/SaveResumeBase", r -> {
            JsonObject cv = s.find("resumes", "urid", r.secret("urid"));
            if (cv == null) {
                return ApiServer.fail("0", NO_RESUME);
            }
            for (String f : new String[]{"realImg", "realName", "birthday", "mobile", "email", "evaluation"}) {
                cv.addProperty(f, r.str(f));
            }
            cv.addProperty("sex", r.num("sex", 0));
            cv.addProperty("education", r.num("education", 0));
            cv.addProperty("workYear", r.num("workAge", 0));
            cv.addProperty("marry", r.num("marry", 0));
            return ApiServer.ok(obj("urid", num(cv, "urid")));
        });
        s.on("/Job/SaveResumeWant", r -> {
            JsonObject cv = s.find("resumes", "urid", r.secret("urid"));
            if (cv == null) {
                return ApiServer.fail("0", NO_RESUME);
            }
            int min = r.num("wantMinSalary", 0);
            int max = r.num("wantMaxSalary", 0);
            if (min > max) {
                return ApiServer.fail("0", "最低薪资不能高于最高薪资");
            }
            JsonObject city = s.find("cities", "code", r.str("wantLocationCode"));
            cv.addProperty("wantPosition", r.str("wantPosition"));
            cv.addProperty("wantLocationCode", r.str("wantLocationCode"));
            cv.addProperty("wantArea", city == null ? "" : str(city, "name"));
            cv.addProperty("wantMinSalary", min);
            cv.addProperty("wantMaxSalary", max);
            return ApiServer.ok(obj("urid", num(cv, "urid")));
        });
        for (final String[] kind : EXP_FIELDS) {
            String name = Character.toUpperCase(kind[0].charAt(0)) + kind[0].substring(1);
            s.on("/Job/GetResume" + name, r -> {
                JsonObject e = experience(s, kind[0], r.secret("urid"), r.str("id"));
                if (e == null) {
                    return ApiServer.fail("0", "经历不存在");
                }
                JsonObject rs = pick(e, Arrays.copyOfRange(kind, 1, kind.length));
                rs.add("startTime", e.get("startTime"));
                rs.add("endTime", e.get("endTime"));
                return ApiServer.ok(rs);
            });
            s.on("/Job/SaveResume" + name, r -> {
                String urid = r.secret("urid");
                if (s.find("resumes", "urid", urid) == null) {
                    return ApiServer.fail("0", NO_RESUME);
                }
                if (r.str("startTime").compareTo(r.str("endTime")) > 0) {
                    return ApiServer.fail("0", "开始时间不能大于结束时间");
                }
                JsonObject e = experience(s, kind[0], urid, r.str("id"));
                if (e == null) {
                    e = obj("id", s.nextId("resumeExps", "id"), "urid", Integer.parseInt(urid), "kind", kind[0]);
                    s.table("resumeExps").add(e);
                }
                e.addProperty("startTime", r.str("startTime"));
                e.addProperty("endTime", r.str("endTime"));
                for (int i = 1; i < kind.length; i++) {
                    e.addProperty(kind[i], r.str(kind[i]));
                }
                return ApiServer.ok(obj("id", num(e, "id")));
            });
        }
        s.on("/Job/DeleteResumeExp", r -> {
            JsonObject e = s.find("resumeExps", "id", r.secret("id"));
            if (e == null) {
                return ApiServer.fail("0", "经历不存在");
            }
            s.table("resumeExps").remove(e);
            return ApiServer.ok(obj("id", num(e, "id")));
        });

        // ---- preview and claim ----
        s.on("/Job/ResumePreviewNew", r -> {
            JsonObject cv = s.find("resumes", "urid", r.secret("urid"));
            if (cv == null) {
                return ApiServer.fail("0", NO_RESUME);
            }
            // isDoClaim 1: an imported resume shown for claiming, only to the user it was imported for.
            if (r.num("isDoClaim", 0) == 1 && (num(cv, "claimState") != 0 || !str(cv, "userId").equals(r.secret("userId")))) {
                return ApiServer.fail("0", num(cv, "claimState") != 0 ? "该简历已处理" : NO_RESUME);
            }
            return ApiServer.ok(preview(s, cv));
        });
        s.on("/Job/ClaimResume", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject cv = s.find("resumes", "urid", r.secret("urId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (cv == null || !same(cv, "userId", u)) {
                return ApiServer.fail("0", NO_RESUME);
            }
            if (num(cv, "claimState") != 0) {
                return ApiServer.fail("0", "该简历已处理");
            }
            // claimType 1: the user takes the resume as their own; otherwise it is refused.
            int type = r.num("claimType", 0);
            cv.addProperty("claimState", type == 1 ? 1 : 2);
            if (type == 1) {
                u.addProperty("resumeId", num(cv, "urid"));
            } else {
                cv.addProperty("userId", 0);
                u.addProperty("resumeId", 0);
            }
            JsonObject out = ApiServer.ok(obj("urid", num(cv, "urid")));
            out.addProperty("msg", type == 1 ? "认领成功" : "已放弃该简历");
            return out;
        });

        // ---- jobs ----
        s.on("/Job/GetJobList", r -> {
            String area = r.str("workAreaCode");
            int salaryMin = r.num("salaryMin", 0);
            int salaryMax = r.num("salaryMax", 0);
            int edu = r.num("education", 0);
            int age = r.num("workAge", 0);
            String type = r.str("kwids");
            String keyword = r.str("keyword").trim();
            List<JsonObject> found = rows(s, "jobs", j -> {
                JsonObject info = info(s, j);
                if (num(j, "state") != 1) {
                    return false;
                }
                if (!area.isEmpty() && !"100000".equals(area) && !str(info, "workAreaCode").equals(area)
                        && !(area.endsWith("0000") && str(info, "workAreaCode").startsWith(area.substring(0, 2)))) {
                    return false;
                }
                // Salary bounds in K: the job's range has to meet the wanted one.
                if ((salaryMax > 0 && num(info, "salaryMin") > salaryMax) || (salaryMin > 0 && num(info, "salaryMax") < salaryMin)) {
                    return false;
                }
                if ((edu > 0 && EDU.indexOf(str(j, "education")) != edu) || (age > 0 && WORK_AGE.indexOf(str(j, "workExperience")) != age)) {
                    return false;
                }
                if (!type.isEmpty() && !"0".equals(type) && !Arrays.asList(type.split(",")).contains(str(info, "designType"))) {
                    return false;
                }
                return keyword.isEmpty() || str(j, "postName").contains(keyword) || str(j, "keywords").contains(keyword);
            });
            found.sort(newestFirst("addTime"));
            JsonObject u = user(s, r.secret("userId"));
            JsonObject out = ApiServer.ok(jobItems(s, ApiServer.page(array(found), r.num("page", 1), r.num("pageSize", 15)), u));
            out.addProperty("totalCount", found.size());
            return out;
        });
        s.on("/Job/GetPositionInfo", r -> {
            JsonObject j = s.find("jobs", "pid", r.secret("pid"));
            if (j == null) {
                return ApiServer.fail("0", NO_JOB);
            }
            JsonObject info = info(s, j);
            JsonObject company = user(s, str(j, "companyId"));
            JsonObject rs = pick(info, "address", "age", "description", "sex", "superior", "recruitmentNum", "treatment");
            rs.addProperty("postName", str(j, "postName"));
            rs.addProperty("salary", str(j, "salaryRange"));
            rs.addProperty("area", str(j, "workArea"));
            rs.addProperty("workExp", str(j, "workExperience"));
            rs.addProperty("education", str(j, "education"));
            rs.add("keyWords", j.get("keywords").deepCopy());
            rs.addProperty("curstate", num(j, "state") == 1 ? 1 : 3);
            rs.addProperty("vip", company != null && num(company, "memberType") > 0);
            JsonObject u = user(s, r.secret("userId"));
            JsonObject applied = u == null ? null : apply(s, u, str(j, "pid"));
            rs.add("other", obj("company", company == null ? "" : str(company, "companyName"),
                    "companyType", company == null ? "" : str(company, "companyType"),
                    "companyScale", company == null ? "" : str(company, "companyScale"),
                    "logo", company == null ? "" : str(company, "headerImg"),
                    "deliver", applied != null, "deliverTime", applied == null ? 0 : lng(applied, "addTime")));
            return ApiServer.ok(rs);
        });
        s.on("/Job/GetSimilarJobs", r -> {
            JsonObject j = s.find("jobs", "pid", r.secret("pid"));
            if (j == null) {
                return ApiServer.fail("0", NO_JOB);
            }
            // Other open jobs of the same design type or the same city.
            String type = str(info(s, j), "designType");
            List<JsonObject> similar = rows(s, "jobs", x -> num(x, "state") == 1 && !str(x, "pid").equals(str(j, "pid"))
                    && (str(info(s, x), "designType").equals(type) || str(x, "workArea").equals(str(j, "workArea"))));
            similar.sort(newestFirst("addTime"));
            return ApiServer.ok(jobItems(s, array(similar), null));
        });
        s.on("/Job/DeliveryResume", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject j = s.find("jobs", "pid", r.secret("pid"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (j == null || num(j, "state") != 1) {
                return ApiServer.fail("0", "该职位已停止招聘");
            }
            JsonObject applied = apply(s, u, str(j, "pid"));
            if (applied != null) {
                return deliveryCode(num(applied, "upid"));
            }
            if (num(u, "isVerify") != 1) {
                return deliveryCode(-1);
            }
            JsonObject cv = s.find("resumes", "urid", str(u, "resumeId"));
            if (cv != null && num(cv, "auditState") == 2) {
                return deliveryCode(-2);
            }
            if (cv == null || str(cv, "realName").isEmpty() || str(cv, "mobile").isEmpty()
                    || rows(s, "resumeExps", e -> str(e, "urid").equals(str(cv, "urid"))).isEmpty()) {
                return deliveryCode(0);
            }
            int upid = s.nextId("jobApplies", "upid");
            s.table("jobApplies").add(obj("upid", upid, "pid", num(j, "pid"), "userId", num(u, "id"), "state", 0,
                    "addTime", now(), "stateTime", now()));
            return deliveryCode(upid);
        });

        // ---- my applications ----
        s.on("/Job/GetMyJobList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            // 100: every application; otherwise those in that state.
            int state = r.num("curstate", 100);
            List<JsonObject> mine = rows(s, "jobApplies", a -> same(a, "userId", u) && (state == 100 || num(a, "state") == state));
            mine.sort(newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (Object e : ApiServer.page(array(mine), r.num("page", 1), 15)) {
                JsonObject a = (JsonObject) e;
                JsonObject j = s.find("jobs", "pid", str(a, "pid"));
                if (j == null) {
                    continue;
                }
                JsonObject item = jobItem(s, j, null);
                item.addProperty("upid", num(a, "upid"));
                item.addProperty("pid", num(j, "pid"));
                item.addProperty("postStatus", num(j, "state") == 1 ? 1 : 3);
                item.addProperty("deliveryStatus", stateName(num(a, "state")));
                list.add(item);
            }
            return ApiServer.ok(list);
        });
        s.on("/Job/GetApplyInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject a = s.find("jobApplies", "upid", r.secret("upid"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (a == null || !same(a, "userId", u)) {
                return ApiServer.fail("0", "投递记录不存在");
            }
            JsonObject j = s.find("jobs", "pid", str(a, "pid"));
            JsonObject company = j == null ? null : user(s, str(j, "companyId"));
            JsonObject cv = s.find("resumes", "urid", str(u, "resumeId"));
            JsonObject rs = pick(a, "curstate", "reason", "contact", "contactTel", "interviewAddress");
            rs.addProperty("curstate", num(a, "state"));
            rs.addProperty("pid", str(a, "pid"));
            rs.addProperty("position", j == null ? "" : str(j, "postName"));
            rs.addProperty("company", company == null ? "" : str(company, "companyName"));
            rs.addProperty("realName", cv == null ? str(u, "userName") : str(cv, "realName"));
            // The interview time for an invitation, else when the state last changed.
            rs.addProperty("time", a.has("interviewTime") ? lng(a, "interviewTime") : lng(a, "stateTime"));
            return ApiServer.ok(rs);
        });
    }

    // ---- resumes ----

    /** The user's resume, made empty on first use. */
    private static JsonObject ownResume(ApiServer s, JsonObject u) {
        JsonObject cv = s.find("resumes", "urid", str(u, "resumeId"));
        if (cv == null) {
            cv = obj("urid", s.nextId("resumes", "urid"), "userId", num(u, "id"), "claimState", 1, "realName", "",
                    "realImg", "", "sex", 1, "education", 0, "workYear", 0, "birthday", "", "marry", 0,
                    "mobile", str(u, "phone"), "email", str(u, "email"), "evaluation", "", "wantPosition", "");
            s.table("resumes").add(cv);
            u.addProperty("resumeId", num(cv, "urid"));
        }
        return cv;
    }

    private static JsonObject resume(ApiServer s, JsonObject cv) {
        JsonObject base = pick(cv, "urid", "realName", "realImg", "birthday", "mobile", "email", "evaluation", "workYear");
        base.addProperty("sex", num(cv, "sex") == 1 ? "男" : "女");
        base.addProperty("sexCode", num(cv, "sex"));
        base.addProperty("eduCode", num(cv, "education"));
        base.addProperty("edu", num(cv, "education") > 0 ? EDU.get(num(cv, "education")) : "");
        base.addProperty("marryCode", num(cv, "marry"));
        base.addProperty("marry", num(cv, "marry") == 1 ? "已婚" : "未婚");
        base.addProperty("workAge", workAge(cv));
        JsonObject rs = new JsonObject();
        rs.add("baseInfo", base);
        rs.add("wantInfo", pick(cv, "wantPosition", "wantArea", "wantLocationCode", "wantMinSalary", "wantMaxSalary"));
        String[] times = {"workTime", "studyTime", "trainTime", "proTime"};
        String[] lists = {"workList", "eduList", "trainList", "projectList"};
        for (int k = 0; k < EXP_FIELDS.length; k++) {
            JsonArray list = new JsonArray();
            for (JsonObject e : experiences(s, cv, EXP_FIELDS[k][0])) {
                JsonObject item = pick(e, EXP_FIELDS[k]);
                item.remove("content");
                item.addProperty("id", num(e, "id"));
                item.addProperty(times[k], str(e, "startTime") + "至" + str(e, "endTime"));
                list.add(item);
            }
            rs.add(lists[k], list);
        }
        return rs;
    }

    private static JsonObject preview(ApiServer s, JsonObject cv) {
        JsonObject rs = pick(cv, "realName", "realImg", "birthday", "mobile", "email", "evaluation", "expertise",
                "wantPosition", "wantMinSalary", "wantMaxSalary", "keywords");
        rs.addProperty("sex", num(cv, "sex") == 1 ? "男" : "女");
        rs.addProperty("education", num(cv, "education") > 0 ? EDU.get(num(cv, "education")) : "");
        rs.addProperty("marry", num(cv, "marry") == 1 ? "已婚" : "未婚");
        rs.addProperty("workAge", workAge(cv));
        rs.addProperty("wantLocation", str(cv, "wantArea"));
        rs.addProperty("salaryRange", num(cv, "wantMaxSalary") > 0 ? num(cv, "wantMinSalary") + "-" + num(cv, "wantMaxSalary") + "K" : "面议");
        JsonObject u = user(s, str(cv, "userId"));
        rs.addProperty("jobStatus", u == null ? "" : JOB_STATES[Math.max(0, Math.min(3, num(u, "jobState")))]);
        String[] times = {"workTime", "studyTime", "trainTime", "proTime"};
        String[] lists = {"workList", "eduList", "trainList", "projectList"};
        for (int k = 0; k < EXP_FIELDS.length; k++) {
            JsonArray list = new JsonArray();
            for (JsonObject e : experiences(s, cv, EXP_FIELDS[k][0])) {
                JsonObject item = pick(e, EXP_FIELDS[k]);
                item.addProperty(times[k], str(e, "startTime") + "至" + str(e, "endTime"));
                list.add(item);
            }
            rs.add(lists[k], list);
        }
        return rs;
    }

    /** Years worked since the year work began, as the app shows it. */
    private static String workAge(JsonObject cv) {
        int from = num(cv, "workYear");
        if (from <= 0) {
            return "";
        }
        int years = Calendar.getInstance().get(Calendar.YEAR) - from;
        return years < 1 ? "1年以内" : years + "年";
    }

    private static List<JsonObject> experiences(ApiServer s, JsonObject cv, String kind) {
        List<JsonObject> out = rows(s, "resumeExps", e -> str(e, "urid").equals(str(cv, "urid")) && str(e, "kind").equals(kind));
        out.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
        return out;
    }

    private static JsonObject experience(ApiServer s, String kind, String urid, String id) {
        JsonObject e = s.find("resumeExps", "id", id);
        return e != null && str(e, "kind").equals(kind) && str(e, "urid").equals(urid) ? e : null;
    }

    // ---- jobs ----

    /** The job's further details (address, description, filters), kept in table jobInfos by pid. */
    private static JsonObject info(ApiServer s, JsonObject job) {
        JsonObject info = s.find("jobInfos", "pid", str(job, "pid"));
        return info == null ? new JsonObject() : info;
    }

    private static JsonObject apply(ApiServer s, JsonObject u, String pid) {
        List<JsonObject> found = rows(s, "jobApplies", a -> same(a, "userId", u) && str(a, "pid").equals(pid));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray jobItems(ApiServer s, JsonArray jobs, JsonObject u) {
        JsonArray out = new JsonArray();
        for (Object e : jobs) {
            out.add(jobItem(s, (JsonObject) e, u));
        }
        return out;
    }

    private static JsonObject jobItem(ApiServer s, JsonObject j, JsonObject u) {
        JsonObject item = pick(j, "postName", "salaryRange", "workArea", "workExperience", "education", "keywords");
        item.addProperty("pid", str(j, "pid"));
        item.addProperty("updTime", DAY.format(Instant.ofEpochSecond(lng(j, "addTime"))));
        JsonObject company = user(s, str(j, "companyId"));
        item.addProperty("company", company == null ? "" : str(company, "companyName"));
        item.addProperty("companyType", company == null ? "" : str(company, "companyType"));
        item.addProperty("companyScale", company == null ? "" : str(company, "companyScale"));
        item.addProperty("logo", company == null ? "" : str(company, "headerImg"));
        item.addProperty("certified", company != null && num(company, "isVerify") == 1);
        item.addProperty("apply", u != null && apply(s, u, str(j, "pid")) != null);
        return item;
    }

    /** The delivery's outcome as the app reads it: rs above 0 the application's id, else why not. */
    private static JsonObject deliveryCode(int code) {
        JsonObject out = ApiServer.ok(obj("x", code).get("x"));
        out.addProperty("msg", code > 0 ? "投递成功" : "投递未完成");
        return out;
    }

    private static String stateName(int state) {
        switch (state) {
            case 1:
                return "邀请中";
            case 2:
                return "不合适";
            case 4:
                return "邀约面试";
            case 5:
                return "待沟通";
            case 99:
                return "被查看";
            default:
                return "已投递";
        }
    }
}
