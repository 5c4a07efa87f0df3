/*
 * Wraps a single MemberInfo, read-only and null until set.
 */
package com.evvotia.cheftalk.resp;

/**
 * Reply of the phone login: the member who signed in.
 */
public class LoginResponse {

    private MemberInfo member;

    public MemberInfo getMember() {
        return member;
    }
}
