// Stand-in for the JShare SDK (not served by any Maven registry): what one share carries.
// The app sets the share type as a number (2 image, 3 web page, 10 mini program).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

import java.util.HashMap;

public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imagePath;
    private Bitmap imageData;
    private String miniProgramUserName;
    private String miniProgramPath;
    private int miniProgramType;
    private Bitmap miniProgramImageData;
    private boolean miniProgramWithShareTicket;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        this.miniProgramUserName = miniProgramUserName;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setMiniProgramImageData(Bitmap miniProgramImageData) {
        this.miniProgramImageData = miniProgramImageData;
    }

    public void setMiniProgramWithShareTicket(boolean miniProgramWithShareTicket) {
        this.miniProgramWithShareTicket = miniProgramWithShareTicket;
    }

    /** The values that were set, keyed by their setter names; unset ones are left out. */
    HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        putIfSet(map, "title", title);
        putIfSet(map, "text", text);
        putIfSet(map, "url", url);
        putIfSet(map, "imagePath", imagePath);
        putIfSet(map, "imageData", imageData);
        putIfSet(map, "miniProgramUserName", miniProgramUserName);
        putIfSet(map, "miniProgramPath", miniProgramPath);
        if (miniProgramUserName != null) {
            map.put("miniProgramType", miniProgramType);
            map.put("miniProgramWithShareTicket", miniProgramWithShareTicket);
        }
        putIfSet(map, "miniProgramImageData", miniProgramImageData);
        return map;
    }

    private static void putIfSet(HashMap<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
