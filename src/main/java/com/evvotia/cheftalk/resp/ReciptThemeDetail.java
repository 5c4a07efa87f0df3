/*
 * Holds a theme's image, title, description and link as strings read through
 * StringUtil.getEmptyStr, plus three lists returned exactly as stored, so recipes, content and
 * video read null until they are set. Each content entry is a RecipeThemeContent, a nested class
 * whose four string fields are read the same way through StringUtil.getEmptyStr.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class ReciptThemeDetail {

    private String image;
    private String title;  // 主題標題
    private String desc;  // 主題描述
    /**
     * The list getters hand out the stored list itself, so any edit a caller makes to it changes
     * this object.
     */
    private List<RelatedRecipes> recipes;
    private String themeLink;
    private List<RecipeThemeContent> content;
    private List<String> video;

    public String getImage() {
        return StringUtil.getEmptyStr(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return StringUtil.getEmptyStr(desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<RelatedRecipes> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<RelatedRecipes> recipes) {
        this.recipes = recipes;
    }

    public String getThemeLink() {
        return StringUtil.getEmptyStr(themeLink);
    }

    public void setThemeLink(String themeLink) {
        this.themeLink = themeLink;
    }

    public List<RecipeThemeContent> getContent() {
        return content;
    }

    public void setContent(List<RecipeThemeContent> content) {
        this.content = content;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    /**
     * This class is not static, so every instance is tied to an enclosing ReciptThemeDetail, must
     * be built with an expression such as detail.new RecipeThemeContent(), and keeps a hidden
     * reference to that outer object.
     */
    public class RecipeThemeContent {
        private String resContent;
        private String resLinkUrl;
        private String resDesc;
        private String resType;

        public String getResContent() {
            return StringUtil.getEmptyStr(resContent);
        }

        public void setResContent(String resContent) {
            this.resContent = resContent;
        }

        public String getResLinkUrl() {
            return StringUtil.getEmptyStr(resLinkUrl);
        }

        public void setResLinkUrl(String resLinkUrl) {
            this.resLinkUrl = resLinkUrl;
        }

        public String getResDesc() {
            return StringUtil.getEmptyStr(resDesc);
        }

        public void setResDesc(String resDesc) {
            this.resDesc = resDesc;
        }

        public String getResType() {
            return StringUtil.getEmptyStr(resType);
        }

        public void setResType(String resType) {
            this.resType = resType;
        }
    }
}
