/*
 * A Res subtype whose data holds a bind flag and a WechatUnionID, the same pair LoginRes.DataBean
 * carries.
 */
package com.obvalin.bean.result;

public class ResWx extends Res{
    wxRes data;

    public wxRes getData() {
        return data;
    }

    public void setData(wxRes data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing ResWx; IsBinded reads false
     * until set.
     */
    public class wxRes{
        boolean IsBinded;
        String WechatUnionID;

        public boolean isBinded() {
            return IsBinded;
        }

        public void setBinded(boolean binded) {
            IsBinded = binded;
        }

        public String getWechatUnionID() {
            return WechatUnionID;
        }

        public void setWechatUnionID(String wechatUnionID) {
            WechatUnionID = wechatUnionID;
        }
    }
}
