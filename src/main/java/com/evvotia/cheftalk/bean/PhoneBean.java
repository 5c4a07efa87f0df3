/*
 * sign, phoneNumber, linkType, link and minProgramId have only getters and can be set only by
 * reflection-based parsing, while name and audioFileData have only setters, so they can be written
 * but never read back through this class.
 */
package com.evvotia.cheftalk.bean;

/**
 * A message from the web page to the app, signed with sign.
 */
public class PhoneBean {

    private String sign;
    private String phoneNumber;
    private int linkType;
    private String link;
    private String minProgramId;
    private String name;
    private String audioFileData;

    public String getSign() {
        return sign;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getMinProgramId() {
        return minProgramId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAudioFileData(String audioFileData) {
        this.audioFileData = audioFileData;
    }
}
