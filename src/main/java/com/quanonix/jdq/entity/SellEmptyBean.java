package com.quanonix.jdq.entity;

import java.util.List;

/**
 * One page of products from sellEmpty.
 */
public class SellEmptyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A product row: the fields of SellEmptyEntity plus is_browse (1 opens the product in an
     * external browser when web_control is "0").
     */
    public static class ListBean extends SellEmptyEntity {
        private int is_browse;

        public int getIs_browse() {
            return is_browse;
        }
    }
}
