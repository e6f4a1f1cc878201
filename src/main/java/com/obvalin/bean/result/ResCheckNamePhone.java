/*
 * Wraps a check reply as a Res subtype whose data holds a registered flag, a message and a user
 * id.
 */
package com.obvalin.bean.result;

public class ResCheckNamePhone extends Res{
    checkInfo data;

    public checkInfo getData() {
        return data;
    }

    public void setData(checkInfo data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing ResCheckNamePhone;
     * IsRegistered and UserID read false and 0 until set.
     */
    public class checkInfo{
        boolean IsRegistered;
        String Msg;
        int UserID;

        public boolean isRegistered() {
            return IsRegistered;
        }

        public void setRegistered(boolean registered) {
            IsRegistered = registered;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }
    }
}
