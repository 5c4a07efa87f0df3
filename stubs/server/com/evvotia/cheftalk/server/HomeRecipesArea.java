// The backend stand-in (not the real server): the home & recipes area: the home tabs and feeds,
// recipe categories, themes, sauces and famous chefs, a recipe's detail with its likes, favourites
// and comments, videos, and search.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Recipes ("recipes": {id = the artId, no, title, image, authorAid, tagIds, dingwei, intro,
 * ingredients ["name weight"], steps, points, views, sauce {tasteId, category} for sauces}),
 * themes ("themes"), videos ("videos", "videoCates"), the recipe tag tree ("tags" with parentId;
 * "taste" tags for sauces). Likes and favourites of recipes are store marks recipePraise and
 * recipeFavorite; recipe comments are "recipeComments" {commentId, artId, aid, content, parentId,
 * groupId (the top-level comment), createTime}.
 */
final class HomeRecipesArea implements BackendServer.Area {

    static final String PRAISE = "recipePraise";
    static final String FAVORITE = "recipeFavorite";
    /** Recipe comments in one page of GET recipe/getRecipeComment. */
    private static final int COMMENT_PAGE = 10;

    private Store store;

    /** This area's recipe shapes over a store, without registering endpoints (for the people area's lists). */
    static HomeRecipesArea over(Store store) {
        HomeRecipesArea a = new HomeRecipesArea();
        a.store = store;
        return a;
    }

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // home
        server.post("adam/recipe/list", this::homeTabs);
        server.post("adam/recipe/recipe-list", this::homeRecipes);
        server.post("adam/merge/mergeSixth", this::mergeSixth);
        server.post("adam/merge/mergeFifthly", this::mergeFifthly);
        server.post("adam/find/recommend/pageInspiredAd", this::inspirations);
        server.post("adam/video/togetherList", this::togetherList);
        server.post("adam/guide/click", this::guideClick);
        server.post("adam/ad/app/popup/ad-activityNew-list", this::popupAds);
        server.post("adam/ad/app/popup/ad-log", this::popupAdLog);
        server.post("adam/recipe/userFeedBackPop", this::feedbackCard);
        server.post("adam/recipe/saveUserFeedBack", this::saveFeedback);
        // categories, themes, sauces, chefs
        server.post("recipe/list", this::childTags);
        server.post("recipe/getRecipeList", this::recipesOfTag);
        server.post("recipe/getRecipeCountByTags", this::countByTags);
        server.post("adam/recipe/FixedRecipeTags", this::filterTags);
        server.post("recipe/getThemeList", this::themes);
        server.post("recipe/getThemeDetail", this::themeDetail);
        server.post("adam/recipe/theme/relate-subject", this::relatedTopic);
        server.post("adam/theme/inspirationThemeDetail", this::inspirationTheme);
        server.post("adam/recipe/search/taste/all", this::tastes);
        server.post("adam/recipe/search/taste/searchSauceByTag", this::saucesOfTaste);
        server.post("adam/mingChu/content-list", this::famousChefRecipes);
        // a recipe and its comments
        server.post("recipe/getRecipeDetails", this::recipeDetail);
        server.post("recipe/getRecipeReleteDetails", this::recipeDetail);
        server.post("recipe/operateFavOrPraise", this::favOrPraise);
        server.post("adam/recipe/famousChefInfo", this::famousChefInfo);
        server.post("adam/recipe/favAuthorRecipesCount", this::favAuthorRecipesCount);
        server.post("adam/recipe/recipeActiveIcon", this::activeIcon);
        server.post("adam/recipe/RecipeRelevancyList", this::relevancy);
        server.get("recipe/getRecipeComment", this::recipeComments);
        server.get("recipe/getRecipeReply", this::recipeReplies);
        server.post("recipe/saveCommentReply", this::saveRecipeComment);
        server.post("adam/recipe/saveRecipeCommentReport", this::reportRecipeComment);
        // videos
        server.post("adam/video/cate-list", this::videoCates);
        server.post("adam/video/list", this::videoList);
        server.post("adam/video/info", this::videoInfo);
        // search
        server.post("adam/search/historyHotWordActivity", this::historyAndHotWords);
        server.post("adam/search/getAssoWords", this::associatedWords);
        server.post("recipe/delSearchHistory", this::deleteHistory);
        server.post("adam/search/count", this::searchCount);
        server.post("adam/recipe/search/searchWordByType", this::searchByType);
        server.post("recipe/searchWordByType", this::searchThemes);
        server.post("adam/content/searchPost", this::searchPosts);
        server.post("adam/subject/searchByTitle", this::searchTopics);
        server.post("adam/video/searchByKeyWords", this::searchVideos);
    }

    // ---- home ----

    /** adam/recipe/list → [QbRecipeMenuItem{id, tagName, tagType, signUrl}]: the home tabs (8 灵感, 9 视频, else recipes). */
    private Answer homeTabs(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("homeTabs")) out.add(t.deepCopy());
        return Answer.ok(out);
    }

    /** adam/recipe/recipe-list (RecipeRecommendRequest{tagId, type, pageNum, pageSize}) → [ReciptRecommendList]. */
    private Answer homeRecipes(ApiRequest r) {
        int tagId = r.integer("tagId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : byHeat(recipes())) {
            if (tagId <= 0 || Posts.contains(x.getAsJsonArray("tagIds"), tagId)) out.add(card(x, r.aid()));
        }
        return Posts.page(r, out, 9);
    }

    /**
     * adam/merge/mergeSixth → MergeSixth{inspirationModuleListBos, recipeHotListBo}: a module of
     * the themes' recipes and the hot list, all from the recipes by heat.
     */
    private Answer mergeSixth(ApiRequest r) {
        JsonArray modules = new JsonArray();
        for (JsonObject t : store.list("themes")) {
            JsonObject m = new JsonObject();
            m.addProperty("id", modules.size() + 1);
            m.add("title", t.get("title"));
            m.addProperty("type", 1);
            m.addProperty("inspired", t.has("inspiration") && t.get("inspiration").getAsBoolean() ? 1 : 0);
            JsonArray list = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("recipeIds")) {
                JsonObject x = recipe(id.getAsString());
                if (x != null) list.add(trend(x, 1));
            }
            m.add("inspirationList", list);
            modules.add(m);
        }
        List<JsonObject> hot = byHeat(recipes());
        JsonObject h = new JsonObject();
        h.addProperty("id", 1);
        h.addProperty("listTitle", "本周热榜");
        h.addProperty("listDesc", "按点赞、收藏与浏览排出");
        h.addProperty("listDate", Store.now().substring(0, 10));
        JsonArray style = new JsonArray();
        JsonArray ingredient = new JsonArray();
        JsonArray flavor = new JsonArray();
        for (JsonObject x : hot) {
            style.add(trend(x, 1));
            ingredient.add(trend(x, 2));
            flavor.add(trend(x, 3));
        }
        h.add("styleList", style);
        h.add("ingredientList", ingredient);
        h.add("flavorList", flavor);
        h.add("hotSaleList", new JsonArray());
        h.add("innovateList", new JsonArray());
        for (String f : new String[]{"flavorDesc", "ingredientDesc", "styleDesc", "pushDesc", "pushTitle", "shareDesc", "shareTitle"}) {
            h.addProperty(f, "");
        }
        JsonObject d = new JsonObject();
        d.add("inspirationModuleListBos", modules);
        d.add("recipeHotListBo", h);
        return Answer.ok(d);
    }

    /** A recipe as Inspiration / Flavor (the hot list's rows): type 1 dish, 2 ingredient trend, 3 flavour trend. */
    private JsonObject trend(JsonObject x, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.get("no").getAsInt());
        o.add("artId", x.get("id"));
        o.add("recipeId", x.get("id"));
        o.add("recipeTitle", x.get("title"));
        o.addProperty("recipeDesc", Posts.str(x, "intro"));
        o.addProperty("recipeImg", store.url(Posts.str(x, "image")));
        JsonArray ingredients = x.getAsJsonArray("ingredients");
        o.addProperty("ingredient", ingredients == null || ingredients.size() == 0 ? "" : ingredientName(ingredients.get(0).getAsString()));
        o.addProperty("growthTrend", "+" + heat(x) + "%");
        o.add("tagPoints", tagNames(x));
        o.addProperty("type", type);
        return o;
    }

    /**
     * adam/merge/mergeFifthly → MergeFifthlyBean{activityListBos, recipeTagAppBos, showAdBo,
     * showAdBos, newGuideList}: the home menu grid, the theme banners, the floating ad, and for a
     * member who has not had it yet the new-member guide (one page pointing at the first menu
     * item: NewGuideList{position in the grid, gravity 1-9 of the picture around it, imgurl, size}).
     */
    private Answer mergeFifthly(ApiRequest r) {
        JsonArray menu = new JsonArray();
        for (JsonObject m : store.list("homeMenu")) {
            JsonObject o = m.deepCopy();
            o.addProperty("imageUrl", store.url(Posts.str(m, "imageUrl")));
            o.addProperty("tag_type", 1);
            o.addProperty("type", 1);
            o.addProperty("status", 1);
            o.addProperty("linkType", String.valueOf(m.get("appLinkType").getAsInt()));
            o.addProperty("signStatus", 0);
            o.addProperty("signUrl", "");
            o.addProperty("minProgramId", "");
            menu.add(o);
        }
        JsonArray banners = new JsonArray();
        for (JsonObject t : store.list("themes")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", banners.size() + 1);
            o.add("title", t.get("title"));
            o.addProperty("imageUrl", store.url(Posts.str(t, "image")));
            o.addProperty("appLinkType", 42);
            o.add("url", t.get("themeId"));
            o.addProperty("type", 1);
            o.addProperty("isNew", 0);
            o.addProperty("weight", 0);
            o.addProperty("signStatus", 0);
            o.addProperty("signUrl", "");
            o.addProperty("minProgramId", "");
            banners.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("activityListBos", banners);
        d.add("recipeTagAppBos", menu);
        d.add("showAdBo", null);
        d.add("showAdBos", new JsonArray());
        JsonArray guide = new JsonArray();
        if (r.aid() != null && menu.size() > 0 && !store.marked("homeGuide", "home", r.aid())) {
            JsonObject g = new JsonObject();
            g.addProperty("id", 1);
            g.addProperty("position", 0);
            g.addProperty("gravity", 8);
            g.addProperty("imgurl", store.url("seed/guide-menu.png"));
            g.addProperty("imgWidth", 200);
            g.addProperty("imageHeight", 80);
            g.add("tagId", menu.get(0).getAsJsonObject().get("id"));
            g.addProperty("appLinkType", 0);
            g.addProperty("url", "");
            g.addProperty("baseline", "");
            guide.add(g);
            store.mark("homeGuide", "home", r.aid(), true);
        }
        d.add("newGuideList", guide);
        return Answer.ok(d);
    }

    /** adam/find/recommend/pageInspiredAd (pageNum, pageSize, param.timesFind) → [ApiPageInspiredData]: posts with pictures, by heat. */
    private Answer inspirations(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Posts.hot(store)) {
            JsonObject v = Posts.view(store, p, r.aid());
            if (v.getAsJsonArray("imagesList").size() > 0 || v.getAsJsonArray("pvideos").size() > 0) out.add(v);
        }
        return Posts.page(r, out, 9);
    }

    /**
     * adam/video/togetherList (pageNum) → [ApiHomePageVideoListData{form, videoList | postBoList}]:
     * the videos (form 0) and the video posts (form 1), newest first, by page; past the end, none.
     */
    private Answer togetherList(ApiRequest r) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> videos = new ArrayList<>(store.list("videos"));
        videos.sort(Comparator.comparing((JsonObject v) -> Posts.str(v, "createTime")).reversed());
        for (JsonObject v : videos) {
            JsonObject o = new JsonObject();
            o.addProperty("form", 0);
            o.add("videoList", video(v));
            o.add("postBoList", null);
            all.add(o);
        }
        for (JsonObject p : Posts.published(store)) {
            JsonObject view = Posts.view(store, p, r.aid());
            if (view.getAsJsonArray("pvideos").size() == 0) continue;
            view.addProperty("imagesList", view.get("images").getAsString()); // PostBoList reads it as one String
            JsonObject o = new JsonObject();
            o.addProperty("form", 1);
            o.add("videoList", null);
            o.add("postBoList", view);
            all.add(o);
        }
        return Posts.page(r, all, 10);
    }

    /** adam/guide/click (tagId, type 1 menu | 3 banner): the member has seen that badge. */
    private Answer guideClick(ApiRequest r) {
        if (r.aid() == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        store.mark("guideSeen", r.str("type") + ":" + Posts.number(r.str("tagId")), r.aid(), true);
        return Answer.ok(null);
    }

    /** adam/ad/app/popup/ad-activityNew-list → [ImageResponse]: the popups this member has not closed or opened yet. */
    private Answer popupAds(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : store.list("ads")) {
            if (!"APP_POPUP".equals(Posts.str(ad, "position")) || ad.get("isShow").getAsInt() != 1) continue;
            if (store.marked("popupDone", Posts.str(ad, "link"), r.aid())) continue;
            out.add(ad(store, ad));
        }
        return Answer.ok(out);
    }

    /** An ad as the app reads it: ImageResponse (the popup), ShowAdBo (the 我的 banner). */
    static JsonObject ad(Store store, JsonObject ad) {
        JsonObject o = new JsonObject();
        o.add("title", ad.get("title"));
        o.addProperty("image", store.url(Posts.str(ad, "image")));
        o.add("linkType", ad.get("linkType"));
        o.add("link", ad.get("link"));
        o.add("minProgramId", ad.get("minProgramId"));
        o.add("position", ad.get("position"));
        o.add("cipherText", ad.get("cipherText"));
        o.addProperty("ga", false);
        return o;
    }

    /** adam/ad/app/popup/ad-log (dataStatus 0 closed | clicked, position, link…): that popup is done for the member. */
    private Answer popupAdLog(ApiRequest r) {
        if (r.aid() != null && r.str("link") != null) store.mark("popupDone", r.str("link"), r.aid(), true);
        JsonObject log = new JsonObject();
        log.addProperty("aid", r.aid());
        log.addProperty("position", r.str("position"));
        log.addProperty("link", r.str("link"));
        log.addProperty("dataStatus", r.str("dataStatus"));
        log.addProperty("createTime", Store.now());
        store.list("adLog").add(log);
        return Answer.ok(null);
    }

    /**
     * adam/recipe/userFeedBackPop (popType) → UserFeedBackPopData: the satisfaction card of that
     * place, or an empty card when there is none or the member answered it.
     */
    private Answer feedbackCard(ApiRequest r) {
        JsonObject card = store.find("feedbackCards", "popType", r.str("popType"));
        if (card == null || store.marked("feedbackDone", card.get("id").getAsInt(), r.aid())) return Answer.ok(new JsonObject());
        return Answer.ok(card.deepCopy());
    }

    /** adam/recipe/saveUserFeedBack (cardId, feedScore, feedDesc, feedOptions) → true. */
    private Answer saveFeedback(ApiRequest r) {
        JsonObject card = store.find("feedbackCards", "id", Posts.number(r.str("cardId")));
        if (card == null) return Answer.fail(Answer.NOT_FOUND, "问卷不存在");
        if (r.str("feedScore") == null) return Answer.fail(Answer.BAD_REQUEST, "请选择满意度");
        JsonObject f = new JsonObject();
        f.addProperty("aid", r.aid());
        f.add("cardId", card.get("id"));
        f.addProperty("feedScore", r.str("feedScore"));
        f.addProperty("feedDesc", r.str("feedDesc"));
        JsonElement options = r.value("feedOptions");
        f.add("feedOptions", options == null ? new JsonArray() : options.deepCopy());
        f.addProperty("createTime", Store.now());
        store.list("feedback").add(f);
        if (r.aid() != null) store.mark("feedbackDone", card.get("id").getAsInt(), r.aid(), true);
        return Answer.ok(true);
    }

    // ---- categories, themes, sauces, chefs ----

    /** recipe/list (tag_id = a parent tag) → [MenuList{id, tag_name, tag_type, show_tag_id, imageUrl, selected}]. */
    private Answer childTags(ApiRequest r) {
        String parent = r.str("tag_id");
        if (store.find("tags", "id", parent) == null) return Answer.fail(Answer.NOT_FOUND, "分类不存在");
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("tags")) {
            if (!parent.equals(Posts.str(t, "parentId"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("tag_name", t.get("name"));
            o.addProperty("tag_type", "101".equals(parent) ? 2 : 1);
            o.add("show_tag_id", t.get("id"));
            o.addProperty("imageUrl", store.url("seed/tag-" + t.get("id").getAsString() + ".png"));
            o.addProperty("selected", 0);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /**
     * recipe/getRecipeList (RecipeSearchRequest{tagId, tagIds "1,3", sort 0 recommended | 1 hot |
     * 2 newest, dingwei, pageNum}) → [ReciptRecommendList].
     */
    private Answer recipesOfTag(ApiRequest r) {
        List<JsonObject> matched = filtered(r.integer("tagId", 0), r.list("tagIds"), r.str("dingwei"));
        int sort = r.integer("sort", 0);
        if (sort == 2) {
            matched.sort(Comparator.comparing((JsonObject x) -> Posts.str(x, "createTime")).reversed());
        } else {
            matched = byHeat(matched);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : matched) out.add(card(x, r.aid()));
        return Posts.page(r, out, 10);
    }

    /** recipe/getRecipeCountByTags (tagId, tags "1,3") → how many recipes the filter would show. */
    private Answer countByTags(ApiRequest r) {
        return Answer.ok(filtered(r.integer("tagId", 0), r.list("tags"), null).size());
    }

    private List<JsonObject> filtered(int tagId, List<String> tagIds, String dingwei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : recipes()) {
            JsonArray tags = x.getAsJsonArray("tagIds");
            boolean ok = tagId <= 0 || Posts.contains(tags, tagId);
            for (String t : tagIds) ok &= Posts.contains(tags, Long.parseLong(Posts.number(t)));
            if (dingwei != null && !dingwei.isEmpty()) ok &= dingwei.equals(Posts.str(x, "dingwei"));
            if (ok) out.add(x);
        }
        return out;
    }

    /** adam/recipe/FixedRecipeTags → ReciptFilterTagList{cuisineTags 菜系, cuistyeTags 菜式, ingredientTags 食材, locationTags}. */
    private Answer filterTags(ApiRequest r) {
        JsonObject d = new JsonObject();
        d.add("cuisineTags", filterTagsOf("100"));
        d.add("cuistyeTags", filterTagsOf("101"));
        d.add("ingredientTags", filterTagsOf("102"));
        JsonArray location = new JsonArray();
        for (String level : new String[]{"大众", "中端", "高端"}) location.add(filterTag(level, level, "定位"));
        d.add("locationTags", location);
        return Answer.ok(d);
    }

    private JsonArray filterTagsOf(String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("tags")) {
            if (parent.equals(Posts.str(t, "parentId"))) out.add(filterTag(t.get("id").getAsString(), Posts.str(t, "name"), ""));
        }
        return out;
    }

    private static JsonObject filterTag(String id, String title, String category) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("catgory", category);
        o.addProperty("path", id);
        o.add("tags", new JsonArray());
        return o;
    }

    /** recipe/getThemeList (RecipeRecommendRequest{type 2, tagId, pageNum}) → [ReciptThemeList], newest first. */
    private Answer themes(ApiRequest r) {
        int tagId = r.integer("tagId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : themesNewestFirst()) {
            if (tagId <= 0 || t.get("tagId").getAsInt() == tagId) out.add(themeCard(t));
        }
        return Posts.page(r, out, 10);
    }

    /** recipe/getThemeDetail (themeId, type) → ReciptThemeDetail{image, title, desc, recipes, themeLink, content, video}; counts a read. */
    private Answer themeDetail(ApiRequest r) {
        JsonObject t = store.find("themes", "themeId", r.str("themeId"));
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "专题不存在");
        t.addProperty("readNum", t.get("readNum").getAsInt() + 1);
        JsonObject d = new JsonObject();
        d.addProperty("image", store.url(Posts.str(t, "image")));
        d.add("title", t.get("title"));
        d.add("desc", t.get("desc"));
        d.addProperty("themeLink", h5("themeDetail", Posts.str(t, "themeId")));
        JsonArray recipes = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("recipeIds")) {
            JsonObject x = recipe(id.getAsString());
            if (x == null) continue;
            recipes.add(related(x, r.aid()));
            JsonObject v = store.find("videos", "recipeId", id.getAsString());
            if (v != null) videos.add(store.url(Posts.str(v, "url")));
        }
        d.add("recipes", recipes);
        JsonArray content = new JsonArray();
        for (JsonElement c : t.getAsJsonArray("content")) {
            JsonObject o = new JsonObject();
            o.add("resContent", c);
            o.addProperty("resDesc", "");
            o.addProperty("resLinkUrl", "");
            o.addProperty("resType", "text");
            content.add(o);
        }
        d.add("content", content);
        d.add("video", videos);
        return Answer.ok(d);
    }

    /** adam/recipe/theme/relate-subject (artId or id = a theme, type) → RelateSubjectData: the topic to join about it. */
    private Answer relatedTopic(ApiRequest r) {
        String id = r.str("artId") != null ? r.str("artId") : r.str("id");
        JsonObject t = store.find("themes", "themeId", id);
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "专题不存在");
        JsonObject topic = store.find("topics", "id", Posts.str(t, "subjectId"));
        if (topic == null) return Answer.ok(new JsonObject());
        JsonObject d = new JsonObject();
        d.add("id", topic.get("id"));
        d.add("name", topic.get("title"));
        d.add("relateSubjectDesc", topic.get("intro"));
        d.addProperty("linkUrl", h5("topic", topic.get("id").getAsString()));
        d.addProperty("link", topic.get("id").getAsString());
        d.addProperty("linkType", 4);
        d.addProperty("button", "去参与");
        return Answer.ok(d);
    }

    /** adam/theme/inspirationThemeDetail (id = a theme) → ApiInspirationThemeDetailData; counts a read. */
    private Answer inspirationTheme(ApiRequest r) {
        JsonObject t = store.find("themes", "themeId", r.str("id"));
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "专题不存在");
        t.addProperty("readNum", t.get("readNum").getAsInt() + 1);
        JsonObject d = new JsonObject();
        d.add("id", t.get("themeId"));
        d.add("artId", t.get("themeId"));
        d.add("title", t.get("title"));
        d.addProperty("images", store.url(Posts.str(t, "image")));
        d.addProperty("shareLink", h5("themeDetail", Posts.str(t, "themeId")));
        d.add("content", t.get("desc"));
        d.addProperty("components", "");
        JsonArray components = new JsonArray();
        int i = 0;
        for (JsonElement c : t.getAsJsonArray("content")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++i);
            o.addProperty("articleId", 0);
            o.addProperty("type", 1);
            o.add("content", c);
            o.addProperty("link", "");
            o.addProperty("linkUrl", "");
            o.addProperty("linkType", 0);
            o.addProperty("videoCover", "");
            o.addProperty("minProgramId", "");
            o.addProperty("deleted", 0);
            o.add("createTime", t.get("createTime"));
            o.add("updateTime", t.get("createTime"));
            components.add(o);
        }
        d.add("componentsContent", components);
        d.addProperty("relatedType", 1);
        d.addProperty("relatedInfo", "相关菜谱");
        JsonArray related = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("recipeIds")) {
            JsonObject x = recipe(id.getAsString());
            if (x != null) related.add(card(x, r.aid()));
        }
        d.add("relatedContent", related);
        return Answer.ok(d);
    }

    /** adam/recipe/search/taste/all → ZhiJiangTagListData{changYongTast, moreTaste: [{id, title}]}: the sauce tastes. */
    private Answer tastes(ApiRequest r) {
        JsonArray common = new JsonArray();
        JsonArray more = new JsonArray();
        for (JsonObject t : store.list("tags")) {
            if (!"taste".equals(Posts.str(t, "type"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("title", t.get("name"));
            (t.get("common").getAsBoolean() ? common : more).add(o);
        }
        JsonObject d = new JsonObject();
        d.add("changYongTast", common);
        d.add("moreTaste", more);
        return Answer.ok(d);
    }

    /**
     * adam/recipe/search/taste/searchSauceByTag (pageNum, pageSize, param {tasteId, category 0 全部
     * | 1 热菜 | 2 凉菜 | 3 腌料}, MenuClassifyFragment's filter index) → [ZhiJiangItemListData{title,
     * adamSauceRecipeBoList}]: one group per page.
     */
    private Answer saucesOfTaste(ApiRequest r) {
        JsonObject taste = store.find("tags", "id", Posts.number(r.str("tasteId")));
        if (taste == null) return Answer.fail(Answer.NOT_FOUND, "味型不存在");
        int category = r.integer("category", 0);
        List<JsonObject> sauces = new ArrayList<>();
        for (JsonObject x : store.list("recipes")) {
            JsonObject s = x.getAsJsonObject("sauce");
            if (s != null && s.get("tasteId").getAsInt() == taste.get("id").getAsInt()
                    && (category == 0 || s.get("category").getAsInt() == category)) {
                sauces.add(sauceItem(x));
            }
        }
        int size = r.integer("pageSize", 8);
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        List<JsonObject> groups = new ArrayList<>();
        for (int from = 0; from < sauces.size(); from += size) {
            JsonObject g = new JsonObject();
            g.add("title", taste.get("name"));
            JsonArray list = new JsonArray();
            for (JsonObject s : sauces.subList(from, Math.min(sauces.size(), from + size))) list.add(s);
            g.add("adamSauceRecipeBoList", list);
            groups.add(g);
        }
        return Answer.page(groups, pageNum, 1);
    }

    private JsonObject sauceItem(JsonObject x) {
        JsonObject o = new JsonObject();
        o.add("id", x.get("no"));
        o.add("artId", x.get("id"));
        o.add("title", x.get("title"));
        o.addProperty("thumbnail", store.url(Posts.str(x, "image")));
        o.addProperty("info", Posts.str(x, "intro"));
        return o;
    }

    /** adam/mingChu/content-list (pageNum, pageSize, param {tag, type}) → [FamousChefContent]: the certified chefs' recipes. */
    private Answer famousChefRecipes(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : byHeat(recipes())) {
            JsonObject chef = store.member(Posts.str(x, "authorAid"));
            if (chef == null || !chef.has("identity") || chef.get("identity").getAsInt() != 1) continue;
            JsonObject o = new JsonObject();
            o.add("id", x.get("no"));
            o.add("aid", chef.get("aid"));
            o.add("artId", x.get("id"));
            o.add("title", x.get("title"));
            o.addProperty("desc", Posts.str(x, "intro"));
            o.addProperty("thumbnail", store.url(Posts.str(x, "image")));
            o.addProperty("imageUrl", store.url(Posts.str(x, "image")));
            JsonArray images = new JsonArray();
            images.add(store.url(Posts.str(x, "image")));
            o.add("imagesList", images);
            o.add("nickName", chef.get("nickname"));
            o.addProperty("rsName", Posts.str(chef, "shop_name"));
            o.addProperty("recipeUrl", h5("recipe", Posts.str(x, "id")));
            o.addProperty("tag", 1); // FamousChefItemModel shows a corner icon for tags 1-3
            o.addProperty("type", 1); // 1 a recipe (opens RecipeDetailActivity), else a post
            out.add(o);
        }
        return Posts.page(r, out, 10);
    }

    // ---- a recipe ----

    /** recipe/getRecipeDetails, recipe/getRecipeReleteDetails (art_id / artId) → RecipeDetailResponse; counts a view. */
    private Answer recipeDetail(ApiRequest r) {
        String id = r.str("artId") != null ? r.str("artId") : r.str("art_id");
        JsonObject x = recipe(id);
        if (x == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        x.addProperty("views", (x.has("views") ? x.get("views").getAsInt() : 0) + 1);
        String viewer = r.aid();
        String author = Posts.str(x, "authorAid");
        JsonObject chef = store.member(author);
        JsonObject d = new JsonObject();
        d.addProperty("aid", author);
        d.add("artId", x.get("id"));
        d.add("title", x.get("title"));
        d.addProperty("desc", Posts.str(x, "intro"));
        String image = store.url(Posts.str(x, "image"));
        d.addProperty("images", image);
        d.addProperty("bannerImg", image);
        d.addProperty("highImg", image);
        d.addProperty("foodImg", "");
        d.addProperty("isPraise", store.marked(PRAISE, id, viewer));
        d.addProperty("praiseCount", store.marks(PRAISE, id));
        d.addProperty("isFavorite", store.marked(FAVORITE, id, viewer));
        d.addProperty("isFollow", viewer != null && store.following(viewer).contains(author));
        d.addProperty("commentNum", recipeComments(id).size());
        d.addProperty("rateCount", store.marks(FAVORITE, id));
        d.addProperty("viewCount", x.get("views").getAsInt());
        JsonArray main = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("ingredients")) {
            String s = e.getAsString();
            JsonObject ingr = new JsonObject();
            ingr.addProperty("name", ingredientName(s));
            ingr.addProperty("title", ingredientName(s));
            ingr.addProperty("weight", s.contains(" ") ? s.substring(s.lastIndexOf(' ') + 1) : "");
            ingr.addProperty("tips", "");
            ingr.addProperty("link", "");
            ingr.addProperty("is_apply", 0);
            main.add(ingr);
        }
        d.add("mainIngr", main);
        for (String f : new String[]{"assistIngr", "seasonIngr", "scatteredIngr", "pickleIngr", "spiceIngr", "others",
                "relatedInspiration", "compatibleSteps", "relatedRecipes", "recipeExtend"}) {
            d.add(f, new JsonArray());
        }
        JsonArray steps = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("steps")) {
            JsonObject st = new JsonObject();
            st.add("step", e);
            st.addProperty("stepImg", "");
            steps.add(st);
        }
        d.add("checkSteps", steps);
        d.add("points", x.has("points") ? x.get("points").deepCopy() : new JsonArray());
        d.add("tags", tagNames(x));
        d.add("tagList", tagNames(x));
        String link = h5("recipe", id);
        d.addProperty("recipeUrl", link);
        d.addProperty("RecipeLink", link);
        JsonArray comments = new JsonArray();
        for (JsonObject c : topRecipeComments(id)) {
            if (comments.size() < 5) comments.add(recipeComment(c));
        }
        d.add("commentsList", comments);
        JsonObject v = store.find("videos", "recipeId", id);
        d.addProperty("video", v == null ? "" : store.url(Posts.str(v, "url")));
        JsonObject info = new JsonObject();
        Posts.author(store, info, author);
        d.addProperty("nickname", info.get("nickname").getAsString());
        d.addProperty("avatar", info.get("avatar").getAsString());
        d.addProperty("userDesc", chef == null ? "" : Posts.str(chef, "intro"));
        d.addProperty("rstName", chef == null ? "" : Posts.str(chef, "shop_name"));
        d.addProperty("occupationName", chef == null ? "" : Posts.str(chef, "title"));
        d.addProperty("leveUrlImg", info.get("levelImg").getAsString());
        d.add("identifyChefImg", info.get("identifyChefImg"));
        d.add("levelImg", info.get("levelImg"));
        d.addProperty("levelJiao", "");
        JsonObject chefInfo = new JsonObject();
        chefInfo.addProperty("aid", author);
        chefInfo.add("nickname", info.get("nickname"));
        chefInfo.add("avatar", info.get("avatar"));
        chefInfo.add("leveUrlImg", info.get("levelImg"));
        chefInfo.add("rstName", d.get("rstName"));
        chefInfo.add("restraunt", d.get("rstName"));
        chefInfo.add("occupationName", d.get("occupationName"));
        chefInfo.addProperty("city", chef == null ? "" : Posts.str(chef, "city"));
        chefInfo.addProperty("userScore", "");
        chefInfo.addProperty("userType", "");
        chefInfo.addProperty("levelJiao", "");
        chefInfo.add("levelImg", info.get("levelImg"));
        chefInfo.add("identifyChefImg", info.get("identifyChefImg"));
        chefInfo.add("identity", info.get("identity"));
        d.add("chefInfo", chefInfo);
        JsonArray themes = new JsonArray();
        for (JsonObject t : themesNewestFirst()) {
            if (t.getAsJsonArray("recipeIds").contains(x.get("id"))) themes.add(themeCard(t));
        }
        d.add("theme", themes);
        d.addProperty("orientation", 0);
        return Answer.ok(d);
    }

    /**
     * recipe/operateFavOrPraise (artId, action changepraise | changefavorite, author) → the new
     * count: turns the member's like or favourite over; a new like tells the author (type 2).
     */
    private Answer favOrPraise(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject x = recipe(r.str("artId"));
        if (x == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        String id = x.get("id").getAsString();
        String action = r.str("action");
        String kind = "changepraise".equals(action) ? PRAISE : "changefavorite".equals(action) ? FAVORITE : null;
        if (kind == null) return Answer.fail(Answer.BAD_REQUEST, "未知操作");
        boolean on = !store.marked(kind, id, aid);
        store.mark(kind, id, aid, on);
        if (on && kind.equals(PRAISE)) {
            JsonObject about = new JsonObject();
            about.addProperty("contentType", "recipe");
            about.addProperty("contentId", id);
            about.add("content", x.get("title"));
            store.message(Posts.MESSAGE_LIKE, aid, Posts.str(x, "authorAid"), about);
        }
        return Answer.ok(store.marks(kind, id));
    }

    /** adam/recipe/famousChefInfo (aid) → FamousChefInfo of a certified chef; null data for anyone else. */
    private Answer famousChefInfo(ApiRequest r) {
        JsonObject m = store.member(r.str("aid"));
        if (m == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        if (!m.has("identity") || m.get("identity").getAsInt() != 1) return Answer.ok(null);
        JsonObject d = new JsonObject();
        d.add("aid", m.get("aid"));
        d.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        d.add("name", m.get("nickname"));
        d.addProperty("canteen", Posts.str(m, "shop_name"));
        d.addProperty("canteenTag", Posts.str(m, "identityDesc"));
        d.addProperty("cookFeature", Posts.str(m, "intro"));
        JsonArray title = new JsonArray();
        if (m.has("title")) title.add(m.get("title"));
        d.add("title", title);
        return Answer.ok(d);
    }

    /** adam/recipe/favAuthorRecipesCount (otherAid) → how many of that author's recipes the member favourited. */
    private Answer favAuthorRecipesCount(ApiRequest r) {
        String other = r.str("otherAid");
        int n = 0;
        for (String id : store.markedBy(FAVORITE, r.aid())) {
            JsonObject x = recipe(id);
            if (x != null && Posts.str(x, "authorAid").equals(other)) n++;
        }
        return Answer.ok(n);
    }

    /** adam/recipe/recipeActiveIcon (artId) → RecipeActiveIcon: the theme the recipe is in, as a floating link. */
    private Answer activeIcon(ApiRequest r) {
        JsonObject x = recipe(r.str("artId"));
        if (x == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        for (JsonObject t : themesNewestFirst()) {
            if (t.getAsJsonArray("recipeIds").contains(x.get("id"))) {
                JsonObject d = new JsonObject();
                d.addProperty("iconLink", store.url(Posts.str(t, "image")));
                d.add("iconTitle", t.get("title"));
                d.addProperty("linkType", "42");
                d.add("linkUrl", t.get("themeId"));
                return Answer.ok(d);
            }
        }
        return Answer.ok(null);
    }

    /** adam/recipe/RecipeRelevancyList (artId) → RecipeRelevancy: the recipe's place on the hot list. */
    private Answer relevancy(ApiRequest r) {
        JsonObject x = recipe(r.str("artId"));
        if (x == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        List<JsonObject> hot = byHeat(recipes());
        JsonObject d = new JsonObject();
        d.addProperty("id", 1);
        d.add("artId", x.get("id"));
        d.add("recipeId", x.get("no"));
        d.addProperty("category", 1);
        d.addProperty("index", hot.indexOf(x) + 1);
        d.addProperty("listTitle", "本周热榜第" + (hot.indexOf(x) + 1) + "名");
        return Answer.ok(d);
    }

    // ---- recipe comments ----

    /** GET recipe/getRecipeComment (index = page, artId) → [RecipeCommentResponse], newest first, with their replies. */
    private Answer recipeComments(ApiRequest r) {
        String id = r.str("artId");
        if (recipe(id) == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : topRecipeComments(id)) out.add(recipeComment(c));
        return Answer.page(out, r.integer("index", 1), COMMENT_PAGE);
    }

    /** GET recipe/getRecipeReply (commentId, artId) → [RecipeCommentResponse]: every reply of that comment's thread. */
    private Answer recipeReplies(ApiRequest r) {
        JsonObject c = store.find("recipeComments", "commentId", Posts.number(r.str("commentId")));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        JsonArray out = new JsonArray();
        for (JsonObject reply : repliesOf(c.get("commentId").getAsLong())) out.add(recipeComment(reply));
        return Answer.ok(out);
    }

    /**
     * recipe/saveCommentReply (RecipeCommenRequest{artId, content, commentType 3 + parentid "0" on
     * the recipe | 7 a reply: parentid = the comment answered, groupid = its top-level comment})
     * → the new comment's id; the recipe's author, or the author answered, gets a message (type 1).
     */
    private Answer saveRecipeComment(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject x = recipe(r.str("artId"));
        if (x == null) return Answer.fail(Answer.NOT_FOUND, "菜谱不存在");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入评论内容");
        String parentId = Posts.number(r.str("parentid"));
        JsonObject parent = parentId == null || "0".equals(parentId) ? null : store.find("recipeComments", "commentId", parentId);
        if (parentId != null && !"0".equals(parentId) && parent == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        JsonObject c = new JsonObject();
        long id = store.newId();
        c.addProperty("commentId", id);
        c.add("artId", x.get("id"));
        c.addProperty("aid", aid);
        c.addProperty("content", content.trim());
        c.addProperty("parentId", parent == null ? 0 : parent.get("commentId").getAsLong());
        c.addProperty("groupId", parent == null ? 0
                : parent.get("groupId").getAsLong() == 0 ? parent.get("commentId").getAsLong() : parent.get("groupId").getAsLong());
        c.addProperty("createdTime", System.currentTimeMillis());
        store.list("recipeComments").add(c);
        JsonObject about = new JsonObject();
        about.addProperty("contentType", "recipe");
        about.add("contentId", x.get("id"));
        about.addProperty("commentId", id);
        about.addProperty("content", content.trim());
        store.message(Posts.MESSAGE_COMMENT, aid, parent == null ? Posts.str(x, "authorAid") : Posts.str(parent, "aid"), about);
        return Answer.ok(id);
    }

    /** adam/recipe/saveRecipeCommentReport (artId, commentId, content, contentType = the reason key, type). */
    private Answer reportRecipeComment(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject c = store.find("recipeComments", "commentId", Posts.number(r.str("commentId")));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        if (r.str("contentType") == null) return Answer.fail(Answer.BAD_REQUEST, "请选择举报理由");
        JsonObject rep = new JsonObject();
        rep.addProperty("id", store.newId());
        rep.addProperty("aid", aid);
        rep.addProperty("kind", "recipeComment");
        rep.addProperty("targetId", c.get("commentId").getAsString());
        rep.addProperty("reportType", r.str("contentType"));
        rep.addProperty("content", r.str("content"));
        rep.addProperty("createTime", Store.now());
        store.list("reports").add(rep);
        return Answer.ok(null);
    }

    private List<JsonObject> recipeComments(String artId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("recipeComments")) {
            if (artId.equals(Posts.str(c, "artId"))) out.add(c);
        }
        return out;
    }

    private List<JsonObject> topRecipeComments(String artId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : recipeComments(artId)) {
            if (c.get("parentId").getAsLong() == 0) out.add(0, c);
        }
        return out;
    }

    private List<JsonObject> repliesOf(long groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("recipeComments")) {
            if (c.get("groupId").getAsLong() == groupId) out.add(c);
        }
        return out;
    }

    /** A recipe comment as RecipeCommentResponse; a top-level one carries its first replies. */
    private JsonObject recipeComment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("commentId", c.get("commentId"));
        o.add("artId", c.get("artId"));
        o.add("aid", c.get("aid"));
        o.add("content", c.get("content"));
        o.add("createdTime", c.get("createdTime"));
        o.add("parentId", c.get("parentId"));
        o.add("replyId", c.get("groupId"));
        JsonObject user = new JsonObject();
        JsonObject author = new JsonObject();
        Posts.author(store, author, Posts.str(c, "aid"));
        user.add("aid", author.get("aid"));
        user.add("nickname", author.get("nickname"));
        user.add("avatar", author.get("avatar"));
        JsonObject parent = c.get("parentId").getAsLong() == 0 ? null
                : store.find("recipeComments", "commentId", c.get("parentId").getAsString());
        JsonObject parentAuthor = parent == null ? null : store.member(Posts.str(parent, "aid"));
        user.addProperty("pnickname", parentAuthor == null ? "" : Posts.str(parentAuthor, "nickname"));
        o.add("user", user);
        JsonArray replies = new JsonArray();
        int count = 0;
        if (c.get("parentId").getAsLong() == 0) {
            List<JsonObject> all = repliesOf(c.get("commentId").getAsLong());
            count = all.size();
            for (JsonObject reply : all.subList(0, Math.min(2, all.size()))) replies.add(recipeComment(reply));
        }
        o.add("replyList", replies);
        o.addProperty("replyNumers", count);
        return o;
    }

    // ---- videos ----

    /** adam/video/cate-list (cateId) → [VideoTagListResponse{cateId, name}]. */
    private Answer videoCates(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("videoCates")) out.add(c.deepCopy());
        return Answer.ok(out);
    }

    /**
     * adam/video/list (pageNum, param.cateId) → VideoListResponse{videoList} (MenuClassifyFragment).
     * The unopened HomePageVideoViewModel reads this path as ApiHomePageVideoListData instead.
     */
    private Answer videoList(ApiRequest r) {
        int cateId = r.integer("cateId", 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (cateId <= 0 || v.get("cateId").getAsInt() == cateId) all.add(video(v));
        }
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int size = r.integer("pageSize", 10);
        int from = (pageNum - 1) * size;
        JsonArray page = new JsonArray();
        for (JsonObject v : all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))) page.add(v);
        JsonObject d = new JsonObject();
        d.add("videoList", page);
        return Answer.ok(d);
    }

    /** adam/video/info (id) → VideoListResponse.VideoList. */
    private Answer videoInfo(ApiRequest r) {
        JsonObject v = store.find("videos", "id", r.str("id"));
        if (v == null) return Answer.fail(Answer.NOT_FOUND, "视频不存在");
        return Answer.ok(video(v));
    }

    /** A video as VideoListResponse.VideoList and the home feed's VideoList. */
    private JsonObject video(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.addProperty("type", 1);
        o.addProperty("queryId", "");
        o.addProperty("isFirst", false);
        o.add("videoId", v.get("id"));
        o.add("title", v.get("title"));
        o.addProperty("info", Posts.str(v, "info"));
        o.addProperty("videoUrl", store.url(Posts.str(v, "url")));
        o.addProperty("videoImage", store.url(Posts.str(v, "cover")));
        o.addProperty("videoLength", Posts.str(v, "length"));
        o.add("cateId", v.get("cateId"));
        JsonObject cate = store.find("videoCates", "cateId", v.get("cateId").getAsString());
        o.addProperty("cateName", cate == null ? "" : Posts.str(cate, "name"));
        o.add("width", v.get("width"));
        o.add("height", v.get("height"));
        o.addProperty("weight", 0);
        o.addProperty("form", 0);
        o.add("createTime", v.get("createTime"));
        JsonObject author = store.member(Posts.str(v, "authorAid"));
        o.addProperty("isChef", author != null && author.has("identity") && author.get("identity").getAsInt() == 1 ? 1 : 0);
        return o;
    }

    // ---- search ----

    /** adam/search/historyHotWordActivity → QbHistoryHotWordActivityResponse{historyList, hotList, subjectList}. */
    private Answer historyAndHotWords(ApiRequest r) {
        JsonArray history = new JsonArray();
        for (String w : store.searchHistory.getOrDefault(r.aid(), List.of())) history.add(hotWord(w, 1));
        JsonArray hot = new JsonArray();
        for (JsonObject w : store.list("hotWords")) hot.add(hotWord(Posts.str(w, "word"), 2));
        JsonArray subjects = new JsonArray();
        for (JsonObject t : store.list("topics")) subjects.add(topicAsProduct(t));
        JsonObject d = new JsonObject();
        d.add("historyList", history);
        d.add("hotList", hot);
        d.add("subjectList", subjects);
        return Answer.ok(d);
    }

    private static JsonObject hotWord(String word, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("word", word);
        o.addProperty("wordContent", word);
        o.addProperty("type", type);
        o.addProperty("toType", 0);
        o.addProperty("showTagId", 0);
        return o;
    }

    /** adam/search/getAssoWords (param.keyWord) → [RecipeKeyWordItem{assoWords, item_id, type}]: titles that contain the word. */
    private Answer associatedWords(ApiRequest r) {
        String word = r.str("keyWord");
        JsonArray out = new JsonArray();
        if (word == null) return Answer.ok(out);
        for (JsonObject x : store.list("recipes")) {
            if (matches(Posts.str(x, "title"), word)) out.add(assoWord(Posts.str(x, "title"), Posts.str(x, "id"), "recipe"));
        }
        for (JsonObject t : store.list("topics")) {
            if (matches(Posts.str(t, "title"), word)) out.add(assoWord(Posts.str(t, "title"), t.get("id").getAsString(), "subject"));
        }
        return Answer.ok(out);
    }

    private static JsonObject assoWord(String words, String id, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("assoWords", words);
        o.addProperty("item_id", id);
        o.addProperty("type", type);
        return o;
    }

    /** recipe/delSearchHistory (BaseRequest): forgets the member's searches. */
    private Answer deleteHistory(ApiRequest r) {
        store.searchHistory.remove(r.aid());
        return Answer.ok(null);
    }

    /** adam/search/count (keyWord) → SearchCountResp: how many of each kind the word finds. */
    private Answer searchCount(ApiRequest r) {
        String word = r.str("keyWord");
        JsonObject d = new JsonObject();
        d.addProperty("contentCount", matchingPosts(word).size());
        d.addProperty("subjectCount", matchingTopics(word).size());
        d.addProperty("themeCount", matchingThemes(word).size());
        d.addProperty("videoCount", matchingVideos(word).size());
        int circles = 0;
        for (JsonObject c : store.list("circles")) {
            if (matches(Posts.str(c, "title"), word)) circles++;
        }
        d.addProperty("circleCount", circles);
        return Answer.ok(d);
    }

    /**
     * adam/recipe/search/searchWordByType (pageNum, keyWord, type 1 recipes → [ReciptRecommendList]
     * | 5 people → [Member] | 9 sauces → [ZhiJiangItemListData], dingwei, sort, tagId); a recipe
     * search is kept in the member's history.
     */
    private Answer searchByType(ApiRequest r) {
        String word = r.str("keyWord");
        int type = r.integer("type", 1);
        if (word == null) return Answer.fail(Answer.BAD_REQUEST, "请输入搜索内容");
        remember(r.aid(), word);
        if (type == 5) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : store.list("members")) {
                if (matches(Posts.str(m, "nickname"), word)) out.add(memberCard(m, r.aid()));
            }
            return Posts.page(r, out, 10);
        }
        if (type == 9) {
            JsonArray sauces = new JsonArray();
            for (JsonObject x : store.list("recipes")) {
                if (x.has("sauce") && matches(Posts.str(x, "title") + Posts.str(x, "intro"), word)) sauces.add(sauceItem(x));
            }
            List<JsonObject> groups = new ArrayList<>();
            if (sauces.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("title", "汁酱");
                g.add("adamSauceRecipeBoList", sauces);
                groups.add(g);
            }
            return Answer.page(groups, r.integer("pageNum", 1), 1);
        }
        List<JsonObject> matched = filtered(r.integer("tagId", 0), List.of(), r.str("dingwei"));
        matched.removeIf(x -> !matches(Posts.str(x, "title") + Posts.str(x, "intro") + tagNames(x), word));
        if (r.integer("sort", 0) == 2) {
            matched.sort(Comparator.comparing((JsonObject x) -> Posts.str(x, "createTime")).reversed());
        } else {
            matched = byHeat(matched);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : matched) out.add(card(x, r.aid()));
        return Posts.page(r, out, 10);
    }

    /** A member as resp.Member in the people search (nickname goes out as nickName). */
    private JsonObject memberCard(JsonObject m, String viewer) {
        String aid = Posts.str(m, "aid");
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.addProperty("aid", aid);
        o.add("nickName", m.get("nickname"));
        o.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        o.addProperty("title", Posts.str(m, "title"));
        o.addProperty("titleName", Posts.str(m, "title"));
        o.addProperty("rstName", Posts.str(m, "shop_name"));
        o.addProperty("city", Posts.str(m, "city"));
        o.addProperty("identity", m.has("identity") ? m.get("identity").getAsInt() : 0);
        o.addProperty("identityDesc", Posts.str(m, "identityDesc"));
        o.addProperty("isFollow", viewer != null && store.following(viewer).contains(aid));
        int fans = 0;
        for (String follower : store.following.keySet()) {
            if (store.following(follower).contains(aid)) fans++;
        }
        o.addProperty("fansNum", fans);
        o.addProperty("followNum", store.following(aid).size());
        int posts = 0;
        for (JsonObject p : Posts.published(store)) {
            if (aid.equals(SignInArea.str(p, "aid"))) posts++;
        }
        o.addProperty("contentNum", posts);
        return o;
    }

    /** recipe/searchWordByType (keyWord, type 2, pageNum) → [ReciptThemeList]: the themes the word finds. */
    private Answer searchThemes(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : matchingThemes(r.str("keyWord"))) out.add(themeCard(t));
        return Posts.page(r, out, 10);
    }

    /** adam/content/searchPost (pageNum, param.searchWord) → [SearchPostResp{postBo}]. */
    private Answer searchPosts(ApiRequest r) {
        String word = r.str("searchWord");
        remember(r.aid(), word);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : matchingPosts(word)) {
            JsonObject o = new JsonObject();
            o.add("postBo", Posts.view(store, p, r.aid()));
            out.add(o);
        }
        return Posts.page(r, out, 10);
    }

    /**
     * adam/subject/searchByTitle (title) → {subjects, totalNum}: the topics the word finds, read as
     * SearchHuTiList (subjects as RecipeProduct) and as TopicSearchBean (subjects as Subject);
     * every topic when the word is empty.
     */
    private Answer searchTopics(ApiRequest r) {
        List<JsonObject> found = matchingTopics(r.str("title"));
        JsonArray subjects = new JsonArray();
        for (JsonObject t : found) subjects.add(topicAsProduct(t));
        JsonObject d = new JsonObject();
        d.add("subjects", subjects);
        d.addProperty("totalNum", found.size());
        return Answer.ok(d);
    }

    /** A topic as both bean.Subject and the RecipeProduct topic rows (id, title, thumbnail, topicNum). */
    private JsonObject topicAsProduct(JsonObject t) {
        JsonObject o = Posts.subject(store, t);
        o.add("thumbnail", o.get("listImage"));
        o.add("topicId", t.get("id"));
        o.add("topicNum", o.get("contentNum"));
        o.addProperty("popularityNum", o.get("contentNum").getAsInt());
        return o;
    }

    /** adam/video/searchByKeyWords (pageNum, param.keyWord) → [VideoListResponse.VideoList]. */
    private Answer searchVideos(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : matchingVideos(r.str("keyWord"))) out.add(video(v));
        return Posts.page(r, out, 10);
    }

    private void remember(String aid, String word) {
        if (aid == null || word == null || word.trim().isEmpty()) return;
        List<String> history = store.searchHistory.computeIfAbsent(aid, k -> new ArrayList<>());
        history.remove(word.trim());
        history.add(0, word.trim());
        while (history.size() > 10) history.remove(history.size() - 1);
    }

    private List<JsonObject> matchingPosts(String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Posts.published(store)) {
            if (matches(Posts.str(p, "title") + " " + Posts.str(p, "content"), word)) out.add(p);
        }
        return out;
    }

    private List<JsonObject> matchingTopics(String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("topics")) {
            if (word == null || matches(Posts.str(t, "title") + " " + Posts.str(t, "intro"), word)) out.add(t);
        }
        return out;
    }

    private List<JsonObject> matchingThemes(String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : themesNewestFirst()) {
            if (matches(Posts.str(t, "title") + " " + Posts.str(t, "desc"), word)) out.add(t);
        }
        return out;
    }

    private List<JsonObject> matchingVideos(String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (matches(Posts.str(v, "title") + " " + Posts.str(v, "info"), word)) out.add(v);
        }
        return out;
    }

    private static boolean matches(String text, String word) {
        return word != null && !word.trim().isEmpty() && text != null
                && text.toLowerCase(Locale.ROOT).contains(word.trim().toLowerCase(Locale.ROOT));
    }

    // ---- recipes ----

    JsonObject recipe(String id) {
        return id == null ? null : store.find("recipes", "id", id);
    }

    /** The dishes (sauces are listed apart). */
    private List<JsonObject> recipes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.list("recipes")) {
            if (!x.has("sauce")) out.add(x);
        }
        return out;
    }

    private int heat(JsonObject x) {
        String id = Posts.str(x, "id");
        return store.marks(PRAISE, id) * 3 + store.marks(FAVORITE, id) * 3 + recipeComments(id).size() * 2
                + (x.has("views") ? x.get("views").getAsInt() / 10 : 0);
    }

    private List<JsonObject> byHeat(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt((JsonObject x) -> -heat(x)));
        return out;
    }

    private List<JsonObject> themesNewestFirst() {
        List<JsonObject> out = new ArrayList<>(store.list("themes"));
        out.sort(Comparator.comparing((JsonObject t) -> Posts.str(t, "createTime")).reversed());
        return out;
    }

    private JsonArray tagNames(JsonObject x) {
        JsonArray out = new JsonArray();
        for (JsonElement id : x.getAsJsonArray("tagIds")) {
            JsonObject t = store.find("tags", "id", id.getAsString());
            if (t != null) out.add(t.get("name"));
        }
        return out;
    }

    private static String ingredientName(String s) {
        return s.contains(" ") ? s.substring(0, s.lastIndexOf(' ')) : s;
    }

    private String h5(String page, String id) {
        return store.origin() + "/h5/#/" + page + "?id=" + id;
    }

    /** A recipe as ReciptRecommendList (lists of recipes). */
    JsonObject card(JsonObject x, String viewer) {
        String id = Posts.str(x, "id");
        JsonObject author = new JsonObject();
        Posts.author(store, author, Posts.str(x, "authorAid"));
        JsonObject o = new JsonObject();
        o.addProperty("artid", id);
        o.addProperty("artId", id);
        o.add("title", x.get("title"));
        String image = store.url(Posts.str(x, "image"));
        o.addProperty("thumbnail", image);
        o.addProperty("imageUrl", image);
        o.addProperty("image", image);
        o.addProperty("rateCount", String.valueOf(x.has("views") ? x.get("views").getAsInt() : 0));
        o.add("nickName", author.get("nickname"));
        o.add("aid", author.get("aid"));
        o.add("isChef", author.get("isChef"));
        o.addProperty("isPraise", store.marked(PRAISE, id, viewer));
        o.addProperty("praiseNum", store.marks(PRAISE, id));
        o.addProperty("recipeUrl", h5("recipe", id));
        o.addProperty("isInspiration", false);
        o.addProperty("isNew", Posts.str(x, "createTime").compareTo(java.time.LocalDateTime.now().minusDays(7).toString().replace('T', ' ')) > 0);
        o.addProperty("gaIndex", 0);
        o.addProperty("queryId", "");
        o.addProperty("isAd", 0);
        o.addProperty("adTitle", "");
        o.addProperty("imageIcon", "");
        o.addProperty("minProgramId", "");
        o.addProperty("linkType", 41);
        o.addProperty("link", id);
        return o;
    }

    /** A recipe as RelatedRecipes (the recipes of a theme). */
    private JsonObject related(JsonObject x, String viewer) {
        JsonObject card = card(x, viewer);
        JsonObject author = new JsonObject();
        Posts.author(store, author, Posts.str(x, "authorAid"));
        JsonObject o = new JsonObject();
        o.add("artid", card.get("artid"));
        o.add("recipeId", card.get("artId"));
        o.add("title", card.get("title"));
        o.add("thumbnail", card.get("thumbnail"));
        o.addProperty("desc", Posts.str(x, "intro"));
        o.add("rateCount", card.get("rateCount"));
        o.add("recipeUrl", card.get("recipeUrl"));
        o.add("isNew", card.get("isNew"));
        o.add("isChef", card.get("isChef"));
        o.add("tagList", tagNames(x));
        o.addProperty("isLogin", viewer != null);
        o.addProperty("isFavorite", store.marked(FAVORITE, Posts.str(x, "id"), viewer));
        o.add("isPraise", card.get("isPraise"));
        o.add("praiseCount", card.get("praiseNum"));
        o.addProperty("isShow", false);
        o.addProperty("isFirst", false);
        o.add("aid", author.get("aid"));
        o.add("nickname", author.get("nickname"));
        o.add("avatar", author.get("avatar"));
        o.addProperty("badgeName", "");
        o.addProperty("badgeTitle", "");
        o.addProperty("henan", "");
        return o;
    }

    /** A theme as ReciptThemeList. */
    private JsonObject themeCard(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("themeId"));
        o.add("themeId", t.get("themeId"));
        o.add("artId", t.get("themeId"));
        o.add("title", t.get("title"));
        o.add("desc", t.get("desc"));
        o.addProperty("image", store.url(Posts.str(t, "image")));
        o.addProperty("img", store.url(Posts.str(t, "image")));
        o.addProperty("link", h5("themeDetail", Posts.str(t, "themeId")));
        o.add("readNum", t.get("readNum"));
        o.addProperty("queryId", "");
        boolean inspiration = t.has("inspiration") && t.get("inspiration").getAsBoolean();
        o.addProperty("isInspiration", inspiration);
        o.addProperty("type", inspiration ? "2" : "1");
        o.addProperty("isFirst", false);
        return o;
    }
}
