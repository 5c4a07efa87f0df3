/*
 * Serializable holder for grade and chuzhi values: yearly and baoji chuzhi counts, a flag for
 * whether the top grade is reached, and the next grade's name, chuzhi text and next time. Every
 * member is a plain getter/setter pair with no logic between them.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of an instance needs nothing else
 * to be serializable.
 */
public class Baoji implements Serializable {
    private int yearChuzhi;
    private boolean maxGrade;
    private String nextGradeName;
    /**
     * Stored as a String, unlike the int chuzhi counts, so callers must parse it if they need a
     * number.
     */
    private String nextGradeChuzhi;
    //下一个领取时间
    private String nextTime;
    private int baojiChuzhi;


    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public int getBaojiChuzhi() {
        return baojiChuzhi;
    }

    public void setBaojiChuzhi(int baojiChuzhi) {
        this.baojiChuzhi = baojiChuzhi;
    }

    public int getYearChuzhi() {
        return yearChuzhi;
    }

    public void setYearChuzhi(int yearChuzhi) {
        this.yearChuzhi = yearChuzhi;
    }

    public boolean isMaxGrade() {
        return maxGrade;
    }

    /**
     * Nothing here clears or checks the next-grade fields when this flag changes, so callers keep
     * them consistent.
     */
    public void setMaxGrade(boolean maxGrade) {
        this.maxGrade = maxGrade;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public String getNextGradeChuzhi() {
        return nextGradeChuzhi;
    }

    public void setNextGradeChuzhi(String nextGradeChuzhi) {
        this.nextGradeChuzhi = nextGradeChuzhi;
    }
}
