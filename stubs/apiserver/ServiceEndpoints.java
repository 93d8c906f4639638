/* Part of the API stand-in (see ApiServer): the endpoints of a designer's industries and offered services.
 * They keep the designer's row of "designerProfiles" (the one the designer home page reads): its
 * "industryIds" (business types) and its "services", each {design, describe, kwid, isUnit, status,
 * unitList, serviceOffer: [{serviceoffer_id, price, maxPrice, unit, remark}]}. A service's units are
 * those of the "designerUnits" row whose typeID is its kwid; the user's isOrder is the global
 * "I offer services" switch. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Endpoints.bool;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class ServiceEndpoints {

    private static final String NO_USER = "用户不存在，请重新登录";
    private static final String NOT_DESIGNER = "仅设计师可以提供服务";
    private static final int MAX_INDUSTRIES = 3;

    private ServiceEndpoints() {
    }

    static void register(final ApiServer s) {
        s.on("/User/GetIndustryService", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            JsonObject rs = new JsonObject();
            rs.addProperty("serviceState", bool(u, "isOrder"));
            JsonArray industry = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("industryIds")) {
                JsonObject t = s.find("businessTypes", "ID", id.getAsString());
                if (t != null) {
                    industry.add(obj("kwid", num(t, "ID"), "title", str(t, "title"), "showStatus", false, "status", 1));
                }
            }
            rs.add("industry", industry);
            // The services grouped under their parent types, in the catalogue's order.
            JsonArray groups = new JsonArray();
            for (JsonObject parent : rows(s, "serviceTypes", t -> num(t, "lvl") == 1)) {
                JsonArray children = new JsonArray();
                for (JsonObject type : rows(s, "serviceTypes", t -> num(t, "parentID") == num(parent, "ID"))) {
                    JsonObject service = service(p, num(type, "ID"));
                    if (service != null) {
                        children.add(child(s, type, service));
                    }
                }
                if (children.size() > 0) {
                    groups.add(obj("pkwid", num(parent, "ID"), "ptitle", str(parent, "title"), "services", children));
                }
            }
            rs.add("service", groups);
            return ApiServer.ok(rs);
        });
        s.on("/User/SaveIndustryService", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            if (r.num("type", 0) != 2) {
                return ApiServer.fail("0", "类型不正确");
            }
            // ids: "KwID|IsDel,KwID|IsDel...", the whole list; IsDel 1 leaves the entry out.
            JsonArray ids = new JsonArray();
            List<String> titles = new ArrayList<>();
            for (String entry : r.str("ids").split(",")) {
                String[] parts = entry.trim().split("\\|");
                if (parts[0].isEmpty() || (parts.length > 1 && "1".equals(parts[1].trim()))) {
                    continue;
                }
                JsonObject t = s.find("businessTypes", "ID", parts[0].trim());
                if (t == null) {
                    return ApiServer.fail("0", "行业不存在");
                }
                if (titles.contains(str(t, "title"))) {
                    return ApiServer.fail("0", "不能重复添加");
                }
                ids.add(num(t, "ID"));
                titles.add(str(t, "title"));
            }
            if (ids.size() > MAX_INDUSTRIES) {
                return ApiServer.fail("0", "最多选择3个行业");
            }
            p.add("industryIds", ids);
            p.addProperty("industry", String.join("、", titles));
            u.addProperty("industryService", ids.size() > 0);
            return ApiServer.ok(obj("industryIds", ids));
        });
        s.on("/Designer/BatchAddServiceOffer", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            JsonElement list = r.params.get("serviceOfferList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return ApiServer.fail("0", "请填写服务报价");
            }
            // Every price is checked before any is kept.
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String error = check(s, p, num(o, "kwid"), num(o, "price"), num(o, "maxPrice"), str(o, "unit"), 0);
                if (error != null) {
                    return ApiServer.fail("0", error);
                }
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject service = serviceOrNew(s, p, num(o, "kwid"));
                // Services added with their prices are offered at once.
                service.addProperty("status", true);
                service.getAsJsonArray("serviceOffer").add(offer(s, num(o, "price"), num(o, "maxPrice"), str(o, "unit"),
                        str(o, "remark")));
            }
            sync(s, u, p);
            return ApiServer.ok(new JsonObject());
        });
        s.on("/Designer/GetDesignerServiceTypeList", r -> {
            // Every service type of the catalogue, with the designer's description, state and prices
            // where the designer has it. IsOrder does not narrow the list.
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            ids(s);
            JsonArray list = new JsonArray();
            for (JsonObject type : rows(s, "serviceTypes", t -> num(t, "lvl") == 2)) {
                JsonObject service = service(p, num(type, "ID"));
                list.add(service != null ? service.deepCopy() : obj("design", str(type, "title"), "describe", "",
                        "kwid", str(type, "ID"), "isUnit", false, "status", false, "unitList", new JsonArray(),
                        "serviceOffer", new JsonArray()));
            }
            return ApiServer.ok(list);
        });
        s.on("/Designer/AddServiceOffer", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            int kwid = r.num("kwid", 0);
            int offerId = r.num("offerid", 0);
            JsonObject old = offerId == 0 ? null : offerOf(service(p, kwid), offerId);
            if (offerId != 0 && old == null) {
                return ApiServer.fail("0", "报价不存在");
            }
            String error = check(s, p, kwid, r.num("price", 0), r.num("maxPrice", 0), r.str("unit"), offerId);
            if (error != null) {
                return ApiServer.fail("0", error);
            }
            JsonObject saved = offer(s, r.num("price", 0), r.num("maxPrice", 0), r.str("unit"), r.str("remark"));
            if (old == null) {
                serviceOrNew(s, p, kwid).getAsJsonArray("serviceOffer").add(saved);
            } else {
                saved.add("serviceoffer_id", old.get("serviceoffer_id"));
                for (String name : new String[]{"price", "maxPrice", "unit", "remark"}) {
                    old.add(name, saved.get(name));
                }
            }
            sync(s, u, p);
            return ApiServer.ok(obj("serviceoffer_id", num(old == null ? saved : old, "serviceoffer_id")));
        });
        s.on("/2.0.0/Designer/DeleteServiceOffer", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            int kwid = r.num("kwid", 0);
            JsonArray services = p.getAsJsonArray("services");
            if (r.num("type", 0) == 1) {
                // The whole service; a parent type's id takes all the designer's services under it.
                int removed = 0;
                for (int i = services.size() - 1; i >= 0; i--) {
                    int id = num(services.get(i).getAsJsonObject(), "kwid");
                    JsonObject type = s.find("serviceTypes", "ID", String.valueOf(id));
                    if (id == kwid || (type != null && num(type, "parentID") == kwid)) {
                        services.remove(i);
                        removed++;
                    }
                }
                if (removed == 0) {
                    return ApiServer.fail("0", "服务不存在");
                }
            } else {
                JsonObject service = service(p, kwid);
                JsonObject offer = offerOf(service, r.num("offerid", 0));
                if (offer == null) {
                    return ApiServer.fail("0", "报价不存在");
                }
                service.getAsJsonArray("serviceOffer").remove(offer);
                // A service without prices is no longer offered.
                if (service.getAsJsonArray("serviceOffer").size() == 0) {
                    service.addProperty("status", false);
                }
            }
            sync(s, u, p);
            return ApiServer.ok(new JsonObject());
        });
        s.on("/2.0.0/Designer/UpdateServiceStatus", r -> {
            JsonObject u = user(s, r.secret("userId"));
            JsonObject p = profile(s, u);
            if (p == null) {
                return ApiServer.fail("0", u == null ? NO_USER : NOT_DESIGNER);
            }
            boolean on = Boolean.parseBoolean(r.str("status"));
            if (r.str("kwid").isEmpty()) {
                // The global switch: on needs a service offered with a price.
                if (on && open(p) == 0) {
                    return ApiServer.fail("0", "请至少开启一项服务内容");
                }
                u.addProperty("isOrder", on);
            } else {
                JsonObject service = service(p, r.num("kwid", 0));
                if (on && (service == null || service.getAsJsonArray("serviceOffer").size() == 0)) {
                    return ApiServer.fail("0", "请先添加服务报价");
                }
                if (service == null) {
                    return ApiServer.fail("0", "服务不存在");
                }
                service.addProperty("status", on);
                if (on) {
                    u.addProperty("isOrder", true);
                }
                sync(s, u, p);
            }
            JsonObject out = ApiServer.ok(obj("isOrder", bool(u, "isOrder")));
            out.addProperty("msg", on ? "服务已开启" : "服务已关闭");
            return out;
        });
    }

    /** The designer's profile row, made when the designer has none yet; null for no user or a company. */
    static JsonObject profile(ApiServer s, JsonObject u) {
        if (u == null || num(u, "userType") != 1) {
            return null;
        }
        JsonObject p = s.find("designerProfiles", "userId", str(u, "id"));
        if (p == null) {
            p = obj("userId", num(u, "id"), "area", str(u, "area"), "industry", "", "industryIds", new JsonArray(),
                    "serviceIds", new JsonArray(), "services", new JsonArray());
            s.table("designerProfiles").add(p);
        }
        for (String list : new String[]{"industryIds", "serviceIds", "services"}) {
            if (!p.has(list)) {
                p.add(list, new JsonArray());
            }
        }
        return p;
    }

    static JsonObject service(JsonObject p, int kwid) {
        for (JsonElement e : p.getAsJsonArray("services")) {
            if (num(e.getAsJsonObject(), "kwid") == kwid) {
                JsonObject service = e.getAsJsonObject();
                if (!service.has("serviceOffer")) {
                    service.add("serviceOffer", new JsonArray());
                }
                return service;
            }
        }
        return null;
    }

    /** The service of the type, added (not yet offered) when the designer has none. */
    private static JsonObject serviceOrNew(ApiServer s, JsonObject p, int kwid) {
        JsonObject service = service(p, kwid);
        if (service == null) {
            JsonObject type = s.find("serviceTypes", "ID", String.valueOf(kwid));
            service = obj("design", str(type, "title"), "describe", "", "kwid", String.valueOf(kwid), "isUnit", false,
                    "status", false, "unitList", new JsonArray(), "serviceOffer", new JsonArray());
            p.getAsJsonArray("services").add(service);
        }
        return service;
    }

    private static JsonObject offerOf(JsonObject service, int offerId) {
        if (service == null) {
            return null;
        }
        for (JsonElement e : service.getAsJsonArray("serviceOffer")) {
            if (offerId != 0 && num(e.getAsJsonObject(), "serviceoffer_id") == offerId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new price with the next free id. */
    private static JsonObject offer(ApiServer s, int price, int maxPrice, String unit, String remark) {
        return obj("serviceoffer_id", ids(s), "price", price, "maxPrice", maxPrice, "unit", unit, "remark", remark);
    }

    /** Gives each price that has none an id (the seed's prices come without); returns the next free id. */
    private static int ids(ApiServer s) {
        int max = 0;
        List<JsonObject> missing = new ArrayList<>();
        for (JsonElement p : s.table("designerProfiles")) {
            if (!p.getAsJsonObject().has("services")) {
                continue;
            }
            for (JsonElement service : p.getAsJsonObject().getAsJsonArray("services")) {
                JsonArray offers = service.getAsJsonObject().getAsJsonArray("serviceOffer");
                for (int i = 0; offers != null && i < offers.size(); i++) {
                    JsonObject o = offers.get(i).getAsJsonObject();
                    if (o.has("serviceoffer_id")) {
                        max = Math.max(max, num(o, "serviceoffer_id"));
                    } else {
                        missing.add(o);
                    }
                }
            }
        }
        for (JsonObject o : missing) {
            o.addProperty("serviceoffer_id", ++max);
        }
        return max + 1;
    }

    /** The units a service type is priced in; empty when the catalogue names none. */
    private static List<String> units(ApiServer s, int kwid) {
        List<String> out = new ArrayList<>();
        JsonObject row = s.find("designerUnits", "typeID", String.valueOf(kwid));
        if (row != null) {
            for (JsonElement e : row.getAsJsonArray("unitInfoList")) {
                out.add(str(e.getAsJsonObject(), "unitTitle"));
            }
        }
        return out;
    }

    /** Why the price can't be kept, or null; offerId is the price being changed (0: a new one). */
    private static String check(ApiServer s, JsonObject p, int kwid, int price, int maxPrice, String unit, int offerId) {
        JsonObject type = s.find("serviceTypes", "ID", String.valueOf(kwid));
        if (type == null || num(type, "lvl") != 2) {
            return "服务类别不存在";
        }
        if (price <= 0) {
            return "请填写服务价格";
        }
        if (maxPrice != 0 && maxPrice < price) {
            return "最高价不能低于最低价";
        }
        if (unit.isEmpty()) {
            return "请选择单位";
        }
        List<String> units = units(s, kwid);
        if (!units.isEmpty() && !units.contains(unit)) {
            return "单位不正确";
        }
        JsonObject service = service(p, kwid);
        if (service != null) {
            for (JsonElement e : service.getAsJsonArray("serviceOffer")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "unit").equals(unit) && num(o, "serviceoffer_id") != offerId) {
                    return str(type, "title") + "已有按" + unit + "的报价";
                }
            }
        }
        return null;
    }

    /** The number of services offered with a price. */
    private static int open(JsonObject p) {
        int open = 0;
        for (JsonElement e : p.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject();
            open += bool(service, "status") && service.has("serviceOffer") && service.getAsJsonArray("serviceOffer").size() > 0 ? 1 : 0;
        }
        return open;
    }

    /**
     * After a change: each service's priced units and whether all its units are priced, the profile's
     * service ids, the user's "offer complete" flag, and the global switch off when nothing is offered.
     */
    private static void sync(ApiServer s, JsonObject u, JsonObject p) {
        ids(s);
        JsonArray serviceIds = new JsonArray();
        boolean priced = false;
        for (JsonElement e : p.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject();
            JsonArray used = new JsonArray();
            List<String> usedUnits = new ArrayList<>();
            for (JsonElement o : service.getAsJsonArray("serviceOffer")) {
                used.add(str(o.getAsJsonObject(), "unit"));
                usedUnits.add(str(o.getAsJsonObject(), "unit"));
            }
            List<String> units = units(s, num(service, "kwid"));
            service.add("unitList", used);
            service.addProperty("isUnit", !units.isEmpty() && usedUnits.containsAll(units));
            serviceIds.add(num(service, "kwid"));
            priced |= used.size() > 0;
        }
        p.add("serviceIds", serviceIds);
        u.addProperty("completeOffer", priced);
        if (open(p) == 0) {
            u.addProperty("isOrder", false);
        }
    }

    /** A service as the service management list reads it. */
    private static JsonObject child(ApiServer s, JsonObject type, JsonObject service) {
        ids(s);
        JsonArray prices = new JsonArray();
        for (JsonElement e : service.getAsJsonArray("serviceOffer")) {
            JsonObject o = e.getAsJsonObject();
            prices.add(obj("offerId", num(o, "serviceoffer_id"), "kwid", num(type, "ID"), "price", num(o, "price"),
                    "maxPrice", num(o, "maxPrice"), "unit", str(o, "unit"), "remark", str(o, "remark")));
        }
        JsonArray units = new JsonArray();
        JsonObject row = s.find("designerUnits", "typeID", str(type, "ID"));
        if (row != null) {
            for (JsonElement e : row.getAsJsonArray("unitInfoList")) {
                units.add(obj("id", num(e.getAsJsonObject(), "unitID"), "key", str(e.getAsJsonObject(), "unitTitle")));
            }
        }
        return obj("kwid", num(type, "ID"), "title", str(type, "title"), "status", bool(service, "status") ? 1 : 0,
                "showStatus", num(type, "special") == 1, "isUnit", bool(service, "isUnit"), "Sort", num(type, "sort"),
                "unitList", units, "serviceOfferList", prices);
    }
}
