package com.evvotia.cheftalk.bean;

//跳转的目标 id 与类型
public class JumpBean {
    /**
     * targetId stays null and type stays zero until assigned.
     */
    public String targetId;
    public int type;
}
