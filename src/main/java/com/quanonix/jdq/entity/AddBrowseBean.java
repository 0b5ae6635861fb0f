package com.quanonix.jdq.entity;

/**
 * Reply of addBrowse. id is the browse record, handed to the web page as browse_id.
 */
public class AddBrowseBean {
    private int id;

    public int getId() {
        return id;
    }
}
