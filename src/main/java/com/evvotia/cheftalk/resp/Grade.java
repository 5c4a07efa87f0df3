/*
 * Describes a member level: its id, code, name, medal image, link, a score, the prizes it grants
 * and the group to join, all read-only. The nested AddQRcode is itself Serializable, because a
 * Serializable Grade holding a field whose class is not Serializable would fail when written out
 * with Java serialization.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;
import java.util.List;

/**
 * A member level with its prizes; use is true once the level prize was taken.
 */
public class Grade implements Serializable {

    private int gradeId;
    private String code;
    private String name;
    private String medalImg;
    private String contentLink;
    private int score;
    private boolean use;
    /**
     * Has no default list, so it stays null unless set; callers that iterate it must check.
     */
    private List<PrizesItem> prizes;
    private AddQRcode addQRcode;

    /**
     * The group to join at this level: group id (name) and its QR code image.
     */
    public static class AddQRcode implements Serializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public String getContentLink() {
        return contentLink;
    }

    public int getScore() {
        return score;
    }

    public boolean isUse() {
        return use;
    }

    public List<PrizesItem> getPrizes() {
        return prizes;
    }

    public AddQRcode getAddQRcode() {
        return addQRcode;
    }
}
