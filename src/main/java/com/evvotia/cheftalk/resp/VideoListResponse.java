/*
 * Wraps one page's list of VideoList items. Each item exposes display fields and two derived
 * values, an orientation flag and a View visibility for the chef badge, so a layout can bind them
 * directly.
 */
package com.evvotia.cheftalk.resp;

import android.view.View;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoListResponse {

    private List<VideoList> videoList;

    public List<VideoList> getVideoList() {
        return videoList;
    }

    /**
     * A video of the list. type 1 is a video, type 2 a post (id is then its topic id). queryId is
     * the search id the impression events carry; isFirst marks an item whose impression was sent.
     */
    public static class VideoList {

        /**
         * id, type, queryId and isFirst are public fields without accessors, so they are written
         * and read directly.
         */
        public String id;
        public int type;
        public String queryId;
        public boolean isFirst;
        private String videoId;
        private String title;
        private String videoUrl;
        private String videoImage;
        private String createTime;
        private Integer width;
        private Integer height;
        private Integer isChef;

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        // 1 for a landscape video (wider than high), else 0; a missing size counts as 0
        public int getFullStatus() {
            int w = width == null ? 0 : width;
            int h = height == null ? 0 : height;
            // For example, width 1920 and height 1080 give 1, while equal sizes such as 720 by 720
            // give 0, because the comparison is strict.
            return w > h ? 1 : 0;
        }

        // The chef badge shows when isChef is above 0
        public int isChefVisible() {
            // The null check runs first, so a missing isChef never unboxes; isChef 1 gives
            // VISIBLE, while 0 or null gives GONE.
            return isChef != null && isChef > 0 ? View.VISIBLE : View.GONE;
        }
    }
}
