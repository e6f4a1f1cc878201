/*
 * Wraps a login reply as a Res subtype whose DataBean holds a bind flag, a token, a WechatUnionID,
 * a CompanyInfo and a User.
 */
package com.obvalin.bean.result;

import com.obvalin.bean.CompanyInfo;
import com.obvalin.bean.User;

public class LoginRes extends Res {
    /**
     * Public as well as exposed through getData and setData, so both routes read and write the
     * same reference.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive boolean, so it reads false when never set; its accessors are isBinded and
         * setBinded, not named after the field.
         */
        private boolean IsBinded;

        public CompanyInfo getCompanyInfo() {
            return CompanyInfo;
        }

        public void setCompanyInfo(CompanyInfo companyInfo) {
            CompanyInfo = companyInfo;
        }

        /**
         * CompanyInfo and User are public fields, so direct access and the getters reach the same
         * object.
         */
        public com.obvalin.bean.CompanyInfo CompanyInfo;

        private String Token;

        public String getWechatUnionID() {
            return WechatUnionID;
        }

        public void setWechatUnionID(String wechatUnionID) {
            WechatUnionID = wechatUnionID;
        }

        String WechatUnionID;

        public boolean isBinded() {
            return IsBinded;
        }

        public void setBinded(boolean binded) {
            IsBinded = binded;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public com.obvalin.bean.User getUser() {
            return User;
        }

        public void setUser(com.obvalin.bean.User user) {
            User = user;
        }

        public User User;
    }
}
