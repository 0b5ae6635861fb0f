package com.quanonix.jdq.entity;

/**
 * Reply of registerOrLogin; both values are stored in MMKV (MEMBER_ID, PHONE).
 */
public class LoginDataEntity {
    private String memberId;
    private String phone;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
