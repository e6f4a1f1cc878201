/*
 * Groups two event types: one holding an OkHttp Response, and one holding a type code, a phone
 * string and a password string. Both are inner rather than static classes, so creating either
 * needs an enclosing UserServiceEvent instance, as in outer.new LoginEvent(...). Fields are set
 * only in the constructors and exposed through getters.
 */
package com.obvalin.event.userEvent;

import com.squareup.okhttp.Response;

public class UserServiceEvent {
    //登录结果事件
    public class LoginResultEvent{
        Response response;
        public Response getResponse() {
            return response;
        }
        public LoginResultEvent(Response response){
            this.response=response;
        }
    };
    //启动登录服务的事件
    public class LoginEvent {
        /**
         * Known type codes are 0 and 1; the constructor stores any int without checking it against
         * these.
         */
        public static final int NORMAL_TYPE=0;
        public static final int EXP_TYPE=1;
        int type;
        String phone;
        String pwd;

        public LoginEvent(int type,String phone,String pwd){
            this.type=type;
            this.phone=phone;
            this.pwd=pwd;
        }

        public int getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }


        public String getPwd() {
            return pwd;
        }

    };

}
