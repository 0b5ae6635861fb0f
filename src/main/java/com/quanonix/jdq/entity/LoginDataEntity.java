package com.quanonix.jdq.entity;

/**
 * Reply of registerOrLogin; memberId is stored in MMKV as MEMBER_ID.
 */
public class LoginDataEntity {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
