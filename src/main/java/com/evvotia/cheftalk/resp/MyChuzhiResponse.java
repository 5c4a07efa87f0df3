/*
 * Bundles a Member, a single Grade, a list of Grade and a Baoji, all read-only and null until
 * filled.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class MyChuzhiResponse {

    private Member member;
    private Grade grade;
    private List<Grade> grades;
    private Baoji baoji;

    public Member getMember() {
        return member;
    }

    public Grade getGrade() {
        return grade;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public Baoji getBaoji() {
        return baoji;
    }
}
