/*
 * Plain holder for one contact person of a customer, with a getter and setter for each field.
 * Every value, including the number and sex, is kept as text.
 */
package com.obvalin.bean.ylsgt;

/**
 * 客户联系人。
 */
public class Contact {

    /**
     * Id of the map point this contact is attached to, held as text.
     */
    private String marker_id;
    private String contact_name;
    /**
     * Contact number kept as a string, so leading zeros or letters are preserved.
     */
    private String contact_no;
    /**
     * Sex is free text; this class enforces no set of allowed values.
     */
    private String sex;
    private String duty;
    /**
     * Landline and mobile are held in separate fields, and the setters check neither for format.
     */
    private String tel;
    private String mobile;
    private String address;
    private String email;
    /**
     * Postal code kept as text, so leading zeros are kept.
     */
    private String zip_code;
    private String fax;

    public String getMarker_id() {
        return marker_id;
    }

    public void setMarker_id(String marker_id) {
        this.marker_id = marker_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }
}
