package com.obvalin.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvalin.bean.User;
import com.obvalin.service.IUserService;
import com.obvalin.util.UserUtil;

/**
 * 用户相关 Service
 */
public class UserService implements IUserService {

    Context context;
    public UserService(Context context){
        this.context=context;
    }


    @Override
    public void recordUserInfo(String user) {
        // Stores the user string in the private "obvalin" preferences; apply() writes
        // asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("user", user).apply();
    }

    @Override
    public boolean isExperienceAccount() {
        User user=UserUtil.getUser(context);
        // A null user or phone throws and is reported as not an experience account.
        try {
            if(user.getPhone().equals("13000000000")){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }

    }


}
