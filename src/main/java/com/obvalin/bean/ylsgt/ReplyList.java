/*
 * One row of the visit record list, holding the record's number, date, contact and customer name,
 * all as display text.
 */
package com.obvalin.bean.ylsgt;

/**
 * 拜访记录列表的一行；id 用于打开记录详情（REPLYLIST_ID）。
 */
public class ReplyList {

    /**
     * Primitive, so a row without an id reads 0 instead of null.
     */
    private int id;
    private String number;
    /**
     * Date kept as text in whatever format it arrives, and not parsed here.
     */
    private String date;
    private String contact;
    private String customer_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
