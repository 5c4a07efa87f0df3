/*
 * Plain public fields; linkType reads 0 and link null when left unset.
 */
package com.evvotia.cheftalk.bean;

/**
 * Where an activity poster leads: linkType and link as JumpUtil.judgeJump takes them.
 */
public class ActivityBean {

    public int linkType;
    public String link;
}
