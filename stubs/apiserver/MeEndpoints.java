/* Part of the API stand-in (see ApiServer): the endpoints of the Me tab, profile, settings, verification, money, coupons, guarantee, partners, privacy and shielding. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import static apiserver.Endpoints.array;
import static apiserver.Endpoints.lng;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.same;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class MeEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    /** A sent code stays valid this long, in seconds. */
    private static final long CODE_LIFE = 10 * 60;

    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /** The service guarantee deposit, in yuan. */
    private static final BigDecimal ASSURE_MONEY = new BigDecimal(999);
    /** The platform's dates are in China time. */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The company types and scales of the older company details screen, in the order of its codes (from 1). */
    private static final List<String> COMPANY_TYPES = Arrays.asList("私有企业", "国有企业", "外企独资", "中外合资");
    private static final List<String> COMPANY_SCALES = Arrays.asList("20人以下", "20-50人", "50-100人", "100-200人",
            "200-500人", "500-1000人", "1000以上");
    /** The company's details that screen also edits, kept on the user row. */
    private static final String[] ENTERPRISE = {"designTime", "enterpriseAddress", "enterpriseTel", "enterpriseFax",
            "enterpriseUrl", "enterpriseWeibo", "enterpriseWetchat"};

    private MeEndpoints() {
    }

    static void register(final ApiServer s) {
        // ---- the designer's profile ----
        s.on("/User/GetDesignDetials", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject d = designerInfo(s, u);
            JsonObject rs = pick(d, "area", "designOfGood", "professionalStatus", "workYear", "serviceMod", "infoProfile",
                    "serviceClick", "serviceAngancy");
            rs.addProperty("userId", str(u, "id"));
            JsonArray range = new JsonArray();
            for (String id : str(d, "designRange").split(",")) {
                JsonObject type = id.isEmpty() ? null : s.find("designTypes", "ID", id);
                if (type != null) {
                    range.add(obj("KWID", num(type, "ID"), "Keyword", str(type, "title"), "PID", num(type, "parentID")));
                }
            }
            rs.add("designRange", range);
            return ApiServer.ok(rs);
        });
        s.on("/User/DesignInfoRest", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            String name = r.str("userName").trim();
            if (name.length() < 3 || name.length() > 16) {
                return ApiServer.fail("0", "请输入3-16位的用户名");
            }
            if (!name.equals(str(u, "userName"))) {
                if (!Endpoints.bool(u, "canEditName")) {
                    return ApiServer.fail("0", "用户名本年度修改次数已用完");
                }
                if (s.find("users", "userName", name) != null) {
                    return ApiServer.fail("0", "该用户名已被使用");
                }
                u.addProperty("userName", name);
            }
            JsonObject d = designerInfo(s, u);
            for (String field : new String[]{"designRange", "designOfGood", "workYear", "serviceMod", "area", "infoProfile",
                    "serviceAngancy", "serviceClick"}) {
                d.addProperty(field, r.str(field));
            }
            d.addProperty("professionalStatus", r.num("professionalStatus", 0));
            u.addProperty("complete", !r.str("area").isEmpty() && !r.str("designRange").isEmpty()
                    && !r.str("designOfGood").isEmpty() && !r.str("workYear").isEmpty() && r.num("professionalStatus", 0) > 0);
            return ApiServer.ok(obj("userName", name));
        });
        // ---- the company's details (the older details screen) ----
        s.on("/User/GetEnterpriseDetials", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            // The row keeps the type and scale as text; the screen takes their codes, 0 for a text it has none for.
            JsonObject rs = obj("company", str(u, "companyName"), "companyType", COMPANY_TYPES.indexOf(str(u, "companyType")) + 1,
                    "companyScale", COMPANY_SCALES.indexOf(str(u, "companyScale")) + 1);
            for (String field : ENTERPRISE) {
                rs.addProperty(field, str(u, field));
            }
            return ApiServer.ok(rs);
        });
        s.on("/User/EnterpriseInfoRest", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int type = r.num("companyType", 0);
            int scale = r.num("companyScale", 0);
            if (type < 1 || type > COMPANY_TYPES.size() || scale < 1 || scale > COMPANY_SCALES.size()) {
                return ApiServer.fail("0", "请选择公司类型和规模");
            }
            // Each save sends every field: an empty one clears it.
            u.addProperty("companyName", r.str("company").trim());
            u.addProperty("companyType", COMPANY_TYPES.get(type - 1));
            u.addProperty("companyScale", COMPANY_SCALES.get(scale - 1));
            for (String field : ENTERPRISE) {
                u.addProperty(field, r.str(field));
            }
            return ApiServer.ok(obj("company", str(u, "companyName")));
        });

        // ---- money ----
        s.on("/User/GetUserBankInfo", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject card = bankCard(s, u);
            if (card == null) {
                return ApiServer.fail("0", "您还未绑定银行卡");
            }
            JsonObject rs = pick(card, "bankLogo", "ucid");
            rs.add("bankInfo", pick(card, "bank", "branch", "number", "type"));
            return ApiServer.ok(rs);
        });
        s.on("/User/Withdrawal", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.secret("amount").trim());
            } catch (NumberFormatException e) {
                return ApiServer.fail("0", "提现金额不正确");
            }
            if (amount.signum() <= 0 || amount.remainder(HUNDRED).signum() != 0) {
                return ApiServer.fail("0", "提现金额只能为100的倍数");
            }
            JsonObject card = bankCard(s, u);
            if (card == null) {
                return ApiServer.fail("0", "您还未绑定银行卡，请先添加银行卡");
            }
            BigDecimal balance = new BigDecimal(str(u, "balance"));
            if (amount.compareTo(balance) > 0) {
                return ApiServer.fail("0", "提现金额已超过账户余额");
            }
            u.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            String number = str(card, "number");
            record(s, u, 1, "提现", amount.negate(), "提现至" + str(card, "bank") + "(" + number.substring(number.length() - 4) + ")", "");
            return ApiServer.ok(obj("userBalacne", str(u, "balance")));
        });
        s.on("/User/GetDesignerRecordList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int type = r.num("type", 0);
            List<JsonObject> mine = rows(s, "capitalRecords", c -> same(c, "userId", u) && (type == 0 || num(c, "type") == type));
            mine.sort(Endpoints.newestFirst("time"));
            JsonArray records = new JsonArray();
            JsonArray months = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : ApiServer.page(array(mine), r.num("pageNo", 1), r.num("pageSize", 15))) {
                JsonObject c = e.getAsJsonObject();
                ZonedDateTime at = Instant.ofEpochSecond(lng(c, "time")).atZone(ZONE);
                JsonObject item = pick(c, "amount", "payUserName", "remark", "type", "typeName");
                item.addProperty("createDt", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                item.addProperty("year", at.getYear());
                item.addProperty("month", at.getMonthValue());
                records.add(item);
                String key = "" + at.getYear() + at.getMonthValue();
                if (!seen.contains(key)) {
                    seen.add(key);
                    // The month's totals over all the records of this type, not only this page's.
                    BigDecimal in = BigDecimal.ZERO;
                    BigDecimal out = BigDecimal.ZERO;
                    for (JsonObject m : mine) {
                        ZonedDateTime mAt = Instant.ofEpochSecond(lng(m, "time")).atZone(ZONE);
                        if (mAt.getYear() == at.getYear() && mAt.getMonthValue() == at.getMonthValue()) {
                            BigDecimal a = new BigDecimal(str(m, "amount"));
                            if (a.signum() > 0) {
                                in = in.add(a);
                            } else {
                                out = out.add(a.negate());
                            }
                        }
                    }
                    months.add(obj("date", key, "monthMoneyIn", in.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                            "monthMoneyOut", out.setScale(2, RoundingMode.HALF_UP).toPlainString()));
                }
            }
            JsonObject rs = new JsonObject();
            rs.add("capitalRecordList", records);
            rs.add("capitalByMonthList", months);
            return ApiServer.ok(rs);
        });

        // ---- verification and bank cards ----
        s.on("/User/GetUserCertify", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject c = s.find("certifies", "userId", str(u, "id"));
            return c == null ? ApiServer.fail("0", "您还未实名认证")
                    : ApiServer.ok(pick(c, "name", "num", "certifyTime", "certifyJson"));
        });
        s.on("/User/SubUserCertify", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject card;
            try {
                card = new com.google.gson.JsonParser().parse(r.str("saveJson")).getAsJsonObject();
            } catch (RuntimeException e) {
                return ApiServer.fail("0", "认证信息不完整");
            }
            if (str(card, "name").isEmpty() || !str(card, "num").matches("\\d{17}[\\dXx]")
                    || r.str("idCardOneImg").isEmpty() || r.str("idCardTwoImg").isEmpty()) {
                return ApiServer.fail("0", "认证信息不完整");
            }
            JsonObject other = s.find("certifies", "num", str(card, "num"));
            if (other != null && !same(other, "userId", u)) {
                return ApiServer.fail("0", "该身份证已被其他账号认证");
            }
            JsonObject c = s.find("certifies", "userId", str(u, "id"));
            if (c == null) {
                c = obj("userId", num(u, "id"));
                s.table("certifies").add(c);
            }
            c.addProperty("name", str(card, "name"));
            c.addProperty("num", str(card, "num"));
            c.addProperty("certifyTime", Endpoints.now());
            c.addProperty("certifyJson", card.toString());
            c.addProperty("idCardOneImg", r.str("idCardOneImg"));
            c.addProperty("idCardTwoImg", r.str("idCardTwoImg"));
            u.addProperty("isVerify", 1);
            return ApiServer.ok(obj("isVerify", 1));
        });
        s.on("/User/GetBankInfo", r -> {
            JsonObject bin = bin(s, r.str("bankId").trim());
            if (bin == null) {
                return ApiServer.fail("0", "获取银行卡信息失败，请检查银行卡号是否正确");
            }
            JsonObject info = pick(bin, "bank", "name", "type", "len", "logo", "tel", "website", "province", "city");
            info.addProperty("bankcard", r.str("bankId").trim());
            return ApiServer.ok(obj("bankInfo", info));
        });
        s.on("/User/SubBankCertify", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject c = s.find("certifies", "userId", str(u, "id"));
            if (c == null) {
                return ApiServer.fail("0", "请先完成实名认证");
            }
            if (!str(c, "name").equals(r.str("name")) || !str(c, "num").equals(r.str("idCard"))) {
                return ApiServer.fail("0", "持卡人须与实名认证信息一致");
            }
            String number = r.str("bankCardNum").replace(" ", "");
            JsonObject bin = bin(s, number);
            if (bin == null) {
                return ApiServer.fail("0", "获取银行卡信息失败，请检查银行卡号是否正确");
            }
            if (!"借记卡".equals(str(bin, "type"))) {
                return ApiServer.fail("0", "不支持信用卡，请更换银行卡");
            }
            if (!r.str("tel").matches("1\\d{10}")) {
                return ApiServer.fail("0", "请输入正确的手机号码");
            }
            // The new card replaces the one in use.
            for (JsonObject old : rows(s, "bankCards", x -> same(x, "userId", u))) {
                old.addProperty("state", 0);
            }
            String ucid = String.valueOf(s.nextId("bankCards", "ucid"));
            s.table("bankCards").add(obj("userId", num(u, "id"), "ucid", ucid, "bank", str(bin, "bank"),
                    "branch", r.str("openAddress"), "number", number, "type", str(bin, "type"), "bankLogo", str(bin, "logo"),
                    "tel", r.str("tel"), "state", 1));
            u.addProperty("bankCertify", true);
            JsonObject out = ApiServer.ok(ucid);
            out.addProperty("msg", "绑定成功");
            return out;
        });
        s.on("/User/ResetBankAddress", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject card = bankCard(s, u);
            if (card == null || !str(card, "ucid").equals(r.str("ucid"))) {
                return ApiServer.fail("0", "银行卡不存在");
            }
            if (r.str("openBankAddr").trim().isEmpty()) {
                return ApiServer.fail("0", "开户网点不能为空");
            }
            card.addProperty("branch", r.str("openBankAddr").trim());
            JsonObject out = ApiServer.ok(str(card, "branch"));
            out.addProperty("msg", "修改成功");
            return out;
        });

        // ---- partners ----
        s.on("/Coupons/PartnerList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            int type = r.num("type", 0);
            // type 1: the clients who signed up as members; 2: those who have not.
            List<JsonObject> mine = rows(s, "partnerInvites", p -> same(p, "inviterId", u));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject p : mine) {
                total = total.add(new BigDecimal(str(p, "commission")));
            }
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject p : mine) {
                if (type == 0 || (type == 1) == (num(p, "members") >= 1)) {
                    shown.add(p);
                }
            }
            shown.sort(Endpoints.newestFirst("addTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(shown), r.num("pageIndex", 1), r.num("pageSize", 10))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject client = user(s, str(p, "userId"));
                JsonObject item = pick(p, "members", "startTime", "commission");
                item.addProperty("addTime", Instant.ofEpochSecond(lng(p, "addTime")).atZone(ZONE)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                item.addProperty("userName", client == null ? "" : str(client, "userName"));
                item.addProperty("headImg", client == null ? "" : str(client, "headerImg"));
                item.addProperty("userType", client == null ? 0 : num(client, "userType"));
                String phone = client == null ? "" : str(client, "phone");
                item.addProperty("mobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                list.add(item);
            }
            JsonObject out = ApiServer.ok(list);
            out.addProperty("commissionTotal", total);
            return out;
        });

        // ---- uploads and complaints ----
        s.on("/User/UploadFile", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            List<String> files = new ArrayList<>();
            for (int i = 0; !r.str("fileData" + i).isEmpty(); i++) {
                files.add(r.str("fileData" + i));
            }
            if (files.isEmpty()) {
                return ApiServer.fail("0", "请选择图片");
            }
            JsonArray rs = new JsonArray();
            if (r.num("uploadType", 0) == 2) {
                // ID card pictures: the recognition service knows a card picture by its content.
                for (String f : files) {
                    // A picture is known only when its SHA-256 hash exactly matches a row of
                    // idCardScans, so any other photo of a real card fails, whereas an OCR service
                    // reads the card's text from whatever photo it is given.
                    JsonObject scan = s.find("idCardScans", "sha256", sha256(Multipart.FILES.get(f)));
                    if (scan == null) {
                        return ApiServer.fail("0", "未能识别身份证正反面信息,请重新上传");
                    }
                    rs.add(obj("imgUrl", f, "jsonInfo", str(scan, "jsonInfo")));
                }
            } else {
                for (String f : files) {
                    rs.add(f);
                }
            }
            return ApiServer.ok(rs);
        });
        s.on("/Creation/AddComplain", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (s.find("works", "artId", r.str("artId")) == null) {
                return ApiServer.fail("0", "作品不存在");
            }
            if (r.str("description").trim().isEmpty() || r.str("complainName").trim().isEmpty()
                    || r.str("complainPhone").trim().isEmpty()) {
                return ApiServer.fail("0", "请填写完整的申诉信息");
            }
            JsonElement photos = r.params.get("photos");
            s.table("complains").add(obj("id", s.nextId("complains", "id"), "userId", num(u, "id"), "artId", r.num("artId", 0),
                    "description", r.str("description"), "complainName", r.str("complainName"),
                    "complainPhone", r.str("complainPhone"), "complainEmail", r.str("complainEmail"),
                    "photos", photos == null ? new JsonArray() : photos, "state", 0, "addTime", Endpoints.now()));
            return ApiServer.ok(obj("id", s.nextId("complains", "id") - 1));
        });

        // ---- coupons ----
        s.on("/Coupons/GetCouponsList", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            // state 0: usable; 1: used; 2: expired unused.
            int state = r.num("state", 0);
            long now = Endpoints.now();
            List<JsonObject> mine = rows(s, "couponReceives", c -> same(c, "userId", u) && (state == 1 ? num(c, "state") == 1
                    : num(c, "state") == 0 && (state == 0) == (lng(c, "endTime") > now)));
            mine.sort(Endpoints.newestFirst("endTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiServer.page(array(mine), r.num("pageIndex", 1), r.num("pageSize", 10))) {
                JsonObject c = e.getAsJsonObject();
                long start = c.has("starTime") ? lng(c, "starTime") : lng(c, "endTime") - 90L * 24 * 3600;
                list.add(obj("userCouponsID", num(c, "id"), "couponsTitle", str(c, "title"),
                        "couponsType", c.has("couponsType") ? num(c, "couponsType") : 1, "money", str(c, "money"),
                        "starTime", start, "endTime", lng(c, "endTime")));
            }
            return ApiServer.ok(obj("couponsList", list));
        });

        s.on("/Coupons/GetCouponseDetail", r -> {
            List<String> types = java.util.Arrays.asList(r.str("type").split(","));
            return ApiServer.ok(array(rows(s, "couponTypes", t -> types.contains(str(t, "couponsType")))));
        });
        s.on("/Coupons/CouponseOrder", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject type = s.find("couponTypes", "couponsID", r.secret("goodId"));
            int count = r.num("count", 0);
            if (type == null || count < 1) {
                return ApiServer.fail("0", "请选择人脉卡及数量");
            }
            BigDecimal amount = new BigDecimal(num(type, "DiscountPrice")).multiply(new BigDecimal(count));
            int payType = r.num("payType", 0);
            if (payType == 3) {
                BigDecimal balance = new BigDecimal(str(u, "balance"));
                if (balance.compareTo(amount) < 0) {
                    return ApiServer.fail("0", "余额不足");
                }
                u.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
                long now = Endpoints.now();
                for (int i = 0; i < count; i++) {
                    s.table("couponReceives").add(obj("id", s.nextId("couponReceives", "id"), "userId", num(u, "id"),
                            "title", str(type, "couponsTitle"), "source", "buy", "state", 0, "starTime", now,
                            "endTime", now + num(type, "ServiceTime") * 24L * 3600, "couponsType", num(type, "couponsType"),
                            "money", str(type, "DiscountPrice")));
                }
                record(s, u, 10, "购买人脉卡", amount.negate(), str(type, "couponsTitle") + " x" + count, "");
                return ApiServer.ok(obj("count", count));
            }
            if (payType != 1 && payType != 2) {
                return ApiServer.fail("0", "支付方式不正确");
            }
            return ApiServer.ok(order(s, u, "coupon", amount, payType));
        });

        // ---- the older recharge and membership screens: 2 WeChat, 3 Alipay ----
        s.on("/User/RechargePay", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.secret("amount").trim());
            } catch (NumberFormatException e) {
                return ApiServer.fail("0", "充值金额不正确");
            }
            if (amount.signum() <= 0) {
                return ApiServer.fail("0", "充值金额不正确");
            }
            return olderOrder(s, u, "recharge", amount, r.num("payType", 0));
        });
        s.on("/User/RechargePayResult", r -> {
            JsonObject order = s.find("payments", "orderNum", r.str("OrderNO"));
            if (order == null || !"recharge".equals(str(order, "goodType"))) {
                return ApiServer.fail("0", "订单不存在");
            }
            // Alipay and WeChat can't be reached here: an order is paid only if something marked it so.
            return num(order, "state") == 1 ? ApiServer.ok(pick(order, "orderNum", "amount"))
                    : ApiServer.fail("0", "订单未支付");
        });
        s.on("/User/VipRechargePay", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            JsonObject settings = s.table("settings").get(0).getAsJsonObject();
            return olderOrder(s, u, "vip", new BigDecimal(str(settings, "membermoney")), r.num("payType", 0));
        });

        // ---- service guarantee ----
        s.on("/Designer/EnsureProjectPay", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (Endpoints.bool(u, "ensure")) {
                return ApiServer.fail("0", "您已加入服务保证");
            }
            int payType = r.num("payType", 0);
            if (payType == 3) {
                BigDecimal balance = new BigDecimal(str(u, "balance"));
                if (balance.compareTo(ASSURE_MONEY) < 0) {
                    return ApiServer.fail("0", "余额不足");
                }
                u.addProperty("balance", balance.subtract(ASSURE_MONEY).setScale(2, RoundingMode.HALF_UP).toPlainString());
                u.addProperty("ensure", true);
                record(s, u, 9, "服务保证金", ASSURE_MONEY.negate(), "加入服务保证", "");
                return ApiServer.ok(obj("ensure", true));
            }
            if (payType != 1 && payType != 2) {
                return ApiServer.fail("0", "支付方式不正确");
            }
            return ApiServer.ok(order(s, u, "ensure", ASSURE_MONEY, payType));
        });
        s.on("/Payment/PayResult", r -> {
            JsonObject order = s.find("payments", "orderNum", r.str("OrderNO"));
            if (order == null) {
                order = s.find("courseOrders", "orderNum", r.str("OrderNO"));
            }
            if (order == null) {
                return ApiServer.fail("0", "订单不存在");
            }
            // Alipay and WeChat can't be reached here: an order is paid only if something marked it so.
            return num(order, "state") == 1 ? ApiServer.ok(pick(order, "orderNum", "amount"))
                    : ApiServer.fail("0", "订单未支付");
        });

        // ---- WeChat service ----
        s.on("/User/GetQrCodeUrl", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            // A ticket of the service account that binds whoever scans it to this user.
            String ticket = UUID.randomUUID().toString().replace("-", "");
            s.table("wechatTickets").add(obj("ticket", ticket, "userId", num(u, "id"), "addTime", Endpoints.now()));
            return ApiServer.ok("https://mp.studio-platform.example/wx/bind?ticket=" + ticket);
        });
        s.on("/User/UntieWechatBindding", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (!Endpoints.bool(u, "hasWechatBindding")) {
                return ApiServer.fail("0", "您还未开通微信服务");
            }
            u.addProperty("hasWechatBindding", false);
            return ApiServer.ok(obj("hasWechatBindding", false));
        });

        // ---- account binding ----
        s.on("/User/BandingPhone", r -> bind(s, r, "smsCodes", "phone"));
        s.on("/User/GetEmailCode", r -> {
            String email = r.secret("email");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return ApiServer.fail("0", "邮箱格式有误");
            }
            if ("2".equals(r.str("emailType")) && s.find("users", "email", email) != null) {
                return ApiServer.fail("0", "该邮箱已绑定其他账号");
            }
            JsonObject last = s.find("emailCodes", "email", email);
            if (last != null) {
                s.table("emailCodes").remove(last);
            }
            // No mail leaves here; the code is logged and kept in "emailCodes".
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            String key = UUID.randomUUID().toString().replace("-", "");
            s.table("emailCodes").add(obj("email", email, "emailType", r.str("emailType"), "code", code, "key", key,
                    "time", Endpoints.now()));
            System.out.println("[api stand-in] code for " + email + ": " + code);
            JsonObject out = ApiServer.ok(obj("key", key));
            out.addProperty("msg", "验证码已发送至" + email);
            return out;
        });
        s.on("/User/UpdateBindingEmail", r -> bind(s, r, "emailCodes", "email"));
        s.on("/User/UploadHeadImg", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", NO_USER);
            }
            if (r.str("fileData0").isEmpty()) {
                return ApiServer.fail("0", "请选择图片");
            }
            u.addProperty("headerImg", r.str("fileData0"));
            return ApiServer.ok(obj("headImg", r.str("fileData0")));
        });
    }

    /** The user's bank card in use, or null. */
    static JsonObject bankCard(ApiServer s, JsonObject u) {
        List<JsonObject> cards = rows(s, "bankCards", c -> same(c, "userId", u) && num(c, "state") == 1);
        return cards.isEmpty() ? null : cards.get(cards.size() - 1);
    }

    static String sha256(byte[] data) throws Exception {
        if (data == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** An unpaid order for Alipay (payType 1) or WeChat (2), with what each app is handed. */
    static JsonObject order(ApiServer s, JsonObject u, String goodType, BigDecimal amount, int payType) {
        String orderNum = "P" + System.currentTimeMillis() + s.nextId("payments", "id");
        s.table("payments").add(obj("id", s.nextId("payments", "id"), "orderNum", orderNum, "userId", num(u, "id"),
                "goodType", goodType, "amount", amount.toPlainString(), "payType", payType, "state", 0,
                "addTime", Endpoints.now()));
        JsonObject rs = new JsonObject();
        if (payType == 1) {
            // The order string carries only the order number, amount and good type, with no
            // signature, whereas an Alipay app order string has to be signed with the merchant's
            // key before the Alipay app will take it.
            rs.add("aliPay", obj("orderNum", orderNum, "orderString", "out_trade_no=" + orderNum + "&total_amount="
                    + amount.toPlainString() + "&subject=" + goodType));
        } else {
            // The partner id here is fixed and the sign is just the hex of Java's String.hashCode
            // over the order number and amount, whereas a WeChat Pay app request needs a signature
            // made with the merchant's key over its fields.
            rs.add("weixinPay", obj("orderNum", orderNum, "partnerId", "1900000109", "prepayId", "wx" + orderNum,
                    "nonceStr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(Endpoints.now()),
                    "sign", Integer.toHexString((orderNum + amount).hashCode())));
        }
        return rs;
    }

    /** An unpaid order of the older pay screens, whose pay types are 2 WeChat and 3 Alipay. */
    private static JsonObject olderOrder(ApiServer s, JsonObject u, String goodType, BigDecimal amount, int payType) {
        if (payType != 2 && payType != 3) {
            return ApiServer.fail("0", "支付方式不正确");
        }
        return ApiServer.ok(order(s, u, goodType, amount, payType == 3 ? 1 : 2));
    }

    /** The issuer of a card number, by its leading digits and length, or null. */
    static JsonObject bin(ApiServer s, String number) {
        for (JsonObject b : rows(s, "bankBins", b -> number.startsWith(str(b, "prefix")))) {
            if (number.length() == num(b, "len")) {
                return b;
            }
        }
        return null;
    }

    /** Adds a line to the user's money records: income positive, spending negative. */
    static void record(ApiServer s, JsonObject u, int type, String typeName, BigDecimal amount, String remark, String payUserName) {
        s.table("capitalRecords").add(obj("id", s.nextId("capitalRecords", "id"), "userId", num(u, "id"), "type", type,
                "typeName", typeName, "amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "remark", remark,
                "payUserName", payUserName, "time", Endpoints.now()));
    }

    /** Binds the phone or email the code was sent to, after checking the code and its key. */
    private static JsonObject bind(ApiServer s, ApiServer.Request r, String table, String field) {
        JsonObject u = user(s, r.secret("userId"));
        if (u == null) {
            return ApiServer.fail("0", NO_USER);
        }
        String to = r.secret(field);
        JsonObject sent = s.find(table, field, to);
        if (sent == null || !str(sent, "key").equals(r.str("key"))) {
            return ApiServer.fail("0", "请先获取验证码");
        }
        if (Endpoints.now() - lng(sent, "time") > CODE_LIFE) {
            s.table(table).remove(sent);
            return ApiServer.fail("0", "验证码已过期，请重新获取");
        }
        if (!str(sent, "code").equals(r.str("validateCode").trim())) {
            return ApiServer.fail("0", "验证码错误");
        }
        JsonObject other = s.find("users", field, to);
        if (other != null && other != u) {
            return ApiServer.fail("0", "phone".equals(field) ? "该手机号已绑定其他账号" : "该邮箱已绑定其他账号");
        }
        s.table(table).remove(sent);
        u.addProperty(field, to);
        return ApiServer.ok(obj(field, to));
    }

    /** The designer's profile row, made empty on first use. */
    static JsonObject designerInfo(ApiServer s, JsonObject u) {
        JsonObject d = s.find("designerInfos", "userId", str(u, "id"));
        if (d == null) {
            d = obj("userId", num(u, "id"), "designRange", "", "designOfGood", "", "workYear", "", "professionalStatus", 0,
                    "serviceMod", "", "area", "", "infoProfile", "", "serviceAngancy", "", "serviceClick", "");
            s.table("designerInfos").add(d);
        }
        return d;
    }
}
