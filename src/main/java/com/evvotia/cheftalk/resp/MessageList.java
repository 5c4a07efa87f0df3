package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

/**
 * One entry of a message feed, carrying the message itself (content, title, images, link), the
 * item it refers to (messageRefer fields), a reply (reply fields) and two profile sets, unprefixed
 * and send-prefixed. It is a plain data holder. Its only logic is that several display-text
 * getters pass their field through StringUtil.getEmptyStr, while ids, link data, images and other
 * strings are returned raw and may be null. Counters and flags are primitives, so an unset one
 * reads as 0 or false rather than null.
 */
public class MessageList {

    private String aid;
    private String artId;
    private String avatar;
    /**
     * createdt (long) and createdTime (String) are independent fields; neither is derived from the
     * other here, so setting one leaves the other unchanged.
     */
    private long createdt;
    private String images;
    private int isOfficial;
    private String link;
    private int linkType;
    private String messageContent;
    private int messageContentId;
    private String messageRefer;
    private long messageReferId;
    /**
     * messageReferType and messageReferTypes are two distinct ints with their own accessors; code
     * must read the one the payload fills.
     */
    private int messageReferType;
    private int messageReferTypes;
    private String minProgramId;
    private String nickname;
    private String recipeUrl;
    private String sendAid;
    private int type;
    private String levelImg;
    private String identifyChefImg;
    private String createdTime;
    private String sendNickname;
    private String sendLevelImg;
    private String sendIdentifyChefImg;
    private String sendAvatar;
    private String messageReferImg;
    private String messageReferContent;
    private boolean isFollow;
    private boolean isValid;
    private int commentReply;
    private int id;
    /**
     * replayId and replyId are both long fields with separate accessors; writing one never changes
     * the other.
     */
    private long replayId;
    private String replyContent;
    private String replyTitle;
    private long replyId;

    private int isRead;

    public String getMinProgramId() {
        return minProgramId;
    }

    public void setMinProgramId(String minProgramId) {
        this.minProgramId = minProgramId;
    }

    /**
     * Passes the field through StringUtil.getEmptyStr; the replyContent and replyTitle getters
     * below return their fields raw.
     */
    public String getReplyImg() {
        return StringUtil.getEmptyStr(replyImg);
    }

    public void setReplyImg(String replyImg) {
        this.replyImg = replyImg;
    }

