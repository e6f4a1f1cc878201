/*
 * Gives the view the file names of the built-in icons, read from one of two string-array resources
 * depending on whether bubble-style point marks are wanted; no network call is made.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obvalin.R;
import com.obvalin.uiview.IconSystemView;

public class IconSystemPress {
    Context context;
    IconSystemView iconSystemView;

    public IconSystemPress(Context context, Fragment iconSystemFragment) {
        this.context = context;
        // The fragment must implement IconSystemView or this cast throws.
        iconSystemView = (IconSystemView) iconSystemFragment;
    }

    /**
     * 获取系统图标
     */
    public void getAssetsSygIcon(boolean isAssetsPointmark) {
        String[] imagFilename;
        if (isAssetsPointmark) {
            imagFilename = context.getResources().getStringArray(R.array.icon_bubble);
        } else {
            imagFilename = context.getResources().getStringArray(R.array.icon_no_bubble);
        }
        iconSystemView.setImagFilename(imagFilename);
    }

}
