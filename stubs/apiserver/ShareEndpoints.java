/* Part of the API stand-in (see ApiServer): the endpoints of sharing (the micro-knowledge cards, the coupon poster, the lesson share log). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static apiserver.Endpoints.array;
import static apiserver.Endpoints.now;
import static apiserver.Endpoints.num;
import static apiserver.Endpoints.obj;
import static apiserver.Endpoints.pick;
import static apiserver.Endpoints.rows;
import static apiserver.Endpoints.str;
import static apiserver.Endpoints.user;

final class ShareEndpoints {

    private ShareEndpoints() {
    }

    static void register(final ApiServer s) {
        s.on("/Coupons/GetCouponPoster", r -> {
            JsonObject u = user(s, r.secret("userId"));
            if (u == null) {
                return ApiServer.fail("0", "请先登录");
            }
            // Each user's poster carries their own invite link: one image per user.
            return ApiServer.ok(obj("imgUrl", "/img/coupon-poster-" + num(u, "id") + ".png"));
        });
    }
}
