/*
 * Shows the activity_invit_phone_member layout and adds no behaviour of its own.
 */
package com.obvalin.ui;

import android.os.Bundle;

import com.obvalin.R;

public class InvitPhoneMemberActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invit_phone_member);
    }
}