    private String replyImg;
    private String messageTitle;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getArtId() {
        return artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreatedt() {
        return createdt;
    }

    public void setCreatedt(long createdt) {
        this.createdt = createdt;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the raw int despite the is-prefix, so compare it with a value rather than treat it
     * as a boolean. The setter drops the prefix while the field keeps it, so Gson's default field
     * naming would use isOfficial as the key.
     */
    public int isOfficial() {
        return isOfficial;
    }

    public void setOfficial(int official) {
        isOfficial = official;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    /**
     * Like the other wrapped text getters, returns StringUtil.getEmptyStr(messageContent) rather
     * than the field itself, so a change to that helper changes what every such getter yields.
     */
    public String getMessageContent() {
        return StringUtil.getEmptyStr(messageContent);
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getMessageContentId() {
        return messageContentId;
    }

    public void setMessageContentId(int messageContentId) {
        this.messageContentId = messageContentId;
    }

    public String getMessageRefer() {
        return StringUtil.getEmptyStr(messageRefer);
    }

    public void setMessageRefer(String messageRefer) {
        this.messageRefer = messageRefer;
    }

    public long getMessageReferId() {
        return messageReferId;
    }

    public void setMessageReferId(long messageReferId) {
        this.messageReferId = messageReferId;
    }

    public int getMessageReferType() {
        return messageReferType;
    }

    public void setMessageReferType(int messageReferType) {
        this.messageReferType = messageReferType;
    }

    public String getMessageTitle() {
        return StringUtil.getEmptyStr(messageTitle);
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getNickname() {
        return StringUtil.getEmptyStr(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * recipeUrl, link and images are returned raw and are null when never set.
     */
    public String getRecipeUrl() {
        return recipeUrl;
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    /**
     * The send-prefixed fields form a second profile set beside aid, nickname, avatar, levelImg
     * and identifyChefImg. Only the send-prefixed image and name getters and the nickname getter
     * go through StringUtil.getEmptyStr, while avatar, levelImg and identifyChefImg come back raw.
     */
    public String getSendAid() {
        return sendAid;
    }

    public void setSendAid(String sendAid) {
        this.sendAid = sendAid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getIdentifyChefImg() {
        return identifyChefImg;
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    public String getCreatedTime() {
        return StringUtil.getEmptyStr(createdTime);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getSendNickname() {
        return StringUtil.getEmptyStr(sendNickname);
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public String getSendLevelImg() {
        return StringUtil.getEmptyStr(sendLevelImg);
    }

    public void setSendLevelImg(String sendLevelImg) {
        this.sendLevelImg = sendLevelImg;
    }

    public String getSendIdentifyChefImg() {
        return StringUtil.getEmptyStr(sendIdentifyChefImg);
    }

    public void setSendIdentifyChefImg(String sendIdentifyChefImg) {
        this.sendIdentifyChefImg = sendIdentifyChefImg;
    }

    public String getSendAvatar() {
        return StringUtil.getEmptyStr(sendAvatar);
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public int getMessageReferTypes() {
        return messageReferTypes;
    }

    public void setMessageReferTypes(int messageReferTypes) {
        this.messageReferTypes = messageReferTypes;
    }

    public String getMessageReferImg() {
        return StringUtil.getEmptyStr(messageReferImg);
    }

    public void setMessageReferImg(String messageReferImg) {
        this.messageReferImg = messageReferImg;
    }

    public String getMessageReferContent() {
        return StringUtil.getEmptyStr(messageReferContent);
    }

    public void setMessageReferContent(String messageReferContent) {
        this.messageReferContent = messageReferContent;
    }

    /**
     * These boolean accessors follow the JavaBeans is/set pattern over is-prefixed fields, so bean
     * tools see a property named follow, while the field, and any field-based mapper, use
     * isFollow.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public int getCommentReply() {
        return commentReply;
    }

    public void setCommentReply(int commentReply) {
        this.commentReply = commentReply;
    }

    /**
     * id is an int while messageReferId, replayId and replyId are long, so values above
     * Integer.MAX_VALUE fit only in the long ids.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getReplayId() {
        return replayId;
    }

    public void setReplayId(long replayId) {
        this.replayId = replayId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTitle() {
        return replyTitle;
    }

    public void setReplyTitle(String replyTitle) {
        this.replyTitle = replyTitle;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    /**
     * isRead is an int, not a boolean, and its accessors keep the is-prefix as
     * getIsRead/setIsRead.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Public mutable flag with no accessors, read and written directly by callers; it starts false
     * on each new instance.
     */
    public boolean isFirst;

    /**
     * Three video-image strings, one each for the message, its referred item and the reply, all
     * returned raw.
     */
    private String messageVideoImage;
    private String messageReferVideoImage;
    private String replyVideoImage;

    public String getMessageVideoImage() {
        return messageVideoImage;
    }

    public void setMessageVideoImage(String messageVideoImage) {
        this.messageVideoImage = messageVideoImage;
    }

    public String getMessageReferVideoImage() {
        return messageReferVideoImage;
    }

    public void setMessageReferVideoImage(String messageReferVideoImage) {
        this.messageReferVideoImage = messageReferVideoImage;
    }

    public String getReplyVideoImage() {
        return replyVideoImage;
    }

    public void setReplyVideoImage(String replyVideoImage) {
        this.replyVideoImage = replyVideoImage;
    }

    /**
     * Primitive flag, so an entry that never sets it reads as not shielded; its accessors use the
     * same is/set naming as isFollow.
     */
    private boolean isShield;

    public boolean isShield() {
        return isShield;
    }

    public void setShield(boolean shield) {
        isShield = shield;
    }
}
