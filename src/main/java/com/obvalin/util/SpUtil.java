package com.obvalin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvalin.bean.CompanyInfo;

public class SpUtil {
    /**
     * Stores the company JSON under "COMPANY" in the private "obvalin" preferences. apply()
     * writes to disk asynchronously.
     */
    public static void saveCompany(Context context, String json) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("COMPANY", json).apply();
    }

    public static CompanyInfo getCompany(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        // A missing entry hands "" to the parser.
        String json = sharedPreferences.getString("COMPANY", "");
        return AnalysisJsonUtils.getCompany(json);
    }
}
