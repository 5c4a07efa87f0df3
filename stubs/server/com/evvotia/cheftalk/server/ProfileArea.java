// The backend stand-in (not the real server): the profile & tasks area: completing and editing the
// profile, the restaurant / company and its review, my page's banner, daily sign-in, tasks and
// points, levels and their prizes, invites, notice settings and account requests.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Points (厨值) are the member's "pointRecords" {aid, score, title, task, date, createTime}; the
 * level is the highest seeded grade whose score the points reach. Sign-ins are "signIns" {aid,
 * date}: one a day, the day in the 7-day cycle of the current run of days giving the points
 * (seed signIn.points). Tasks (seed "tasks", kind daily | new) are done once a day / once ever and
 * pay their score. Shops are "shops" (seeded and created), a member's own one named by shopPoi.
 */
final class ProfileArea implements BackendServer.Area {

    /** dailyQuest/browerNew's dailyQuestId → task. */
    private static final String[] BROWSE_TASKS = {null, "browse3", "browse10"};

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
        server.post("tencent/province/all", r -> Answer.ok(store.seedPart("regions")));
        server.post("oauth/district2", this::district2);
        // the app's absolute URLs to other hosts, which a run sends here (DownloadUtil.toServer)
        server.page("/assets/district.json", (path, query, origin) -> json(districtJson()));
        server.page("/ws/place/v1/search", (path, query, origin) -> json(placeSearch(query)));
        // my page
        server.post("adam/merge/isNewKolBanner", this::kolBanner);
        // edit profile, restaurant / company
        server.post("member/updateUserByAid", this::accountRequest);
        server.post("tencent/shop/category", this::shopCategories);
        server.post("member/tencent/addNewShopV2", r -> addShop(r, "restaurant"));
        server.post("member/tencent/dealer/addV2", r -> addShop(r, "dealer"));
        server.post("member/tencent/updateNewShopV2", this::updateShop);
        server.post("member/checkNewShopStatusV2", this::shopStatus);
        server.post("member/tencent/search", r -> searchShops(r, "restaurant", false));
        server.post("member/tencent/dealer/search", r -> searchShops(r, "dealer", false));
        server.post("member/tencent/lbsSearch", r -> searchShops(r, null, true));
        // sign-in, tasks, points
        server.post("adam/member/user-sign", r -> signedIn(r, () -> Answer.ok(userSign(r.aid()))));
        server.post("dailyQuest/isSign", r -> signedIn(r, () -> Answer.ok(signedToday(store, r.aid()))));
        server.post("dailyQuest/signInDay", r -> signedIn(r, () -> Answer.ok(week(r.aid()))));
        server.post("dailyQuest/addSignIn", this::addSignIn);
        server.post("adam/merge/challengeTask", this::challengeTask);
        server.post("ad/sign/in", this::signPoster);
        server.post("dailyQuest/browerNew", this::browse);
        server.post("dailyQuest/openNotice", r -> signedIn(r, () -> {
            completeTask(store, r.aid(), "notice");
            return Answer.ok(null);
        }));
        server.post("adam/task/task-list-activity", r -> signedIn(r, () -> Answer.ok(taskList(r.aid()))));
        // dailyQuest/task/list (BaseRequest) → [TaskResponse]: the member's daily tasks with their progress
        server.post("dailyQuest/task/list", r -> signedIn(r, () -> Answer.ok(taskList(r.aid()).get("dailyTask"))));
        server.post("adam/task/istPointIssued", r -> signedIn(r, () -> Answer.ok(doneEver(store, r.aid(), "profile"))));
        // levels, points, prizes
        server.post("member/myChuzhi", this::myPoints);
        server.post("adam/member/my-score-detail-list", this::pointDetails);
        server.post("dailyQuest/record/list", this::pointsByDay);
        server.post("adam/member/is-upgrade", r -> signedIn(r, () ->
                Answer.ok(level(store, r.aid()) > intOf(store.member(r.aid()), "seenLevel", 1))));
        server.post("adam/member/update-is-upgrade", r -> signedIn(r, () -> {
            store.member(r.aid()).addProperty("seenLevel", level(store, r.aid()));
            return Answer.ok(true);
        }));
        server.post("grade/save", this::claimPrize);
        server.post("base/select/data", this::selectData);
        server.post("grade/details", this::gradeDetails);
        server.post("dailyQuest/date/list", r -> Answer.ok(weeks()));
        // invites
        server.post("activity/invite/mine", this::myInvites);
        server.post("activity/invite/poster", this::invitePoster);
        server.post("activity/invite/mine/activate", r -> invitees(r, true));
        server.post("activity/invite/mine/unactivate", r -> invitees(r, false));
        // settings
        server.post("notify/list", this::noticeSettings);
        server.post("notify/setup", this::setNoticeSettings);
        server.post("adam/member/sqgy", r -> Answer.ok(store.origin() + ShareH5Area.PAGES + "convention"));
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
        // An unset region goes out as "": PerfectInfoActivity and EditInfoActivity join the three names.
        d.addProperty("provinceName", Objects.toString(regionName(SignInArea.str(m, "province")), ""));
        d.addProperty("cityName", Objects.toString(regionName(SignInArea.str(m, "city")), ""));
        d.addProperty("countryName", Objects.toString(regionName(SignInArea.str(m, "country")), ""));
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
            // None chosen goes out null: EditInfoActivity's save joins any list it gets.
            d.add(f, chosen.size() == 0 ? JsonNull.INSTANCE : chosen);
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
        if (SignInArea.has(m, "name") && SignInArea.has(m, "occupation")) completeTask(store, r.aid(), "profile");
        return Answer.ok(null);
    }

    /** tencent/province/all-version → GeoInfoBaseBean{result}: the region tree of the seed. */
    private Answer regions(ApiRequest r) {
        JsonObject d = new JsonObject();
        d.add("result", store.seedPart("regions"));
        return Answer.ok(d);
    }

    /** oauth/district2 (the sample claim form) → OauthDistrict2Response{result, data_version}: the same region tree. */
    private Answer district2(ApiRequest r) {
        JsonObject d = new JsonObject();
        d.add("result", store.seedPart("regions"));
        d.addProperty("data_version", "seed");
        return Answer.ok(d);
    }

    private static BackendServer.Page json(JsonElement body) {
        return new BackendServer.Page("application/json; charset=utf-8",
                Answer.GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * GET district.json (the app's oauth.sample-host.example/assets/district.json) → GeoInfoData
     * {data_version, result: [Result{id, name, fullname, pinyin, location, children [Children{…,
     * children [ChildrenX]}]}]}: the seeded region tree, name = the full name less its 省/市/区/县.
     */
    private JsonObject districtJson() {
        JsonObject d = new JsonObject();
        d.addProperty("data_version", "seed");
        d.add("result", districts(store.seedPart("regions").getAsJsonArray()));
        return d;
    }

    private static JsonArray districts(JsonArray level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            for (String[] k : new String[][]{{"proviceId", "provice"}, {"cityId", "city"}, {"districtsId", "districts"}}) {
                if (!o.has(k[0])) continue;
                String full = o.get(k[1]).getAsString();
                JsonObject r = new JsonObject();
                r.addProperty("id", o.get(k[0]).getAsString());
                r.addProperty("fullname", full);
                r.addProperty("name", full.length() > 2 ? full.replaceAll("[省市区县]$", "") : full);
                r.add("pinyin", new JsonArray());
                JsonObject at = new JsonObject();
                at.addProperty("lat", 0.0);
                at.addProperty("lng", 0.0);
                r.add("location", at);
                r.add("children", o.has("child") ? districts(o.getAsJsonArray("child")) : new JsonArray());
                out.add(r);
            }
        }
        return out;
    }

    /**
     * GET ws/place/v1/search (the Tencent place search: boundary nearby(lat,lng,radius), keyword,
     * page_size, page_index) → ApiSearchPoiPoiData{status 0, data [Data{title, address, location,
     * ad_info{province, city, district}}]}: the seeded shops with coordinates, nearest first,
     * those whose name or address holds the keyword when one is given.
     */
    private JsonObject placeSearch(Map<String, String> query) {
        String boundary = query.getOrDefault("boundary", "");
        java.util.regex.Matcher near = java.util.regex.Pattern.compile("nearby\\(([-\\d.]+),([-\\d.]+)").matcher(boundary);
        JsonObject answer = new JsonObject();
        if (!near.find()) {
            answer.addProperty("status", 310);
            answer.addProperty("message", "请求参数信息有误");
            return answer;
        }
        double lat = Double.parseDouble(near.group(1));
        double lng = Double.parseDouble(near.group(2));
        String keyword = query.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            if (!shop.has("lat")) continue;
            if (keyword != null && !keyword.isEmpty() && !(Posts.str(shop, "name") + Posts.str(shop, "address")).contains(keyword)) continue;
            found.add(shop);
        }
        found.sort(Comparator.comparingDouble(x -> Math.hypot(x.get("lat").getAsDouble() - lat, x.get("lng").getAsDouble() - lng)));
        int size = Math.max(1, intOf(toJson(query), "page_size", 10));
        int page = Math.max(1, intOf(toJson(query), "page_index", 1));
        JsonArray data = new JsonArray();
        for (JsonObject shop : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            JsonObject o = new JsonObject();
            o.add("title", shop.get("name"));
            o.add("address", shop.get("address"));
            JsonObject at = new JsonObject();
            at.add("lat", shop.get("lat"));
            at.add("lng", shop.get("lng"));
            o.add("location", at);
            JsonObject ad = new JsonObject();
            ad.addProperty("province", regionName(Posts.str(shop, "province")));
            ad.addProperty("city", regionName(Posts.str(shop, "city")));
            ad.addProperty("district", regionName(Posts.str(shop, "county")));
            o.add("ad_info", ad);
            data.add(o);
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.addProperty("count", found.size());
        answer.add("data", data);
        return answer;
    }

    private static JsonObject toJson(Map<String, String> query) {
        JsonObject o = new JsonObject();
        query.forEach(o::addProperty);
        return o;
    }

    private String regionName(String id) {
        return regionName(store, id);
    }

    /** The name of a province, city or district id of the seeded region tree, or null. */
    static String regionName(Store store, String id) {
        if (id == null) return null;
        return regionName(store.seedPart("regions").getAsJsonArray(), Posts.number(id));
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

    /** Answers only for a signed-in member (the aid sent names one). */
    private Answer signedIn(ApiRequest r, java.util.function.Supplier<Answer> then) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        return then.get();
    }

    // ---- my page ----

    /**
     * adam/merge/isNewKolBanner → AccountsNewKolBannerResponse{isKol = a certified chef,
     * memberSignBo = adam/member/user-sign's answer, showAdBoList = the running "MY_BANNER" ads}.
     */
    private Answer kolBanner(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonArray banners = new JsonArray();
        for (JsonObject ad : store.list("ads")) {
            if (!"MY_BANNER".equals(Posts.str(ad, "position")) || ad.get("isShow").getAsInt() != 1) continue;
            banners.add(HomeRecipesArea.ad(store, ad));
        }
        JsonObject d = new JsonObject();
        d.addProperty("isKol", intOf(m, "identity", 0) == 1);
        d.add("memberSignBo", userSign(r.aid()));
        d.add("showAdBoList", banners);
        return Answer.ok(d);
    }

    // ---- account requests, restaurant / company ----

    /**
     * member/updateUserByAid (UpdateUserRequest{cancel_type 1 = delete my personal information,
     * 2 = cancel my account}) → the text the app shows: the request is kept for processing; the
     * same request twice is refused.
     */
    private Answer accountRequest(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        int type = r.integer("cancel_type", 0);
        if (type != 1 && type != 2) return Answer.fail(Answer.BAD_REQUEST, "请选择要办理的业务");
        for (JsonObject old : store.list("accountRequests")) {
            if (aid.equals(Posts.str(old, "aid")) && intOf(old, "cancelType", 0) == type) {
                return Answer.fail(Answer.BAD_REQUEST, "已提交过申请，请耐心等待处理");
            }
        }
        JsonObject req = new JsonObject();
        req.addProperty("aid", aid);
        req.addProperty("cancelType", type);
        req.addProperty("createTime", Store.now());
        store.list("accountRequests").add(req);
        return Answer.ok(type == 1 ? "已提交删除个人信息的申请，我们将在15日内处理" : "已提交注销申请，我们将在15日内处理");
    }

    /** tencent/shop/category (CantingTypeRequest{occupation}) → [CantingType{name, child [Child{name, fullName}]}]. */
    private Answer shopCategories(ApiRequest r) {
        String occupation = "15".equals(r.str("occupation")) ? "15" : "1";
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("shopCategories")) {
            if (!occupation.equals(Posts.str(c, "occupation"))) continue;
            JsonObject o = new JsonObject();
            o.add("name", c.get("name"));
            o.add("child", c.get("child").deepCopy());
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** The seeded shop category (CantingType child) of this name or fullName, or null. */
    private JsonObject category(String nameOrFullName) {
        for (JsonObject c : store.list("shopCategories")) {
            for (JsonElement e : c.getAsJsonArray("child")) {
                JsonObject child = e.getAsJsonObject();
                if (Posts.str(child, "name").equals(nameOrFullName) || Posts.str(child, "fullName").equals(nameOrFullName)) return child;
            }
        }
        return null;
    }

    /**
     * member/tencent/addNewShopV2 (restaurant), member/tencent/dealer/addV2 (company)
     * (NewCanTingRequest{shopName, phone AES, category, occupation, provinceId, cityId, districtId,
     * address, shop_photo}) → the new shop's temp_poi; it becomes the member's shop, waiting for
     * review (auditStatus 0).
     */
    private Answer addShop(ApiRequest r, String kind) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (r.str("shopName") == null) return Answer.fail(Answer.BAD_REQUEST, "dealer".equals(kind) ? "请输入公司名称" : "请输入餐厅名称");
        if (r.str("districtId") == null) return Answer.fail(Answer.BAD_REQUEST, "请选择所在城市区域");
        JsonObject shop = new JsonObject();
        shop.addProperty("tencent_poi", "tmp-" + store.newId());
        shop.addProperty("kind", kind);
        shop.addProperty("occupation", "dealer".equals(kind) ? 15 : r.integer("occupation", 1));
        fillShop(shop, r);
        store.list("shops").add(shop);
        m.addProperty("shopPoi", Posts.str(shop, "tencent_poi"));
        m.addProperty("shop_name", Posts.str(shop, "name"));
        return Answer.ok(Posts.str(shop, "tencent_poi"));
    }

    /** member/tencent/updateNewShopV2 (NewCanTingRequest, temp_poi = the shop): the member's own shop, resubmitted for review. */
    private Answer updateShop(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String poi = r.str("temp_poi") != null ? r.str("temp_poi") : Posts.str(m, "shopPoi");
        JsonObject shop = store.find("shops", "tencent_poi", poi);
        if (shop == null || !poi.equals(Posts.str(m, "shopPoi"))) return Answer.fail(Answer.NOT_FOUND, "未找到你的餐厅信息");
        fillShop(shop, r);
        m.addProperty("shop_name", Posts.str(shop, "name"));
        return Answer.ok(poi);
    }

    private void fillShop(JsonObject shop, ApiRequest r) {
        String[][] fields = {{"shopName", "name"}, {"provinceId", "province"},
                {"cityId", "city"}, {"districtId", "county"}, {"address", "address"}, {"shop_photo", "shop_photo"}};
        for (String[] f : fields) {
            if (r.str(f[0]) != null) shop.addProperty(f[1], Posts.number(r.str(f[0])));
        }
        // The app sends the category's fullName; the shop keeps its name, as the lists show it.
        JsonObject category = category(r.str("category"));
        if (category != null) shop.add("canteenType", category.get("name"));
        String phone = r.str("phone");
        if (phone != null) {
            String plain = DeviceCipher.decrypt(phone, store.deviceKey());
            shop.addProperty("phone", plain == null ? phone : plain);
        }
        shop.addProperty("auditStatus", 0);
        shop.addProperty("auditMessage", "");
    }

    /**
     * member/checkNewShopStatusV2 → the member's shop as NewCanTingRequest (auditStatus 0 in
     * review, 1 address wrong, 2 approved, 3 closed); null data when the member has none. The
     * phone goes out plain: ReNewShop/ReNewCompany show it as they get it (and encrypt it back).
     */
    private Answer shopStatus(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject shop = store.find("shops", "tencent_poi", Posts.str(m, "shopPoi"));
        if (shop == null) return Answer.ok(null);
        JsonObject o = new JsonObject();
        o.add("shopName", shop.get("name"));
        o.add("phone", shop.get("phone"));
        JsonObject category = category(Posts.str(shop, "canteenType"));
        o.add("category", category != null ? category.get("fullName") : shop.get("canteenType"));
        o.addProperty("occupation", intOf(shop, "occupation", 1));
        o.add("provinceId", shop.get("province"));
        o.add("cityId", shop.get("city"));
        o.add("districtId", shop.get("county"));
        o.addProperty("cityAndCountry", Posts.str(shop, "city").isEmpty() ? ""
                : nonNull(regionName(Posts.str(shop, "city"))) + " " + nonNull(regionName(Posts.str(shop, "county"))));
        o.add("address", shop.get("address"));
        o.addProperty("shop_photo", store.url(Posts.str(shop, "shop_photo")));
        o.add("temp_poi", shop.get("tencent_poi"));
        o.addProperty("auditStatus", intOf(shop, "auditStatus", 0));
        o.addProperty("auditMessage", Posts.str(shop, "auditMessage"));
        return Answer.ok(o);
    }

    /**
     * member/tencent/search, member/tencent/dealer/search (keyword, city_id, district_id, page)
     * and member/tencent/lbsSearch (latitude, longitude, category: food places = restaurants,
     * else companies; nearest first) → {total_number, records}, read as QBSearchResponse,
     * QBSearchCompanyResponse and CantingResponse (their record fields together).
     */
    private Answer searchShops(ApiRequest r, String kind, boolean near) {
        String keyword = r.str("keyword");
        if (!near && keyword == null) return Answer.fail(Answer.BAD_REQUEST, "请输入搜索内容");
        String category = r.str("category");
        String wanted = kind != null ? kind : category != null && category.contains("美食") ? "restaurant" : "dealer";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : store.list("shops")) {
            if (!wanted.equals(Posts.str(shop, "kind"))) continue;
            if (keyword != null && !(Posts.str(shop, "name") + Posts.str(shop, "address")).contains(keyword)) continue;
            if (!near && r.str("city_id") != null && !Posts.number(r.str("city_id")).equals(Posts.str(shop, "city"))) continue;
            if (!near && r.str("district_id") != null && !Posts.number(r.str("district_id")).equals(Posts.str(shop, "county"))) continue;
            found.add(shop);
        }
        if (near) {
            double lat = Double.parseDouble(r.str("latitude") == null ? "0" : r.str("latitude"));
            double lng = Double.parseDouble(r.str("longitude") == null ? "0" : r.str("longitude"));
            // Shops created in the app carry no coordinates: they come last.
            found.sort(Comparator.comparingDouble(x -> x.has("lat")
                    ? Math.hypot(x.get("lat").getAsDouble() - lat, x.get("lng").getAsDouble() - lng) : Double.MAX_VALUE));
        }
        int page = Math.max(1, r.integer("page", r.integer("pageNum", 1)));
        JsonArray records = new JsonArray();
        for (JsonObject shop : found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10))) {
            JsonObject o = new JsonObject();
            o.add("tencent_poi", shop.get("tencent_poi"));
            o.add("name", shop.get("name"));
            o.add("address", shop.get("address"));
            o.add("canteenType", shop.get("canteenType"));
            o.add("province_id", shop.get("province"));
            o.add("city_id", shop.get("city"));
            o.add("district_id", shop.get("county"));
            o.add("county", shop.get("county"));
            String province = regionName(Posts.str(shop, "province"));
            String city = regionName(Posts.str(shop, "city"));
            String county = regionName(Posts.str(shop, "county"));
            o.addProperty("provinceName", province);
            o.addProperty("cityName", city);
            o.addProperty("countyName", county);
            o.addProperty("district", county);
            // Restaurants carry region ids here (CanTing, QBSearchResponse), companies names.
            o.addProperty("province", "dealer".equals(wanted) ? province : Posts.str(shop, "province"));
            o.addProperty("city", "dealer".equals(wanted) ? city : Posts.str(shop, "city"));
            records.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_number", found.size());
        d.add("records", records);
        return Answer.ok(d);
    }

    // ---- points, sign-in, tasks ----

    static String today() {
        return LocalDate.now().toString();
    }

    static int points(Store store, String aid) {
        int sum = 0;
        for (JsonObject p : store.list("pointRecords")) {
            if (Posts.str(p, "aid").equals(aid)) sum += p.get("score").getAsInt();
        }
        return sum;
    }

    /** The grade the points reach (the seeded grades go up by score). */
    static JsonObject grade(Store store, int points) {
        JsonObject reached = store.list("grades").get(0);
        for (JsonObject g : store.list("grades")) {
            if (g.get("score").getAsInt() <= points) reached = g;
        }
        return reached;
    }

    static int level(Store store, String aid) {
        return grade(store, points(store, aid)).get("gradeId").getAsInt();
    }

    /**
     * Pays aid score points for task (title shown in the records); a new level makes a notice
     * (message type 4, notice type 6 "等级升级").
     */
    static void award(Store store, String aid, String task, int score, String title) {
        int before = level(store, aid);
        JsonObject p = new JsonObject();
        p.addProperty("aid", aid);
        p.addProperty("score", score);
        p.addProperty("title", title);
        p.addProperty("task", task);
        p.addProperty("date", today());
        p.addProperty("createTime", Store.now());
        store.list("pointRecords").add(p);
        JsonObject g = grade(store, points(store, aid));
        if (g.get("gradeId").getAsInt() > before) {
            JsonObject about = new JsonObject();
            about.addProperty("noticeType", 6);
            about.addProperty("messageTitle", "恭喜，你的厨师等级升级为" + Posts.str(g, "code"));
            about.addProperty("messageContent", Posts.str(g, "name"));
            store.message(4, null, aid, about);
        }
    }

    static boolean doneToday(Store store, String aid, String task) {
        for (JsonObject p : store.list("pointRecords")) {
            if (aid.equals(Posts.str(p, "aid")) && task.equals(Posts.str(p, "task")) && today().equals(Posts.str(p, "date"))) return true;
        }
        return false;
    }

    static boolean doneEver(Store store, String aid, String task) {
        return finishedAt(store, aid, task) != null;
    }

    private static String finishedAt(Store store, String aid, String task) {
        for (JsonObject p : store.list("pointRecords")) {
            if (aid.equals(Posts.str(p, "aid")) && task.equals(Posts.str(p, "task"))) return Posts.str(p, "createTime");
        }
        return null;
    }

    /** Pays a seeded task once a day (daily) or once ever (new); true when it paid now. */
    static boolean completeTask(Store store, String aid, String key) {
        JsonObject t = store.find("tasks", "key", key);
        if (t == null || aid == null) return false;
        boolean daily = "daily".equals(Posts.str(t, "kind"));
        if (daily ? doneToday(store, aid, key) : doneEver(store, aid, key)) return false;
        award(store, aid, key, t.get("score").getAsInt(), Posts.str(t, "content"));
        return true;
    }

    static boolean signedToday(Store store, String aid) {
        return signed(store, aid, LocalDate.now());
    }

    private static boolean signed(Store store, String aid, LocalDate day) {
        for (JsonObject s : store.list("signIns")) {
            if (Posts.str(s, "aid").equals(aid) && day.toString().equals(Posts.str(s, "date"))) return true;
        }
        return false;
    }

    /** Days signed in a row, ending today (or yesterday while today is not signed yet). */
    private int streak(String aid) {
        LocalDate day = LocalDate.now();
        if (!signed(store, aid, day)) day = day.minusDays(1);
        int n = 0;
        while (signed(store, aid, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Days of the current 7-day cycle already signed. */
    private int cycleDone(String aid) {
        int streak = streak(aid);
        return signedToday(store, aid) ? (streak - 1) % 7 + 1 : streak % 7;
    }

    private int pointsOfDay(int day) {
        JsonArray pts = store.seedPart("signIn").getAsJsonObject().getAsJsonArray("points");
        return pts.get(Math.min(day, pts.size()) - 1).getAsInt();
    }

    /** Signs aid in for today; false when already signed today. */
    private boolean signIn(String aid) {
        if (signedToday(store, aid)) return false;
        JsonObject s = new JsonObject();
        s.addProperty("aid", aid);
        s.addProperty("date", today());
        store.list("signIns").add(s);
        int day = cycleDone(aid);
        award(store, aid, "sign", pointsOfDay(day), "第" + day + "天签到");
        return true;
    }

    /** SignResponse of today's sign-in: the points, the day of the cycle, the share poster. */
    private JsonObject signResponse(String aid) {
        JsonObject m = store.member(aid);
        int day = cycleDone(aid);
        JsonObject o = new JsonObject();
        o.addProperty("signPoint", day == 0 ? 0 : pointsOfDay(day));
        o.addProperty("signInDay", day);
        o.add("nickName", m.get("nickname"));
        o.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        o.addProperty("poster", store.url("seed/sign-poster-" + day + ".png"));
        o.addProperty("qrCode", store.url("seed/qrcode-invite-" + aid + ".png"));
        return o;
    }

    /** adam/member/user-sign → QbAdamMemberUserSign: a sign-in gift waits (readPack) until today's sign-in; type 1 opens the challenges. */
    JsonObject userSign(String aid) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", aid);
        o.addProperty("readPack", !signedToday(store, aid));
        o.addProperty("type", 1);
        o.addProperty("linkType", 0);
        o.addProperty("url", "");
        return o;
    }

    /** dailyQuest/signInDay → [CheckIn{day 1-7, isComepleted, chizhi}]: the current cycle. */
    private JsonArray week(String aid) {
        int done = cycleDone(aid);
        JsonArray out = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject c = new JsonObject();
            c.addProperty("day", day);
            c.addProperty("isComepleted", day <= done);
            c.addProperty("chizhi", pointsOfDay(day));
            out.add(c);
        }
        return out;
    }

    /** dailyQuest/addSignIn → SignResponse; refused when today is signed already. */
    private Answer addSignIn(ApiRequest r) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (!signIn(r.aid())) return Answer.fail(Answer.BAD_REQUEST, "今天已经签到过了");
        return Answer.ok(signResponse(r.aid()));
    }

    /**
     * adam/merge/challengeTask (ChallengesActivity opening) → ChallengeTaskResponse: signs the
     * member in for today; popUp = the sign-in was there before (the app shows the prize only when
     * false), adamSignInBo, memberCookLevelBo {avatar, cookScore, level}, taskListWebNewBo.
     */
    private Answer challengeTask(ApiRequest r) {
        String aid = r.aid();
        JsonObject m = store.member(aid);
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        boolean signedBefore = !signIn(aid);
        JsonObject level = new JsonObject();
        level.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        level.addProperty("cookScore", String.valueOf(points(store, aid)));
        level.addProperty("level", level(store, aid));
        JsonObject d = new JsonObject();
        d.addProperty("popUp", signedBefore);
        d.add("adamSignInBo", signResponse(aid));
        d.add("memberCookLevelBo", level);
        d.add("taskListWebNewBo", taskList(aid));
        return Answer.ok(d);
    }

    /** ad/sign/in → SignResponse of today's sign-in (the share poster); refused before signing in. */
    private Answer signPoster(ApiRequest r) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (!signedToday(store, r.aid())) return Answer.fail(Answer.BAD_REQUEST, "今天还没有签到");
        return Answer.ok(signResponse(r.aid()));
    }

    /**
     * dailyQuest/browerNew (BrowerRequest{dailyQuestId 1 = 3 minutes, 2 = 10 minutes}) →
     * PublishTopicSuccess{isFirst = the member's first points ever, toastMessage}.
     */
    private Answer browse(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        int id = r.integer("dailyQuestId", 0);
        if (id < 1 || id >= BROWSE_TASKS.length) return Answer.fail(Answer.BAD_REQUEST, "未知任务");
        boolean first = points(store, aid) == 0 && finishedAt(store, aid, BROWSE_TASKS[id]) == null;
        JsonObject t = store.find("tasks", "key", BROWSE_TASKS[id]);
        boolean paid = completeTask(store, aid, BROWSE_TASKS[id]);
        JsonObject d = new JsonObject();
        d.addProperty("isFirst", paid && first);
        d.addProperty("toastMessage", paid ? Posts.str(t, "content") + "，厨值+" + t.get("score").getAsInt() : "今日浏览任务已完成");
        return Answer.ok(d);
    }

    /** adam/task/task-list-activity → CompleteMissionBean{dailyTask, newTask, limitTask, otherTask} with each task's progress. */
    private JsonObject taskList(String aid) {
        JsonArray daily = new JsonArray();
        JsonArray fresh = new JsonArray();
        int order = 0;
        for (JsonObject t : store.list("tasks")) {
            String key = Posts.str(t, "key");
            boolean isDaily = "daily".equals(Posts.str(t, "kind"));
            String at = null;
            for (JsonObject p : store.list("pointRecords")) {
                if (aid.equals(Posts.str(p, "aid")) && key.equals(Posts.str(p, "task")) && (!isDaily || today().equals(Posts.str(p, "date")))) {
                    at = Posts.str(p, "createTime");
                }
            }
            int id = t.get("taskId").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("taskId", id);
            o.addProperty("missionDailyId", isDaily ? id : 0);
            o.addProperty("missionNewId", isDaily ? 0 : id);
            o.add("content", t.get("content"));
            o.addProperty("ruleContent", Posts.str(t, "content") + "可得厨值");
            o.addProperty("displayOrder", String.valueOf(++order));
            o.addProperty("icon", store.url("seed/task-" + key + ".png"));
            o.addProperty("score", "sign".equals(key) ? pointsOfDay(Math.min(7, cycleDone(aid) + (signedToday(store, aid) ? 0 : 1))) : t.get("score").getAsInt());
            o.add("plan", t.get("plan"));
            o.addProperty("leavePlan", at == null ? t.get("plan").getAsInt() : 0);
            o.addProperty("finishAt", at == null ? 0 : java.time.LocalDateTime.parse(at.replace(' ', 'T'))
                    .atZone(ZoneId.systemDefault()).toEpochSecond());
            o.addProperty("isCompleted", at != null);
            o.addProperty("url", "");
            o.add("urlTitle", t.get("urlTitle"));
            (isDaily ? daily : fresh).add(o);
        }
        JsonObject d = new JsonObject();
        d.add("dailyTask", daily);
        d.add("newTask", fresh);
        d.add("limitTask", new JsonArray());
        d.add("otherTask", new JsonArray());
        return d;
    }

    // ---- levels, points, prizes ----

    /** member/myChuzhi → MyChuzhiResponse{member, grade, grades, baoji}. */
    private Answer myPoints(ApiRequest r) {
        String aid = r.aid();
        JsonObject m = store.member(aid);
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject current = grade(store, points(store, aid));
        JsonArray grades = new JsonArray();
        for (JsonObject g : store.list("grades")) grades.add(gradeView(g, aid));
        JsonObject d = new JsonObject();
        d.add("member", PeopleArea.member(store, m, aid));
        d.add("grade", gradeView(current, aid));
        d.add("grades", grades);
        d.add("baoji", keepLevel(aid, current));
        return Answer.ok(d);
    }

    /**
     * Baoji (保级): a level is kept at the year's end when the points earned this year reach a
     * tenth of its score; nextGradeChuzhi = the points still missing to the next level.
     */
    private JsonObject keepLevel(String aid, JsonObject current) {
        String year = String.valueOf(LocalDate.now().getYear());
        int thisYear = 0;
        for (JsonObject p : store.list("pointRecords")) {
            if (aid.equals(Posts.str(p, "aid")) && Posts.str(p, "date").startsWith(year)) thisYear += p.get("score").getAsInt();
        }
        JsonObject next = store.find("grades", "gradeId", String.valueOf(current.get("gradeId").getAsInt() + 1));
        JsonObject o = new JsonObject();
        o.addProperty("yearChuzhi", thisYear);
        o.addProperty("baojiChuzhi", current.get("score").getAsInt() / 10);
        o.addProperty("nextTime", year + "-12-31");
        o.addProperty("maxGrade", next == null);
        o.addProperty("nextGradeName", next == null ? "" : Posts.str(next, "name"));
        o.addProperty("nextGradeChuzhi", next == null ? "0" : String.valueOf(next.get("score").getAsInt() - points(store, aid)));
        return o;
    }

    /**
     * A grade as resp.Grade: use = the member claimed its prize, which the contentLink (the
     * level's page) also tells by isUse=0|1 as LevelPrivilegesActivity reads it; prizes as
     * PrizesItem (isUse = claimed).
     */
    private JsonObject gradeView(JsonObject g, String aid) {
        JsonObject o = new JsonObject();
        o.add("gradeId", g.get("gradeId"));
        o.add("code", g.get("code"));
        o.add("name", g.get("name"));
        o.addProperty("medalImg", store.url("seed/medal-" + Posts.str(g, "code") + ".png"));
        o.add("score", g.get("score"));
        JsonArray prizes = new JsonArray();
        boolean used = false;
        for (JsonElement e : g.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("gradeId", g.get("gradeId"));
            p.addProperty("image", store.url(Posts.str(p, "image")));
            boolean claimed = claim(aid, p.get("prizeId").getAsInt()) != null;
            used |= claimed;
            p.addProperty("isUse", claimed);
            prizes.add(p);
        }
        o.addProperty("use", used);
        o.addProperty("contentLink", store.origin() + ShareH5Area.PAGES + "grade?id=" + Posts.str(g, "gradeId") + "&isUse=" + (used ? 1 : 0));
        o.add("prizes", prizes);
        JsonObject qr = new JsonObject();
        qr.addProperty("name", Posts.str(g, "name") + "交流群");
        qr.addProperty("image", store.url("seed/group-qrcode-" + Posts.str(g, "code") + ".png"));
        o.add("addQRcode", qr);
        return o;
    }

    /** grade/details (GradeRequest{gradeId}) → Grade. */
    private Answer gradeDetails(ApiRequest r) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject g = store.find("grades", "gradeId", Posts.number(r.str("gradeId")));
        if (g == null) return Answer.fail(Answer.NOT_FOUND, "等级不存在");
        return Answer.ok(gradeView(g, r.aid()));
    }

    /** dailyQuest/date/list → [WeekResponse{title, startDate, endDate, week = this week}]: the last four weeks, Monday to Sunday. */
    private JsonArray weeks() {
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        JsonArray out = new JsonArray();
        for (int i = 3; i >= 0; i--) {
            LocalDate start = monday.minusWeeks(i);
            JsonObject w = new JsonObject();
            w.addProperty("title", i == 0 ? "本周" : start.getMonthValue() + "." + start.getDayOfMonth() + "-"
                    + start.plusDays(6).getMonthValue() + "." + start.plusDays(6).getDayOfMonth());
            w.addProperty("startDate", start.toString());
            w.addProperty("endDate", start.plusDays(6).toString());
            w.addProperty("week", i == 0);
            out.add(w);
        }
        return out;
    }

    private JsonObject claim(String aid, int prizeId) {
        for (JsonObject c : store.list("prizeClaims")) {
            if (Posts.str(c, "aid").equals(aid) && c.get("prizeId").getAsInt() == prizeId) return c;
        }
        return null;
    }

    /**
     * adam/member/my-score-detail-list (pageNum, pageSize, param.aid) → [DetailBean{actionScore,
     * actionReason, createdAtTime}], newest first; the score as a plain number (the app adds the +).
     */
    private Answer pointDetails(ApiRequest r) {
        String aid = Posts.param(r, "aid");
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.list("pointRecords")) {
            if (!aid.equals(Posts.str(p, "aid"))) continue;
            JsonObject o = new JsonObject();
            int score = p.get("score").getAsInt();
            o.addProperty("actionScore", String.valueOf(score));
            o.add("actionReason", p.get("title"));
            o.add("createdAtTime", p.get("createTime"));
            out.add(0, o);
        }
        return Posts.page(r, out, 10);
    }

    /** dailyQuest/record/list (ChuzhiRecordsRequest{startDate, endDate}) → [ChuzhiRecordResponse{dateKey, dateVal [{score, title}]}], newest day first. */
    private Answer pointsByDay(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String from = r.str("startDate");
        String to = r.str("endDate");
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject p : store.list("pointRecords")) {
            String day = Posts.str(p, "date");
            if (!aid.equals(Posts.str(p, "aid")) || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            JsonObject o = new JsonObject();
            o.add("score", p.get("score"));
            o.add("title", p.get("title"));
            days.computeIfAbsent(day, k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        List<String> keys = new ArrayList<>(days.keySet());
        keys.sort(Comparator.reverseOrder());
        for (String day : keys) {
            JsonObject o = new JsonObject();
            o.addProperty("dateKey", day);
            o.add("dateVal", days.get(day));
            out.add(o);
        }
        return Answer.ok(out);
    }

    /**
     * grade/save (UfsGradePrizeRecord{gradeId, prizeId, mobile, name, recipients, size, province,
     * city, country, address}): claims a prize of a level the member reached, once.
     */
    private Answer claimPrize(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject g = store.find("grades", "gradeId", Posts.number(r.str("gradeId")));
        if (g == null) return Answer.fail(Answer.NOT_FOUND, "等级不存在");
        JsonObject prize = null;
        for (JsonElement e : g.getAsJsonArray("prizes")) {
            if (Posts.number(r.str("prizeId")) != null && e.getAsJsonObject().get("prizeId").getAsString().equals(Posts.number(r.str("prizeId")))) {
                prize = e.getAsJsonObject();
            }
        }
        if (prize == null) return Answer.fail(Answer.NOT_FOUND, "奖品不存在");
        if (level(store, aid) < g.get("gradeId").getAsInt()) return Answer.fail(Answer.BAD_REQUEST, "还未达到该等级");
        if (claim(aid, prize.get("prizeId").getAsInt()) != null) return Answer.fail(Answer.BAD_REQUEST, "该奖品已领取");
        if (r.str("mobile") == null && r.str("address") == null) return Answer.fail(Answer.BAD_REQUEST, "请填写联系方式");
        JsonObject c = new JsonObject();
        c.addProperty("aid", aid);
        c.add("gradeId", g.get("gradeId"));
        c.add("prizeId", prize.get("prizeId"));
        for (String f : new String[]{"mobile", "name", "recipients", "size", "province", "city", "country", "address"}) {
            c.addProperty(f, r.str(f));
        }
        c.addProperty("createTime", Store.now());
        store.list("prizeClaims").add(c);
        return Answer.ok(null);
    }

    /**
     * base/select/data (BaseDataRequest{type}) → [KeyValue{id, key, value}] of that list (7, a plain
     * BaseDataRequest's type: clothing sizes; 16/23 report reasons: key the label shown, value the code sent back).
     */
    private Answer selectData(ApiRequest r) {
        int type = r.integer("type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list("selectData")) {
            if (o.get("type").getAsInt() != type) continue;
            JsonObject kv = new JsonObject();
            kv.add("id", o.get("id"));
            kv.add("key", o.get("key"));
            kv.add("value", o.get("value"));
            out.add(kv);
        }
        return Answer.ok(out);
    }

    // ---- invites ----

    /** The members aid invited (adam/statistics/log/pointDetail records them); activated = a phone is bound. */
    private List<JsonObject> invited(String aid, boolean activated) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : store.list("invites")) {
            JsonObject m = store.member(Posts.str(i, "inviteeAid"));
            if (aid.equals(Posts.str(i, "inviterAid")) && m != null && SignInArea.has(m, "mobile") == activated) {
                JsonObject o = new JsonObject();
                o.addProperty("avatar", store.url(Posts.str(m, "avatar")));
                o.add("nickname", m.get("nickname"));
                o.addProperty("createTime", Posts.str(i, "createTime"));
                out.add(o);
            }
        }
        return out;
    }

    /** activity/invite/mine (ConditionRequest{activitySessionId}) → InviteResponse with each seeded invite goal's progress. */
    private Answer myInvites(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        int activated = invited(aid, true).size();
        JsonArray goals = new JsonArray();
        for (JsonObject c : store.list("inviteConditions")) {
            boolean done = activated >= c.get("inviteNum").getAsInt();
            JsonObject o = new JsonObject();
            o.add("conditionId", c.get("conditionId"));
            o.add("title", c.get("title"));
            o.add("inviteNum", c.get("inviteNum"));
            o.addProperty("isCompleted", done);
            o.addProperty("inProgress", !done);
            o.addProperty("prized", done);
            o.addProperty("url", store.origin() + ShareH5Area.PAGES + "invite?conditionId=" + Posts.str(c, "conditionId"));
            goals.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("inviteRuleUrl", store.origin() + ShareH5Area.PAGES + "invite-rule");
        d.addProperty("promotionUrl", store.origin() + ShareH5Area.PAGES + "invite?inviteAid=" + aid);
        d.addProperty("activate", activated);
        d.addProperty("unactivate", invited(aid, false).size());
        d.add("activityList", goals);
        return Answer.ok(d);
    }

    /**
     * activity/invite/poster (ConditionRequest{activitySessionId}) → the member's invite code
     * picture, read as QRCode{qrcode, restaurant{image, defaultImage}} by the invite screens and as
     * ActivityBean{linkType, link} (in a BaseResult) by WebviewActivity: both shapes together.
     */
    private Answer invitePoster(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject rest = new JsonObject();
        rest.addProperty("image", store.url("seed/invite-poster-" + aid + ".png"));
        rest.addProperty("defaultImage", store.url("seed/invite-poster.png"));
        JsonObject d = new JsonObject();
        d.addProperty("qrcode", store.url("seed/qrcode-invite-" + aid + ".png"));
        d.add("restaurant", rest);
        d.addProperty("linkType", 20);
        d.addProperty("link", r.str("activitySessionId") == null ? "" : r.str("activitySessionId"));
        return Answer.ok(d);
    }

    /** activity/invite/mine/activate, mine/unactivate → [InviteRecordResponse{avatar, nickname, createTime}]. */
    private Answer invitees(ApiRequest r, boolean activated) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        return Answer.ok(invited(r.aid(), activated));
    }

    // ---- notice settings ----

    private static final String[] NOTICE_FIELDS = {"notify", "thumb", "productComment", "follower", "addProduct", "dailyQuest"};

    /** The member's notice switches (all on until changed), as NotifySetUp. */
    static JsonObject noticeSettings(Store store, String aid) {
        JsonObject m = store.member(aid);
        JsonObject o = new JsonObject();
        o.addProperty("notifyId", m.get("id").getAsInt());
        JsonObject saved = m.has("notice") ? m.getAsJsonObject("notice") : new JsonObject();
        for (String f : NOTICE_FIELDS) o.addProperty(f, saved.has(f) ? saved.get(f).getAsInt() : 1);
        return o;
    }

    /** notify/list → NotifySetUp. */
    private Answer noticeSettings(ApiRequest r) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        return Answer.ok(noticeSettings(store, r.aid()));
    }

    /** notify/setup (NotifySetUp: every switch 1 on / 0 off): saves the switches sent. */
    private Answer setNoticeSettings(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject saved = noticeSettings(store, r.aid());
        for (String f : NOTICE_FIELDS) {
            if (r.str(f) != null) saved.addProperty(f, r.integer(f, 1) == 0 ? 0 : 1);
        }
        saved.remove("notifyId");
        m.add("notice", saved);
        return Answer.ok(null);
    }

    static int intOf(JsonObject o, String field, int fallback) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : (int) Double.parseDouble(e.getAsString());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
