package com.obvalin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvalin.bean.User;
import com.obvalin.service.impl.UserService;

public class UserUtil {
    public static User getUser(Context context) {
        // Reads "user" from the same "obvalin" preferences file as SPUtils. A missing value gives
        // "" to the parser.
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        String userStr = sharedPreferences.getString("user", "");
        return AnalysisJsonUtils.getUser(userStr);
    }

    /**
     * 是否体验账号
     */
    public static boolean isExperienceAccount(Context context) {
        return new UserService(context).isExperienceAccount();
    }
}
