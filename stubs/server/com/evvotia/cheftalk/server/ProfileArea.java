// The backend stand-in (not the real server): the profile & tasks area. So far the calls of
// completing the profile after sign-up (JOBS.md J05, PerfectInfoActivity): member/detailV2,
// member/updateV2, tencent/province/all-version.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class ProfileArea implements BackendServer.Area {

    /** The profile's single choices: MemberDetail field ← option list of the seed. */
    private static final String[][] SINGLE = {
            {"occupation", "occupation"}, {"opt_pur_freq", "opt_pur_freq"},
            {"opt_customer_num", "opt_customer_num"}, {"opt_cook_freq", "opt_cook_freq"}};
    /** The multiple choices, kept as "v1|v2" as the app sends them. */
    private static final String[] MULTI = {"opt_pur_category", "opt_flavour_brand", "opt_supply_rest_type",
            "opt_wantToKnow", "opt_activityInfo_getMethod"};
    /** member/updateV2 (resp.MemberInfoRequest) field → the member's field. */
    private static final String[][] UPDATE = {
            {"name", "name"}, {"avatar", "avatar"}, {"birthDay", "birthday"}, {"province", "province"},
            {"city", "city"}, {"county", "country"}, {"address", "address"}, {"shopName", "shop_name"},
            {"tencent_poi", "tencent_poi"}, {"intro", "intro"}, {"occupation", "occupation"},
            {"cookfreq", "opt_cook_freq"}, {"opt_pur_freq", "opt_pur_freq"}, {"opt_customer_num", "opt_customer_num"},
            {"opt_pur_category", "opt_pur_category"}, {"opt_flavour_brand", "opt_flavour_brand"},
            {"opt_supply_rest_type", "opt_supply_rest_type"}};

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("member/detailV2", this::detail);
        server.post("member/updateV2", this::update);
        server.post("tencent/province/all-version", this::regions);
    }

    /** member/detailV2 (BaseRequest) → MemberDetailResponse: the profile and every option list. */
    private Answer detail(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject options = store.seedPart("options").getAsJsonObject();
        JsonObject d = new JsonObject();
        d.add("nickname", m.get("nickname"));
        d.add("username", m.get("name"));
        d.addProperty("mobile", DeviceCipher.encrypt(SignInArea.str(m, "mobile"), store.deviceKey()));
        d.addProperty("avatar", store.url(SignInArea.str(m, "avatar")));
        for (String f : new String[]{"birthday", "province", "city", "country", "address", "shop_name",
                "tencent_poi", "temp_poi", "intro"}) {
            d.add(f, m.get(f));
        }
        String birthday = SignInArea.str(m, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] ymd = birthday.split("-");
            d.addProperty("birth_year", ymd[0]);
            d.addProperty("birth_month", ymd[1]);
            d.addProperty("birth_day", ymd[2]);
        }
        d.addProperty("provinceName", regionName(SignInArea.str(m, "province")));
        d.addProperty("cityName", regionName(SignInArea.str(m, "city")));
        d.addProperty("countryName", regionName(SignInArea.str(m, "country")));
        for (String[] s : SINGLE) {
            JsonObject chosen = option(options, s[1], SignInArea.str(m, s[0]));
            // An unset occupation goes out empty rather than null: PerfectInfoActivity reads it.
            d.add(s[0], chosen != null ? chosen : "occupation".equals(s[0]) ? codeValue("", "") : JsonNull.INSTANCE);
        }
        d.add("cookFreq", d.get("opt_cook_freq"));
        for (String f : MULTI) {
            JsonArray chosen = new JsonArray();
            String values = SignInArea.str(m, f);
            if (values != null) {
                for (String v : values.split("\\|")) {
                    JsonObject o = option(options, f, v);
                    if (o != null) chosen.add(o);
                }
            }
            d.add(f, chosen);
        }
        JsonObject resp = new JsonObject();
        resp.add("memberDetail", d);
        for (Map.Entry<String, JsonElement> e : options.entrySet()) {
            resp.add(e.getKey(), e.getValue());
        }
        return Answer.ok(resp);
    }

    /** member/updateV2 (MemberInfoRequest): saves what is sent; the occupation must be a known one. */
    private Answer update(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject options = store.seedPart("options").getAsJsonObject();
        String occupation = r.str("occupation");
        if (occupation != null && option(options, "occupation", occupation) == null) {
            return Answer.fail(Answer.BAD_REQUEST, "请选择职业");
        }
        for (String[] u : UPDATE) {
            String v = r.str(u[0]);
            if (v != null) m.addProperty(u[1], v);
        }
        JsonElement shop = r.value("newCanTingRequest");
        if (shop != null && shop.isJsonObject()) m.add("shop", shop.deepCopy());
        return Answer.ok(null);
    }

    /** tencent/province/all-version → GeoInfoBaseBean{result}: the region tree of the seed. */
    private Answer regions(ApiRequest r) {
        JsonObject d = new JsonObject();
        d.add("result", store.seedPart("regions"));
        return Answer.ok(d);
    }

    private String regionName(String id) {
        if (id == null) return null;
        return regionName(store.seedPart("regions").getAsJsonArray(), id);
    }

    private static String regionName(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            for (String[] k : new String[][]{{"proviceId", "provice"}, {"cityId", "city"}, {"districtsId", "districts"}}) {
                if (o.has(k[0]) && id.equals(o.get(k[0]).getAsString())) return o.get(k[1]).getAsString();
            }
            if (o.has("child")) {
                String found = regionName(o.getAsJsonArray("child"), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** resp.CodeValueBean {code: the label shown, value: the key sent back}. */
    private static JsonObject option(JsonObject options, String list, String value) {
        if (value == null || !options.has(list)) return null;
        for (JsonElement e : options.getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get("value").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject codeValue(String code, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("value", value);
        return o;
    }
}
