/*
 * Carries a person's aid, username, avatar, gradeImage, chuzhi, city and rstName, together with a
 * topicId, productId, title, content and a num count; every field is read-only.
 */
package com.evvotia.cheftalk.resp;

public class RenqiTask {

    private String aid;
    private String username;
    private String avatar;
    private String gradeImage;
    private int chuzhi;
    private String city;
    private String rstName;
    /**
     * topicId and productId are longs, so ids beyond the int range are kept, and an unset id reads
     * as 0, not null.
     */
    private long topicId;
    private long productId;
    private String title;
    private String content;
    private int num;

    public String getAid() {
        return aid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public int getChuzhi() {
        return chuzhi;
    }

    public String getCity() {
        return city;
    }

    public String getRstName() {
        return rstName;
    }

    public long getTopicId() {
        return topicId;
    }

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }
}
