/*
 * Holds one feedback record and its reply fields, matching the snake_case keys of the sample in
 * the class comment. Every field has a plain getter and setter, and no value is checked.
 */
package com.quanonix.jdq.entity;

public class FeedbackInfoEntity {
    /**
     * member_id : 1456170768755
     * app_type : 1
     * create_time : 2016-02-23 17:59:28
     * app_system_type : 3
     * id : 1
     * reply_create_time : null
     * reply_content :
     * content : 内容
     * cell_phone : 手机
     */

    private long member_id;
    private int app_type;
    /**
     * Stored as text in the sample's date-time form, so sorting or arithmetic needs parsing first.
     */
    private String create_time;
    private int app_system_type;
    private int id;
    /**
     * The sample has null here and an empty reply_content, so code that reads the reply should
     * treat both null and empty as no reply.
     */
    private String reply_create_time;
    private String reply_content;
    private String content;
    /**
     * Free text; no format is checked.
     */
    private String cell_phone;

    /**
     * The field is a long because sample ids such as 1456170768755 are larger than the int maximum
     * of 2147483647.
     */
    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getApp_system_type() {
        return app_system_type;
    }

    public void setApp_system_type(int app_system_type) {
        this.app_system_type = app_system_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReply_create_time() {
        return reply_create_time;
    }

    public void setReply_create_time(String reply_create_time) {
        this.reply_create_time = reply_create_time;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }
}
