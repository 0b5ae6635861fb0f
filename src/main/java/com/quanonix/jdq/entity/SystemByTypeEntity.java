/*
 * Holds one notice entry with title, content and remark text, matching the snake_case keys of the
 * sample in the class comment. Every field has a plain getter and setter, no value is checked, and
 * numeric codes stay ints.
 */
package com.quanonix.jdq.entity;

public class SystemByTypeEntity {
    /**
     * app_type : 1
     * create_time : 2016-02-23 17:57:13
     * app_system_type : 3
     * system_content : 内容
     * remark : 说明
     * id : 1
     * system_rid : 1
     * system_title : 通告标题
     * is_delete : -1
     */

    private int app_type;
    /**
     * Stored as text in the sample's date-time form, so ordering by time needs parsing first.
     */
    private String create_time;
    private int app_system_type;
    private String system_content;
    private String remark;
    private int id;
    /**
     * A separate int from id; the sample gives both the value 1, so the two are easy to confuse
     * when reading records.
     */
    private int system_rid;
    private String system_title;
    /**
     * Accepts any int; the sample holds -1, and no range is enforced here.
     */
    private int is_delete;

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

    public String getSystem_content() {
        return system_content;
    }

    public void setSystem_content(String system_content) {
        this.system_content = system_content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSystem_rid() {
        return system_rid;
    }

    public void setSystem_rid(int system_rid) {
        this.system_rid = system_rid;
    }

    public String getSystem_title() {
        return system_title;
    }

    public void setSystem_title(String system_title) {
        this.system_title = system_title;
    }

    /**
     * Returns the raw code unchanged, with no conversion to a boolean.
     */
    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
