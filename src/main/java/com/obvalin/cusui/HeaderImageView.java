package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar. activity_edit_person is shared by PersonCenterActivity, which reads it as a
 * CircleImageView, and EditPersonActivity, which reads it as this class.
 */
public class HeaderImageView extends CircleImageView {

    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
