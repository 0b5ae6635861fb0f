/*
 * Holds one product entry in the shape of the sample in the class comment, with plain getters and
 * setters and no checks or conversion. Several numbers from the sample are stored here as Strings.
 */
package com.quanonix.jdq.entity;

public class SellEmptyEntity {


    /**
     * is_down : 0
     * rate : 0.2%/天
     * soldOut : 0
     * lower_limit_stage : 3
     * upper_limit_amount : 50000
     * lower_limit_amount : 1000
     * upper_limit_stage : 24
     * id : 75
     * isDetailPage : 0
     */

    private int is_down;
    /**
     * url, name and logo are not in the sample and stay null until they are set.
     */
    private String url;
    private String rate;
    /**
     * soldOut is a String while is_down is an int, so code that tests it must compare against the
     * text "0", not the number 0.
     */
    private String soldOut;
    private String name;
    /**
     * Limits are Strings such as "3" and "24" in the sample. As text "24" sorts before "3", which
     * is the reverse of their numeric order, so parse them before comparing.
     */
    private String lower_limit_stage;
    private String upper_limit_amount;
    private String lower_limit_amount;
    private String upper_limit_stage;
    private String logo;
    private int id;
    /**
     * Named in camelCase like soldOut, unlike the snake_case fields, so a parser that matches by
     * name needs the JSON key spelled the same way.
     */
    private int isDetailPage;

    public int getIsDetailPage() {
        return isDetailPage;
    }

    public void setIsDetailPage(int isDetailPage) {
        this.isDetailPage = isDetailPage;
    }
    public int getIs_down() {
        return is_down;
    }

    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    public String getUpper_limit_amount() {
        return upper_limit_amount;
    }

    public void setUpper_limit_amount(String upper_limit_amount) {
        this.upper_limit_amount = upper_limit_amount;
    }
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUpper_limit_stage() {
        return upper_limit_stage;
    }

    public void setUpper_limit_stage(String upper_limit_stage) {
        this.upper_limit_stage = upper_limit_stage;
    }

    public String getLower_limit_amount() {
        return lower_limit_amount;
    }

    public void setLower_limit_amount(String lower_limit_amount) {
        this.lower_limit_amount = lower_limit_amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLower_limit_stage() {
        return lower_limit_stage;
    }

    public void setLower_limit_stage(String lower_limit_stage) {
        this.lower_limit_stage = lower_limit_stage;
    }

    public String getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(String soldOut) {
        this.soldOut = soldOut;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
