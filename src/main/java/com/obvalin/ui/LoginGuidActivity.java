/*
 * Shows the login guide layout; it has no behaviour beyond inflating it.
 */
package com.obvalin.ui;

import android.os.Bundle;

import com.obvalin.R;

public class LoginGuidActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guid);
    }

}
