/*
 * A map-shaped request body. The constructor copies every entry of ZR.getDataMap into this map,
 * and each setter adds or replaces one key.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.util.ZR;

import java.util.HashMap;
import java.util.List;

/**
 * Body of a video product publish or draft save. The endpoints take a map, so this is the signed
 * map of ZR.getDataMap with one entry per setter.
 */
public class PublishProductRequest extends HashMap<String, Object> {

    public PublishProductRequest() {
        // The base entries go in first, so a later setter that uses the same key would overwrite
        // them.
        putAll(ZR.getDataMap());
    }

    /**
     * Because this is a HashMap, setting a key twice keeps the last value, and a null argument is
     * stored as a null value under its key.
     */
    public void setTitle(String title) {
        put("title", title);
    }

    public void setIntroduce(String introduce) {
        put("introduce", introduce);
    }

    public void setProductType(Long productType) {
        put("productType", productType);
    }

    public void setTopics(List<Topic> topics) {
        put("topics", topics);
    }

    public void setDraftId(String draftId) {
        put("draftId", draftId);
    }

    public void setVideoId(String videoId) {
        put("videoId", videoId);
    }

    public void setVideoUrl(String videoUrl) {
        put("videoUrl", videoUrl);
    }

    public void setProductImage(List<String> productImage) {
        put("productImage", productImage);
    }

    public void setMusicId(String musicId) {
        put("musicId", musicId);
    }
}
