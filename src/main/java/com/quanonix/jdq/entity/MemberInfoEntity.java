/*
 * Holds one entry of the sample's members array, with every value stored as a String. Gson fills
 * it by field name, except for id, which the annotation maps from the _id key.
 */
package com.quanonix.jdq.entity;

import com.google.gson.annotations.SerializedName;

/**
 * {"members": [
 * {
 * "loan_money": "10",
 * "loan_term": "12",
 * "_id": "56c2aa14603db3c1022f6a78",
 * "member_id": "1454999572363",
 * "has_credit": false,
 * "sesame_seed": 0
 * }
 * ]
 */
public class MemberInfoEntity {
    private String member_id;
    private String loan_money;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHas_credit() {
        return has_credit;
    }

    public void setHas_credit(String has_credit) {
        this.has_credit = has_credit;
    }

    public String getSesame_seed() {
        return sesame_seed;
    }

    public void setSesame_seed(String sesame_seed) {
        this.sesame_seed = sesame_seed;
    }

    private String loan_term;
    /**
     * Gson reads the JSON key _id into this field; without the annotation it would look for a key
     * named id.
     */
    @SerializedName("_id")
    private String id;
    /**
     * The sample has a JSON boolean and a number for these two, which Gson reads into the String
     * fields as text such as "false" and "0".
     */
    private String has_credit;
    private String sesame_seed;
}
