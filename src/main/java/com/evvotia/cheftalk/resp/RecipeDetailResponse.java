/*
 * Holds the detail of one recipe as decoded from JSON: text, images, counters, flags, author data,
 * ingredient lists, steps, tags, comments and related recipes. Most String getters pass their
 * field through StringUtil.getEmptyStr, while list getters and a few String getters return the
 * field as stored. Steps arrive under the JSON key steps as untyped entries in compatibleSteps. On
 * first non-empty use, getCheckSteps turns them into RecipeStep objects and keeps the result in
 * checkSteps. Nested types model ingredients (Ingr), sauce groups (SauceIngr), extension entries
 * (Extend) and the chef block (ChefInfoBean), and Ingr.sauce and otherRecs hold further
 * RecipeDetailResponse objects.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeDetailResponse implements Serializable {
    private String aid;
    /**
     * Gson uses the field name, so the JSON key is isPraise even though the accessors are
     * isPraise() and setPraise(); the same holds for isFavorite and isFollow.
     */
    private boolean isPraise;
    /**
     * Boxed Long, so a missing id stays null instead of becoming 0; unboxing it while null throws
     * NullPointerException.
     */
    public Long id;
    private String title;
    private String artId;
    private String desc;
    private String bannerImg;
    private String foodImg;

    private String images;
    private List<RelatedInspiration> relatedInspiration;

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public List<RelatedInspiration> getRelatedInspiration() {
        return relatedInspiration;
    }

    public void setRelatedInspiration(List<RelatedInspiration> relatedInspiration) {
        this.relatedInspiration = relatedInspiration;
    }

    /**
     * Returns the raw decoded steps: each entry is whatever Gson produced for an untyped value,
     * such as a String for a JSON string or a map for a JSON object; getCheckSteps is the typed
     * view.
     */
    public List<Object> getCompatibleSteps() {
        return compatibleSteps;
    }

    public void setCompatibleSteps(List<Object> compatibleSteps) {
        this.compatibleSteps = compatibleSteps;
    }

    /**
     * The JSON key steps maps here; the element type is Object so that both plain-string entries
     * and step-object entries decode into the same list.
     */
    @SerializedName("steps")
    private List<Object> compatibleSteps;

    private String rstName;//餐厅名称
    private String occupationName;//职业名称

    /**
     * Returned as stored, as is occupationName; the chef block carries its own pair of these
     * fields in ChefInfoBean.
     */
    public String getRstName() {
        return rstName;
    }

    public void setRstName(String rstName) {
        this.rstName = rstName;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    /**
     * Returned as stored, without the StringUtil.getEmptyStr pass that title, desc and the image
     * getters apply; getHighImg behaves the same way.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFoodImg() {
        return StringUtil.getEmptyStr(foodImg);
    }

    public void setFoodImg(String foodImg) {
        this.foodImg = foodImg;
    }

    public String getBannerImg() {
        return StringUtil.getEmptyStr(bannerImg);
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getHighImg() {
        return highImg;
    }

    public void setHighImg(String highImg) {
        this.highImg = highImg;
    }

    private String highImg;
    public String getDesc() {
        return StringUtil.getEmptyStr(desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Primitive counter: with no key in the JSON it keeps its default 0, and the same holds for
     * rateCount, viewCount and praiseCount.
     */
    private int commentNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    private int rateCount;

    private int viewCount;


    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    private boolean isFavorite;
    private List<RelatedRecipes> relatedRecipes;
    private List<String> points;

    public List<RelatedRecipes> getRelatedRecipes() {
        return relatedRecipes;
    }

    public void setRelatedRecipes(List<RelatedRecipes> relatedRecipes) {
        this.relatedRecipes = relatedRecipes;
    }

    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }

    /**
     * Builds the typed step list. A non-empty cached checkSteps is returned at once; otherwise
     * each raw entry becomes a RecipeStep, string entries by wrapping the text and other entries
     * by a JSON round trip. For raw steps ["Boil water", {...}] the result holds two steps, the
     * first with step text "Boil water". Entries that fail to parse are dropped, so the result can
     * be shorter than the raw list.
     */
    public List<RecipeStep> getCheckSteps() {
        // An empty cached list counts as not built, so an empty value from setCheckSteps never
        // blocks a rebuild.
        if (checkSteps != null && checkSteps.size() > 0)
            return checkSteps;
        List<RecipeStep> list = new ArrayList<>();
        List<Object> instsep = getCompatibleSteps();
        if (instsep != null) {
            if (instsep.size() > 0) {
                // One Gson instance serves every entry of this call.
                Gson gson = new Gson();
                // steps may arrive as plain strings or as step objects
                for (Object item : instsep) {
                    // A bare string carries only the step text, so only the step field is set.
                    if (item instanceof String) {
                        RecipeStep res = new RecipeStep();
                        res.setStep(item.toString());
                        list.add(res);
                    } else {
                        try {
                            // Non-string entries are serialized back to JSON and parsed as
                            // RecipeStep, so the entry's keys are matched against RecipeStep's own
                            // field names.
                            list.add(gson.fromJson(gson.toJson(item), RecipeStep.class));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Cached only when raw steps exist. Later calls return this same list object and
                // do not see later changes to compatibleSteps, unless every entry failed and the
                // cached list is empty.
                setCheckSteps(list);
            }
        }
        // With null or empty raw steps a fresh empty list is returned and nothing is cached, so
        // edits to it are lost on the next call.
        return list;
    }

    /**
     * A non-empty list set here wins over the raw steps; null or an empty list makes the next
     * getCheckSteps rebuild from compatibleSteps.
     */
    public void setCheckSteps(List<RecipeStep> checkSteps) {
        this.checkSteps = checkSteps;
    }

    /**
     * Not transient, so Gson also reads and writes it under the key checkSteps; a non-empty value
     * from JSON bypasses the conversion.
     */
    private List<RecipeStep> checkSteps;

    public List<Ingr> getMainIngr() {
        return mainIngr;
    }

    public void setMainIngr(List<Ingr> mainIngr) {
        this.mainIngr = mainIngr;
    }

    public List<Ingr> getAssistIngr() {
        return assistIngr;
    }

    public void setAssistIngr(List<Ingr> assistIngr) {
        this.assistIngr = assistIngr;
    }

    public List<Ingr> getSeasonIngr() {
        return seasonIngr;
    }

    public void setSeasonIngr(List<Ingr> seasonIngr) {
        this.seasonIngr = seasonIngr;
    }

    public List<Ingr> getScatteredIngr() {
        return scatteredIngr;
    }

    public void setScatteredIngr(List<Ingr> scatteredIngr) {
        this.scatteredIngr = scatteredIngr;
    }

    public List<Ingr> getPickleIngr() {
        return pickleIngr;
    }

    public void setPickleIngr(List<Ingr> pickleIngr) {
        this.pickleIngr = pickleIngr;
    }

    public List<Ingr> getSpiceIngr() {
        return spiceIngr;
    }

    public void setSpiceIngr(List<Ingr> spiceIngr) {
        this.spiceIngr = spiceIngr;
    }

    public List<Ingr> getBurdenIngrS() {
        return burdenIngrS;
    }

    public void setBurdenIngrS(List<Ingr> burdenIngrS) {
        this.burdenIngrS = burdenIngrS;
    }

    /**
     * These seven lists and the seven lists ending in S further down are separate fields, each
     * filled from its own JSON key; nothing copies one set into the other.
     */
    private List<Ingr> mainIngr;
    private List<Ingr> assistIngr;
    private List<Ingr> seasonIngr;
    private List<Ingr> scatteredIngr;
    private List<Ingr> pickleIngr;
    private List<Ingr> spiceIngr;
    private List<Ingr> burdenIngrS;
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    private String recipeUrl;

    public String getRecipeUrl() {
        return StringUtil.getEmptyStr(recipeUrl);
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    private List<RecipeCommentResponse> commentsList;

    public List<RecipeCommentResponse> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<RecipeCommentResponse> commentsList) {
        this.commentsList = commentsList;
    }

    private String nickname;

    public String getNickname() {
        return StringUtil.getEmptyStr(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private List<Extend> recipeExtend;

    public List<Extend> getRecipeExtend() {
        return recipeExtend;
    }

    public void setRecipeExtend(List<Extend> recipeExtend) {
        this.recipeExtend = recipeExtend;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    private String leveUrlImg;

    public String getLeveUrlImg() {
        return StringUtil.getEmptyStr(leveUrlImg);
    }

    public void setLeveUrlImg(String leveUrlImg) {
        this.leveUrlImg = leveUrlImg;
    }

    private String userDesc;

    public String getUserDesc() {
        return StringUtil.getEmptyStr(userDesc);
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    private String avatar;

    public String getAvatar() {
        return StringUtil.getEmptyStr(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    private boolean isFollow;

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    private List<String> tagList;

    /**
     * Capitalized field name, so Gson maps it to the JSON key RecipeLink, not recipeLink, even
     * though the accessors are getRecipeLink and setRecipeLink.
     */
    private String RecipeLink;

    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    private String video;

    public String getVideo() {
        return StringUtil.getEmptyStr(video);
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private ChefInfoBean chefInfo;

    public ChefInfoBean getChefInfo() {
        return chefInfo;
    }

    public void setChefInfo(ChefInfoBean chefInfo) {
        this.chefInfo = chefInfo;
    }

    private List<ReciptThemeList> theme;

    public List<ReciptThemeList> getTheme() {
        return theme;
    }

    public void setTheme(List<ReciptThemeList> theme) {
        this.theme = theme;
    }

    public String getRecipeLink() {
        return StringUtil.getEmptyStr(RecipeLink);
    }

    public void setRecipeLink(String recipeLink) {
        RecipeLink = recipeLink;
    }

    public List<Ingr> getItemIngrS() {
        return itemIngrS;
    }

    public void setItemIngrS(List<Ingr> itemIngrS) {
        this.itemIngrS = itemIngrS;
    }

    public List<Ingr> getSpiceIngrS() {
        return spiceIngrS;
    }

    public void setSpiceIngrS(List<Ingr> spiceIngrS) {
        this.spiceIngrS = spiceIngrS;
    }

    public List<Ingr> getMainIngrS() {
        return mainIngrS;
    }

    public void setMainIngrS(List<Ingr> mainIngrS) {
        this.mainIngrS = mainIngrS;
    }

    public List<Ingr> getScatteredIngrS() {
        return scatteredIngrS;
    }

    public void setScatteredIngrS(List<Ingr> scatteredIngrS) {
        this.scatteredIngrS = scatteredIngrS;
    }

    public List<Ingr> getSeasonIngrS() {
        return seasonIngrS;
    }

    public void setSeasonIngrS(List<Ingr> seasonIngrS) {
        this.seasonIngrS = seasonIngrS;
    }

    public List<Ingr> getPickleIngrS() {
        return pickleIngrS;
    }

    public void setPickleIngrS(List<Ingr> pickleIngrS) {
        this.pickleIngrS = pickleIngrS;
    }

    public List<Ingr> getAssistIngrS() {
        return assistIngrS;
    }

    public void setAssistIngrS(List<Ingr> assistIngrS) {
        this.assistIngrS = assistIngrS;
    }

    private List<Ingr> itemIngrS;
    private List<Ingr> spiceIngrS;
    private List<Ingr> mainIngrS;
    private List<Ingr> scatteredIngrS;
    private List<Ingr> seasonIngrS;
    private List<Ingr> pickleIngrS;
    private List<Ingr> assistIngrS;

    /**
     * The initializer only restates the default 0, so the field reads 0 when the key is absent.
     */
    private int orientation = 0;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public List<RecipeDetailResponse> getOtherRecs() {
        return otherRecs;
    }

    public void setOtherRecs(List<RecipeDetailResponse> otherRecs) {
        this.otherRecs = otherRecs;
    }

    /**
     * Each entry is a full recipe of this same type, decoded by the same rules and keeping its own
     * step cache.
     */
    private List<RecipeDetailResponse> otherRecs;

    private List<Ingr> others;

    public List<Ingr> getOthers() {
        return others;
    }

    public void setOthers(List<Ingr> others) {
        this.others = others;
    }

    /**
     * Unlike ChefInfoBean.getIdentifyChefImg, the getter here returns the field as stored.
     */
    private String identifyChefImg;//厨师标识

    public String getIdentifyChefImg() {
        return identifyChefImg;
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    private String levelImg;

    private String levelJiao;//等级角标

    /**
     * 等级角标
     *
     * @return
     */
    public String getLevelJiao() {
        return levelJiao;
    }

    /**
     * 等级角标
     *
     * @param levelJiao
     */
    public void setLevelJiao(String levelJiao) {
        this.levelJiao = levelJiao;
    }

    /**
     * Non-static inner class, so code that builds one directly needs an enclosing instance, as in
     * outer.new Ingr(). It is the element type of every ingredient list here, of SauceIngr items
     * and of others.
     */
    public class Ingr {

        private String std_sku_code;
        /**
         * title and isFirst are public and have no accessors; Gson maps them by name like the
         * private fields.
         */
        public String title;
        public boolean isFirst;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        private String tips;

        public RecipeDetailResponse getSauce() {
            return sauce;
        }

        public void setSauce(RecipeDetailResponse sauce) {
            this.sauce = sauce;
        }

        /**
         * A whole recipe nested inside one ingredient, decoded by the same rules as the outer
         * object.
         */
        private RecipeDetailResponse sauce;
        private String link;

        public boolean isUp() {
            return isUp;
        }

        public void setUp(boolean up) {
            isUp = up;
        }

        /**
         * Starts false and stays false unless the JSON key isUp or setUp changes it.
         */
        private boolean isUp = false;

        public String getName() {
            return StringUtil.getEmptyStr(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return StringUtil.getEmptyStr(link);
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getWeight() {
            return StringUtil.getEmptyStr(weight);
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getStd_sku_code() {
            return StringUtil.getEmptyStr(std_sku_code);
        }

        public void setStd_sku_code(String std_sku_code) {
            this.std_sku_code = std_sku_code;
        }

        /**
         * 名称
         */
        private String name;

        /**
         * 重量
         */
        private String weight;

        /**
         * Plain strings here, unlike the outer steps, which need conversion through getCheckSteps.
         */
        private List<String> steps;

        public List<String> getSteps() {
            return steps;
        }

        public void setSteps(List<String> steps) {
            this.steps = steps;
        }

        private int is_apply;

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        /**
         * Typed long here while the outer artId is a String, so the same key name decodes to
         * different Java types in the two places.
         */
        private long artId;

        public long getArtId() {
            return artId;
        }

        public void setArtId(long artId) {
            this.artId = artId;
        }
    }

    private List<SauceIngr> sauceIngr;

    public List<SauceIngr> getSauceIngr() {
        return sauceIngr;
    }

    public void setSauceIngr(List<SauceIngr> sauceIngr) {
        this.sauceIngr = sauceIngr;
    }

    /**
     * Public fields only, no accessors. Like Ingr it is non-static, so direct construction needs
     * an enclosing instance.
     */
    public class Extend {
        public Long id;
        public String title;
        public String img;
        public int type;
        public boolean isFirst;
        public String artId;
        public String aid;
    }

    public Innovate styleLgly;
    public int styleType;
    public CuisineFeature styleInfo;
    public List<String> styleInfoRes;

    /**
     * Static nested class, so it needs no enclosing recipe. It pairs a sauce title with its Ingr
     * items, and getSauceTitle returns the title as stored.
     */
    public static class SauceIngr {

        private String sauceTitle;

        private List<Ingr> sauceItems;

        public List<Ingr> getSauceItems() {
            return sauceItems;
        }

        public void setSauceItems(List<Ingr> sauceItems) {
            this.sauceItems = sauceItems;
        }

        public void setSauceTitle(String sauceTitle) {
            this.sauceTitle = sauceTitle;
        }

        public String getSauceTitle() {
            return sauceTitle;
        }
    }

    public static class ChefInfoBean {
        public String getRstName() {
            return rstName;
        }

        public void setRstName(String rstName) {
            this.rstName = rstName;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        /**
         * The getters for these two return the field as stored, while the other String getters in
         * this class pass through StringUtil.getEmptyStr.
         */
        private String rstName;//餐厅名称
        private String occupationName;//职业名称

        private String city;
        @SerializedName("nickname")
        private String nicknameX;
        @SerializedName("avatar")
        private String avatarX;
        private String restraunt;
        private String userScore;
        private String userType;
        @SerializedName("leveUrlImg")
        private String leveUrlImgX;
        @SerializedName("aid")
        private String aidX;
        private String levelJiao;
        private String levelImg;
        private String identifyChefImg;

        /**
         * Public with no accessor; it reads 0 when the key is absent.
         */
        public int identity;

        public String getCity() {
            return StringUtil.getEmptyStr(city);
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getNicknameX() {
            return StringUtil.getEmptyStr(nicknameX);
        }

        public void setNicknameX(String nicknameX) {
            this.nicknameX = nicknameX;
        }

        public String getAvatarX() {
            return StringUtil.getEmptyStr(avatarX);
        }

        public void setAvatarX(String avatarX) {
            this.avatarX = avatarX;
        }

        public String getRestraunt() {
            return StringUtil.getEmptyStr(restraunt);
        }

        public void setRestraunt(String restraunt) {
            this.restraunt = restraunt;
        }

        public String getUserScore() {
            return StringUtil.getEmptyStr(userScore);
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }

        public String getUserType() {
            return StringUtil.getEmptyStr(userType);
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getLeveUrlImgX() {
            return StringUtil.getEmptyStr(leveUrlImgX);
        }

        public void setLeveUrlImgX(String leveUrlImgX) {
            this.leveUrlImgX = leveUrlImgX;
        }

        public String getAidX() {
            return StringUtil.getEmptyStr(aidX);
        }

        public void setAidX(String aidX) {
            this.aidX = aidX;
        }

        public String getLevelJiao() {
            return StringUtil.getEmptyStr(levelJiao);
        }

        public void setLevelJiao(String levelJiao) {
            this.levelJiao = levelJiao;
        }

        public String getLevelImg() {
            return StringUtil.getEmptyStr(levelImg);
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getIdentifyChefImg() {
            return StringUtil.getEmptyStr(identifyChefImg);
        }

        public void setIdentifyChefImg(String identifyChefImg) {
            this.identifyChefImg = identifyChefImg;
        }
    }
}
