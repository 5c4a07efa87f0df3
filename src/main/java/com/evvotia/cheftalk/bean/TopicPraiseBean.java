/*
 * Holds two integers, a praise count and a praise value, each read and written through plain
 * accessors with no checks.
 */
package com.evvotia.cheftalk.bean;

public class TopicPraiseBean {
    private int praiseNumber;
    private int praise;

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
