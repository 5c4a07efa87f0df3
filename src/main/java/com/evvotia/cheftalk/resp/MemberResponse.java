/*
 * Carries four values of a member response (a Member, a menu link string, a NextGrade and the
 * toDaySign flag) as private fields, each read and written only through a plain getter and setter
 * with no checks or conversion.
 */
package com.evvotia.cheftalk.resp;

public class MemberResponse {
    private Member member;
    private String menuLink;
    private NextGrade nextGrade;
    private boolean toDaySign;

    public String getMenuLink() {
        return menuLink;
    }

    public void setMenuLink(String menuLink) {
        this.menuLink = menuLink;
    }

    public boolean isToDaySign() {
        return toDaySign;
    }

    public void setToDaySign(boolean toDaySign) {
        this.toDaySign = toDaySign;
    }

    public NextGrade getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(NextGrade nextGrade) {
        this.nextGrade = nextGrade;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
