// The backend stand-in (not the real server): the products & samples area: brand products (有料) and
// a product's detail, the free-sample campaign (claims left this month, stock, the block list and
// appeals), sample orders, and the product view / click records.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Products ("products": {id = productId, brandId, name, sku, artId, image, path, sampleStock,
 * sampling = open for free samples, keyword = what related recipes use, substitutes [sku]}).
 * The campaign (seed samplingCampaign) allows monthlyLimit claims a month; a claim is an order
 * ("sampleOrders": {id, aid, productId, sku, auditStatus pending | passed | failed, createdAt
 * (UTC), name, restName, phone, address}) and takes one from the stock. Members with sampleList
 * "black" are blocked; their appeals are "samplingAppeals". Wants are store marks productWant.
 * Questions and shows about a product are "productIssues" {id, artId, aid, kind question | show,
 * content, images, parentId (the question a reply answers, 0), createTime}; likes of shows are
 * marks showThumb.
 */
final class ProductsArea implements BackendServer.Area {

    static final String WANT = "productWant";
    private static final String[][] STATUS_CN = {{"pending", "预约中"}, {"reviewing", "审核中"}, {"passed", "预约成功"}, {"failed", "预约失败"}};

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // products
        server.post("adam/sampling/productListStatus", this::productList);
        server.post("yl/product/details", this::details);
        server.post("yl/product/want", this::want);
        server.post("adam/recipe/ylProduct/getMoreRelatedRecipe", this::relatedRecipes);
        server.post("record/product/list/user/add", r -> record(r, "list"));
        server.post("record/product/detail/user/add", r -> record(r, "detail"));
        server.post("record/product/detail/user/click/add", r -> record(r, "click"));
        // questions and shows about a product
        server.post("yl/product/question/list", r -> issues(r, "question"));
        server.post("yl/product/show/list", r -> issues(r, "show"));
        server.post("yl/product/issue/add", r -> addIssue(r, "question"));
        server.post("yl/product/exposure/add", r -> addIssue(r, "show"));
        server.post("yl/product/thumbUp", r -> thumbShow(r, true));
        server.post("yl/product/thumbUp/clear", r -> thumbShow(r, false));
        // samples
        server.post("adam/sampling/statusCount", this::statusCount);
        server.post("adam/sampling/buttonStatus", this::buttonStatus);
        server.post("adam/sampling/stockPop", this::stockPop);
        server.post("adam/sampling/blackListAppeal", this::blackListAppeal);
        server.post("adam/sampling/ApplyCollarSample", this::applyForm);
        server.post("adam/sampling/orderCreateV2", this::createOrder);
        server.post("adam/sampling/adProduct", this::productImage);
        server.post("adam/sampling/appeal", this::appeal);
        server.post("adam/sampling/appealNewV2", this::appeal);
        server.post("adam/sampling/isAppeal", r -> signedIn(r) ? Answer.ok(appealed(r.aid())) : notSignedIn());
        server.post("adam/member/isBlocked", r -> signedIn(r) ? Answer.ok(blocked(r.aid())) : notSignedIn());
        // sample orders
        server.post("adam/sampling/orderIndexV2", this::orders);
        server.post("adam/sampling/orderViewV2", this::order);
    }

    private boolean signedIn(ApiRequest r) {
        return store.member(r.aid()) != null;
    }

    private static Answer notSignedIn() {
        return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
    }

    // ---- products ----

    JsonObject product(String id) {
        return id == null ? null : store.find("products", "id", Posts.number(id));
    }

    private JsonObject bySku(String sku) {
        return store.find("products", "sku", sku);
    }

    /** Open for free samples with stock left: YouLiaoProduct.isApply 1. */
    static boolean applicable(JsonObject p) {
        return p.get("sampling").getAsBoolean() && p.get("sampleStock").getAsInt() > 0;
    }

    /** adam/sampling/productListStatus (campaignCode) → [YouLiaoResponse{tagName = the brand, tagIcon, productList [YouLiaoProduct]}]. */
    private Answer productList(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.list("brands")) {
            JsonArray products = new JsonArray();
            for (JsonObject p : store.list("products")) {
                if (p.get("brandId").getAsInt() != b.get("id").getAsInt()) continue;
                JsonObject o = new JsonObject();
                o.add("productId", p.get("id"));
                o.add("name", p.get("name"));
                o.add("sku", p.get("sku"));
                o.add("artId", p.get("artId"));
                o.addProperty("thumbnails", store.url(Posts.str(p, "image")));
                o.add("content", p.get("content"));
                o.add("tag_name", p.get("tag"));
                o.addProperty("wantNum", store.marks(WANT, p.get("id").getAsLong()));
                o.addProperty("isApply", applicable(p) ? 1 : 0);
                o.addProperty("freeProductIcon", p.get("sampling").getAsBoolean() ? store.url("seed/icon-free-sample.png") : "");
                products.add(o);
            }
            if (products.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.add("tagName", b.get("name"));
            o.addProperty("tagIcon", store.url(Posts.str(b, "logo")));
            o.add("productList", products);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** yl/product/details (productId) → YouliaoDetailResponse; counts a view. */
    private Answer details(ApiRequest r) {
        JsonObject p = product(r.str("productId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        long id = p.get("id").getAsLong();
        JsonObject brand = store.find("brands", "id", p.get("brandId").getAsString());
        String image = store.url(Posts.str(p, "image"));
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject d = new JsonObject();
        d.add("productId", p.get("id"));
        d.add("artId", p.get("artId"));
        d.add("name", p.get("name"));
        d.add("sku", p.get("sku"));
        d.add("norm", p.get("norm"));
        d.add("content", p.get("content"));
        d.add("path", p.get("path"));
        d.addProperty("avatar", brand == null ? "" : store.url(Posts.str(brand, "logo")));
        d.addProperty("buy_link", "");
        d.addProperty("lightspotUrl", store.origin() + ShareH5Area.PAGES + "product?productId=" + id);
        d.add("productImageList", images);
        d.add("fashionImageList", images.deepCopy());
        d.addProperty("wantNum", store.marks(WANT, id));
        d.addProperty("isWant", store.marked(WANT, id, r.aid()));
        d.addProperty("isShow", p.get("sampling").getAsBoolean());
        d.addProperty("isApply", applicable(p) ? 1 : 0);
        d.add("substituteSkus", substitutes(p));
        List<JsonObject> questions = issuesOf(Posts.str(p, "artId"), "question");
        List<JsonObject> shows = issuesOf(Posts.str(p, "artId"), "show");
        d.addProperty("exposureNum", shows.size());
        d.addProperty("issueNum", questions.size());
        d.add("exposureList", issueViews(shows.subList(0, Math.min(3, shows.size())), r.aid()));
        d.add("issueList", issueViews(questions.subList(0, Math.min(3, questions.size())), r.aid()));
        d.add("productList", new JsonArray());
        JsonArray recipes = new JsonArray();
        HomeRecipesArea cards = HomeRecipesArea.over(store);
        for (JsonObject x : related(p)) recipes.add(cards.card(x, r.aid()));
        d.add("reciptRecommendList", recipes);
        return Answer.ok(d);
    }

    /** The other open products named as this one's substitutes, with stock left ({productId, name, sku, buttonStatus 1}). */
    private JsonArray substitutes(JsonObject p) {
        JsonArray out = new JsonArray();
        if (!p.has("substitutes")) return out;
        for (JsonElement sku : p.getAsJsonArray("substitutes")) {
            JsonObject s = bySku(sku.getAsString());
            if (s == null || !applicable(s)) continue;
            JsonObject o = new JsonObject();
            o.add("productId", s.get("id"));
            o.add("name", s.get("name"));
            o.add("sku", s.get("sku"));
            o.addProperty("buttonStatus", 1);
            o.addProperty("buttonDesc", 0);
            out.add(o);
        }
        return out;
    }

    /** The recipes whose ingredients use the product's keyword, by views. */
    private List<JsonObject> related(JsonObject p) {
        String keyword = Posts.str(p, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.list("recipes")) {
            if (!keyword.isEmpty() && x.has("ingredients") && x.getAsJsonArray("ingredients").toString().contains(keyword)) out.add(x);
        }
        out.sort(Comparator.comparingInt((JsonObject x) -> -ProfileArea.intOf(x, "views", 0)));
        return out;
    }

    /** yl/product/want (YouLiaoRelateListRequest{artId}) → 1: the member wants samples of a product not open for them. */
    private Answer want(ApiRequest r) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject p = store.find("products", "artId", r.str("artId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        if (!store.mark(WANT, p.get("id").getAsLong(), r.aid(), true)) return Answer.fail(Answer.BAD_REQUEST, "已经反馈过了");
        return Answer.ok(1);
    }

    /**
     * adam/recipe/ylProduct/getMoreRelatedRecipe (pageNum, param {artId, sku — which the detail
     * screen fills with the product name}) → MoreRelatedRecipeData{showAdBo, adamRecipeListBoList}.
     */
    private Answer relatedRecipes(ApiRequest r) {
        JsonObject p = store.find("products", "artId", r.str("artId"));
        if (p == null) p = store.find("products", "name", r.str("sku"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        List<JsonObject> all = related(p);
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        JsonArray list = new JsonArray();
        for (JsonObject x : all.subList(Math.min(all.size(), (pageNum - 1) * 10), Math.min(all.size(), pageNum * 10))) {
            JsonObject author = store.member(Posts.str(x, "authorAid"));
            JsonObject o = new JsonObject();
            o.add("id", x.get("no"));
            o.add("artId", x.get("id"));
            o.add("title", x.get("title"));
            o.addProperty("kvImg", store.url(Posts.str(x, "image")));
            o.add("aid", x.get("authorAid"));
            o.addProperty("hotScore", ProfileArea.intOf(x, "views", 0));
            o.addProperty("isNew", Posts.str(x, "createTime").compareTo(LocalDateTime.now().minusDays(7).toString().replace('T', ' ')) > 0);
            o.addProperty("favorite", store.marked(HomeRecipesArea.FAVORITE, Posts.str(x, "id"), r.aid()));
            o.addProperty("isChef", ProfileArea.intOf(author, "identity", 0) == 1 ? 1 : 0);
            o.addProperty("isFirst", false);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("showAdBo", null);
        d.add("adamRecipeListBoList", list);
        return Answer.ok(d);
    }

    /**
     * record/product/list/user/add (productIds "1,2"), record/product/detail/user/add (productId),
     * record/product/detail/user/click/add (productId, isLiveChat, isSampling, isApply): kept in
     * "productRecords"; a detail view counts on the product.
     */
    private Answer record(ApiRequest r, String what) {
        List<String> ids = "list".equals(what) ? r.list("productIds") : List.of(r.str("productId") == null ? "" : r.str("productId"));
        for (String id : ids) {
            JsonObject p = product(id);
            if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
            JsonObject rec = new JsonObject();
            rec.addProperty("aid", r.aid());
            rec.add("productId", p.get("id"));
            rec.addProperty("what", what);
            for (String f : new String[]{"isLiveChat", "isSampling", "isApply"}) {
                if ("true".equals(r.str(f))) rec.addProperty("click", f);
            }
            rec.addProperty("createTime", Store.now());
            store.list("productRecords").add(rec);
            if ("detail".equals(what)) p.addProperty("views", ProfileArea.intOf(p, "views", 0) + 1);
        }
        return Answer.ok(null);
    }

    // ---- questions and shows about a product ----

    /** The product's questions or shows (not the replies), newest first. */
    private List<JsonObject> issuesOf(String artId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : store.list("productIssues")) {
            if (artId.equals(Posts.str(i, "artId")) && kind.equals(Posts.str(i, "kind")) && i.get("parentId").getAsLong() == 0) out.add(0, i);
        }
        return out;
    }

    /** Questions / shows as IssueList: the latest reply as childComment. */
    private JsonArray issueViews(List<JsonObject> issues, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject i : issues) {
            long id = i.get("id").getAsLong();
            JsonObject a = new JsonObject();
            Posts.author(store, a, Posts.str(i, "aid"));
            JsonObject o = new JsonObject();
            o.addProperty("commentId", id);
            o.add("aid", a.get("aid"));
            o.add("nickname", a.get("nickname"));
            o.add("avatar", a.get("avatar"));
            o.add("gradeImage", a.get("gradeImage"));
            o.add("content", i.get("content"));
            JsonArray images = new JsonArray();
            for (JsonElement e : i.getAsJsonArray("images")) images.add(store.url(e.getAsString()));
            o.add("imageList", images);
            o.addProperty("opStatus", 1);
            o.addProperty("thumbupNum", store.marks("showThumb", id));
            o.addProperty("isThumb", store.marked("showThumb", id, viewer));
            JsonObject child = null;
            int replies = 0;
            for (JsonObject c : store.list("productIssues")) {
                if (c.get("parentId").getAsLong() != id) continue;
                replies++;
                JsonObject ca = new JsonObject();
                Posts.author(store, ca, Posts.str(c, "aid"));
                child = new JsonObject();
                child.add("avatar", ca.get("avatar"));
                child.add("nickname", ca.get("nickname"));
                child.add("content", c.get("content"));
            }
            o.addProperty("commentNum", replies);
            o.add("childComment", child);
            out.add(o);
        }
        return out;
    }

    /** yl/product/question/list, yl/product/show/list (artId, pageNum) → [IssueList]. */
    private Answer issues(ApiRequest r, String kind) {
        if (store.find("products", "artId", r.str("artId")) == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        List<JsonObject> all = issuesOf(r.str("artId"), kind);
        JsonArray views = issueViews(all, r.aid());
        List<JsonElement> list = new ArrayList<>();
        views.forEach(list::add);
        return Posts.page(r, list, 10);
    }

    /**
     * yl/product/issue/add (a question; with commentId a reply to one), yl/product/exposure/add
     * (a show) (YouLiaoAskRequest{artId, commentId, content, commentImages}).
     */
    private Answer addIssue(ApiRequest r, String kind) {
        if (!signedIn(r)) return notSignedIn();
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入内容");
        String parentId = Posts.number(r.str("commentId"));
        JsonObject parent = parentId == null || "0".equals(parentId) ? null : store.find("productIssues", "id", parentId);
        if (parentId != null && !"0".equals(parentId) && parent == null) return Answer.fail(Answer.NOT_FOUND, "问题不存在");
        String artId = parent != null ? Posts.str(parent, "artId") : r.str("artId");
        if (store.find("products", "artId", artId) == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        JsonObject i = new JsonObject();
        i.addProperty("id", store.newId());
        i.addProperty("artId", artId);
        i.addProperty("aid", r.aid());
        i.addProperty("kind", parent != null ? Posts.str(parent, "kind") : kind);
        i.addProperty("content", content.trim());
        JsonArray images = new JsonArray();
        for (String url : r.list("commentImages")) images.add(url);
        i.add("images", images);
        i.addProperty("parentId", parent == null ? 0 : parent.get("id").getAsLong());
        i.addProperty("createTime", Store.now());
        store.list("productIssues").add(i);
        return Answer.ok(null);
    }

    /** yl/product/thumbUp(/clear) (YouLiaoAskRequest{commentId = a show}). */
    private Answer thumbShow(ApiRequest r, boolean on) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject i = store.find("productIssues", "id", Posts.number(r.str("commentId")));
        if (i == null) return Answer.fail(Answer.NOT_FOUND, "内容不存在");
        store.mark("showThumb", i.get("id").getAsLong(), r.aid(), on);
        return Answer.ok(null);
    }

    // ---- the campaign ----

    private int monthlyLimit() {
        return store.seedPart("samplingCampaign").getAsJsonObject().get("monthlyLimit").getAsInt();
    }

    /** The member's orders this month that still count (not failed). */
    private List<JsonObject> ordersThisMonth(String aid) {
        String month = LocalDateTime.now(ZoneOffset.UTC).toString().substring(0, 7);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list("sampleOrders")) {
            if (aid.equals(Posts.str(o, "aid")) && Posts.str(o, "createdAt").startsWith(month) && !"failed".equals(Posts.str(o, "auditStatus"))) out.add(o);
        }
        return out;
    }

    private int claimsLeft(String aid) {
        return Math.max(0, monthlyLimit() - ordersThisMonth(aid).size());
    }

    private boolean blocked(String aid) {
        return "black".equals(Posts.str(store.member(aid), "sampleList"));
    }

    /** Whether the member has appealed already (the order screens then show the black-list page, else the appeal form). */
    private boolean appealed(String aid) {
        return store.find("samplingAppeals", "aid", aid) != null;
    }

    /** adam/sampling/statusCount (campaignCode) → {isShow, samplingCount = claims left this month, allCount = the monthly limit}. */
    private Answer statusCount(ApiRequest r) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject d = new JsonObject();
        d.addProperty("isShow", true);
        d.addProperty("samplingCount", String.valueOf(claimsLeft(r.aid())));
        d.addProperty("allCount", String.valueOf(monthlyLimit()));
        return Answer.ok(d);
    }

    /**
     * adam/sampling/buttonStatus (campaignCode, sku) → {buttonStatus, buttonDesc = claims left}:
     * 1 claim a sample, 2 claimed this month already (已预约), 3 not open — "I want it", 4 wanted.
     */
    private Answer buttonStatus(ApiRequest r) {
        JsonObject p = bySku(r.str("sku"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        String aid = r.aid();
        int status;
        if (!p.get("sampling").getAsBoolean()) {
            status = store.marked(WANT, p.get("id").getAsLong(), aid) ? 4 : 3;
        } else {
            status = 1;
            if (aid != null) {
                for (JsonObject o : ordersThisMonth(aid)) {
                    if (Posts.str(p, "sku").equals(Posts.str(o, "sku"))) status = 2;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("buttonStatus", status);
        d.addProperty("buttonDesc", aid == null ? monthlyLimit() : claimsLeft(aid));
        return Answer.ok(d);
    }

    /** adam/sampling/stockPop (campaignCode, sku) → {isShow = out of stock, name, sku, substituteSkus}. */
    private Answer stockPop(ApiRequest r) {
        JsonObject p = bySku(r.str("sku"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        JsonObject d = new JsonObject();
        d.addProperty("isShow", p.get("sampleStock").getAsInt() <= 0);
        d.add("name", p.get("name"));
        d.add("sku", p.get("sku"));
        d.add("substituteSkus", substitutes(p));
        return Answer.ok(d);
    }

    /** adam/sampling/blackListAppeal (campaignCode, sku) → {isBlack, isAppeal = appealed already, isShow, samplingCount, allCount}. */
    private Answer blackListAppeal(ApiRequest r) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject d = new JsonObject();
        d.addProperty("isBlack", blocked(r.aid()));
        d.addProperty("isAppeal", appealed(r.aid()));
        d.addProperty("isShow", true);
        d.addProperty("samplingCount", claimsLeft(r.aid()));
        d.addProperty("allCount", monthlyLimit());
        return Answer.ok(d);
    }

    /** adam/sampling/ApplyCollarSample (id = productId, sku, campaignCode) → QbApplyCollarSample for the claim form's head. */
    private Answer applyForm(ApiRequest r) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject p = product(r.str("id"));
        if (p == null) p = bySku(r.str("sku"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        JsonObject d = new JsonObject();
        d.addProperty("isShow", applicable(p));
        d.addProperty("samplingCount", String.valueOf(claimsLeft(r.aid())));
        d.addProperty("allCount", String.valueOf(monthlyLimit()));
        d.addProperty("tips", "申领" + Posts.str(p, "name") + "，样品到货后立即送出");
        d.addProperty("minProgramImage", store.url(Posts.str(p, "image")));
        return Answer.ok(d);
    }

    /**
     * adam/sampling/orderCreateV2 (SaveSamplingOrderRequest{sku, name, phone, restName, provinceId,
     * cityId, countyId, detailAddress, shopId / tempShopId, resubmit...}) → SaveSamplingOrderRes:
     * orderId 0 with the reason in tips when the member is blocked, the product not open or out
     * of stock, no claims are left this month, or this product was claimed this month already;
     * else the order (pending) and isShow with the service QR code.
     */
    private Answer createOrder(ApiRequest r) {
        String aid = r.aid();
        JsonObject m = store.member(aid);
        if (m == null) return notSignedIn();
        JsonObject p = bySku(r.str("sku"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        String refused = blocked(aid) ? "暂时无法申领，可提交申诉"
                : !p.get("sampling").getAsBoolean() ? "该产品暂未开放申领"
                : p.get("sampleStock").getAsInt() <= 0 ? "该产品库存不足"
                : claimsLeft(aid) <= 0 ? "本月" + monthlyLimit() + "次申领机会已用完"
                : null;
        for (JsonObject o : ordersThisMonth(aid)) {
            if (refused == null && Posts.str(p, "sku").equals(Posts.str(o, "sku"))) refused = "本月已申领过该产品";
        }
        if (refused == null && (r.str("name") == null || r.str("countyId") == null)) refused = "请填写姓名和所在城市区域";
        JsonObject d = new JsonObject();
        if (refused != null) {
            d.addProperty("orderId", 0);
            d.addProperty("isShow", false);
            d.addProperty("tips", refused);
            d.addProperty("qwImage", "");
            return Answer.ok(d);
        }
        String phone = r.str("phone") == null ? null : DeviceCipher.decrypt(r.str("phone"), store.deviceKey());
        JsonObject o = new JsonObject();
        long id = store.newId();
        o.addProperty("id", id);
        o.addProperty("aid", aid);
        o.add("productId", p.get("id"));
        o.add("sku", p.get("sku"));
        o.addProperty("auditStatus", "pending");
        o.addProperty("createdAt", LocalDateTime.now(ZoneOffset.UTC).withNano(0).toString());
        o.addProperty("name", r.str("name"));
        o.addProperty("restName", r.str("restName") == null ? Posts.str(m, "shop_name") : r.str("restName"));
        o.addProperty("phone", phone != null ? phone : Posts.str(m, "mobile"));
        StringBuilder address = new StringBuilder();
        for (String f : new String[]{"provinceId", "cityId", "countyId"}) {
            String name = ProfileArea.regionName(store, r.str(f));
            if (name != null) address.append(name);
        }
        o.addProperty("address", address + (r.str("detailAddress") == null ? "" : r.str("detailAddress")));
        o.addProperty("shopId", r.str("shopId") != null ? r.str("shopId") : r.str("tempShopId"));
        store.list("sampleOrders").add(o);
        p.addProperty("sampleStock", p.get("sampleStock").getAsInt() - 1);
        d.addProperty("orderId", id);
        d.addProperty("isShow", true);
        d.addProperty("tips", "申领成功，本月还可申领" + claimsLeft(aid) + "次");
        d.addProperty("qwImage", store.url(store.seedPart("samplingCampaign").getAsJsonObject().get("qwImage").getAsString()));
        return Answer.ok(d);
    }

    /** adam/sampling/adProduct (productId) → the product's picture for the grey-list page. */
    private Answer productImage(ApiRequest r) {
        JsonObject p = product(r.str("productId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        return Answer.ok(store.url(Posts.str(p, "image")));
    }

    /**
     * adam/sampling/appeal, adam/sampling/appealNewV2 (SamplingAppealRequest: the profile again,
     * phone AES in the new form): a blocked member's appeal, once.
     */
    private Answer appeal(ApiRequest r) {
        String aid = r.aid();
        if (!signedIn(r)) return notSignedIn();
        if (!blocked(aid)) return Answer.fail(Answer.BAD_REQUEST, "你的申领资格正常，无需申诉");
        if (appealed(aid)) return Answer.fail(Answer.BAD_REQUEST, "申诉已提交，请耐心等待审核");
        if (r.str("name") == null) return Answer.fail(Answer.BAD_REQUEST, "请填写姓名");
        JsonObject a = new JsonObject();
        a.addProperty("aid", aid);
        a.addProperty("name", r.str("name"));
        String phone = r.str("phone") != null ? r.str("phone") : r.str("mobile");
        String plain = DeviceCipher.decrypt(phone, store.deviceKey());
        a.addProperty("phone", plain != null ? plain : phone);
        for (String f : new String[]{"shop_name", "occupation", "province", "city", "county", "address", "license_photo", "shop_photo"}) {
            a.addProperty(f, r.str(f));
        }
        a.addProperty("status", "pending");
        a.addProperty("createTime", Store.now());
        store.list("samplingAppeals").add(a);
        return Answer.ok(null);
    }

    // ---- orders ----

    /** adam/sampling/orderIndexV2 (page, perPage, campaignCode, auditStatus "" | passed | pending | failed) → {items}, newest first. */
    private Answer orders(ApiRequest r) {
        String aid = r.aid();
        if (!signedIn(r)) return notSignedIn();
        String status = r.str("auditStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : store.list("sampleOrders")) {
            if (aid.equals(Posts.str(o, "aid")) && (status == null || status.isEmpty() || status.equals(Posts.str(o, "auditStatus")))) mine.add(0, o);
        }
        int page = Math.max(1, r.integer("page", 1));
        int per = Math.max(1, r.integer("perPage", 10));
        JsonArray items = new JsonArray();
        for (JsonObject o : mine.subList(Math.min(mine.size(), (page - 1) * per), Math.min(mine.size(), page * per))) items.add(orderView(o));
        JsonObject d = new JsonObject();
        d.add("items", items);
        return Answer.ok(d);
    }

    /** adam/sampling/orderViewV2 (campaignCode, id) → one of the member's orders. */
    private Answer order(ApiRequest r) {
        if (!signedIn(r)) return notSignedIn();
        JsonObject o = store.find("sampleOrders", "id", Posts.number(r.str("id")));
        if (o == null || !r.aid().equals(Posts.str(o, "aid"))) return Answer.fail(Answer.NOT_FOUND, "订单不存在");
        return Answer.ok(orderView(o));
    }

    /** An order as QbSamplingOrderIndexResponse.Items; the phone encrypted with the device key (the detail screen decrypts it). */
    private JsonObject orderView(JsonObject o) {
        String status = Posts.str(o, "auditStatus");
        JsonObject p = product(Posts.str(o, "productId"));
        JsonObject product = new JsonObject();
        product.add("productId", o.get("productId"));
        product.add("sku", o.get("sku"));
        product.addProperty("name", p == null ? "" : Posts.str(p, "name"));
        product.addProperty("opoImgUrl", p == null ? "" : store.url(Posts.str(p, "image")));
        JsonObject action = new JsonObject();
        action.addProperty("desc", "failed".equals(status) ? "很抱歉，本次申领未通过审核"
                : "passed".equals(status) ? "样品已安排寄出，请留意物流" : "申领已提交，审核通过后7个工作日内寄出");
        action.addProperty("tipsText", "failed".equals(status) ? "可修改资料后重新申领" : "");
        action.addProperty("tipsBtn", "failed".equals(status) ? "重新申领" : "");
        JsonObject logistics = new JsonObject();
        logistics.addProperty("providerNameCN", "passed".equals(status) ? "顺丰速运" : "");
        logistics.addProperty("code", "passed".equals(status) ? "SF" + Posts.str(o, "id") : "");
        JsonObject shipping = new JsonObject();
        shipping.add("name", o.get("name"));
        shipping.add("restName", o.get("restName"));
        shipping.addProperty("phone", DeviceCipher.encrypt(Posts.str(o, "phone"), store.deviceKey()));
        shipping.add("detailAddress", o.get("address"));
        JsonObject v = new JsonObject();
        v.addProperty("id", Posts.str(o, "id"));
        v.addProperty("auditStatus", status);
        String cn = status;
        for (String[] s : STATUS_CN) {
            if (s[0].equals(status)) cn = s[1];
        }
        v.addProperty("auditStatusCN", cn);
        v.add("createdAt", o.get("createdAt"));
        v.add("product", product);
        v.add("recommendAction", action);
        v.add("logistics", logistics);
        v.add("shippingInfo", shipping);
        return v;
    }
}
