/*
 * Holds one product record in the shape of the sample in the class comment, with field names
 * matching its snake_case keys. Each field has a plain getter and setter, and no value is checked
 * or converted.
 */
package com.quanonix.jdq.entity;

/**
 * {
 * "settling_accounts": 3,
 * "star": 5,
 * "create_time": "2016-02-01 16:46:58",
 * "lower_limit_amount": "10000",
 * "description": null,
 * "fast_lending_time": "半小时",
 * "auditing": "3小时",
 * "upper_limit_amount": "100000",
 * "is_deleted": -1,
 * "rate": "0.38%-2%/天",
 * "upper_limit_stage": "48",
 * "logo": "56b8ea90603db3c1022f6a68.png",
 * "id": 90,
 * "order_num": 5,
 * "on_sale": 1,
 * "_id": "56b8ead2603db3c1022f6a6a",
 * "lower_limit_stage": "3"
 * },
 */
public class ScanRecordEntity {
    private int settling_accounts;
    private int star;
    private String create_time;
    /**
     * Amounts are Strings, so comparing them needs parsing. As text "9" sorts after "10000", which
     * is the reverse of their numeric order.
     */
    private String lower_limit_amount;
    /**
     * Declared as Object so that any JSON value fits. The sample holds null, and readers must
     * check the runtime type before using the value.
     */
    private Object description;
    /**
     * These two hold free-text durations in the sample, not numbers, so they cannot be compared or
     * added without parsing.
     */
    private String fast_lending_time;
    private String auditing;
    private String customer_service;
    private String url;
    private String upper_limit_amount;
    /**
     * Stored as a plain int; the sample holds -1, and this class sets no limit on the range.
     */
    private int is_deleted;
    /**
     * Holds a text range in the sample, 0.38%-2% followed by a unit suffix, not a single number.
     */
    private String rate;
    /**
     * Stage limits are Strings such as "3" and "48" in the sample, so they need the same parsing
     * as the amounts before any comparison.
     */
    private String upper_limit_stage;
    private String name;
    /**
     * The sample holds a bare file name with an extension, so on its own it is not a complete
     * address.
     */
    private String logo;
    private int id;
    /**
     * Kept as an int; nothing in this class sorts records by it.
     */
    private int order_num;
    private int on_sale;
    private String lower_limit_stage;
    private String slogan;

    public int getSettling_accounts() {
        return settling_accounts;
    }

    public void setSettling_accounts(int settling_accounts) {
        this.settling_accounts = settling_accounts;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLower_limit_amount() {
        return lower_limit_amount;
    }

    public void setLower_limit_amount(String lower_limit_amount) {
        this.lower_limit_amount = lower_limit_amount;
    }

    /**
     * Returns the raw Object unchanged, which may be null as in the sample.
     */
    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getFast_lending_time() {
        return fast_lending_time;
    }

    public void setFast_lending_time(String fast_lending_time) {
        this.fast_lending_time = fast_lending_time;
    }

    public String getAuditing() {
        return auditing;
    }

    public void setAuditing(String auditing) {
        this.auditing = auditing;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpper_limit_amount() {
        return upper_limit_amount;
    }

    public void setUpper_limit_amount(String upper_limit_amount) {
        this.upper_limit_amount = upper_limit_amount;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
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

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getLower_limit_stage() {
        return lower_limit_stage;
    }

    public void setLower_limit_stage(String lower_limit_stage) {
        this.lower_limit_stage = lower_limit_stage;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getOn_sale() {
        return on_sale;
    }

    /**
     * Accepts any int; the sample uses 1, and nothing here limits the value to 0 or 1.
     */
    public void setOn_sale(int on_sale) {
        this.on_sale = on_sale;
    }
}
