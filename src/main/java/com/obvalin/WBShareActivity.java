/*
 * Inherits all behavior from WBShareCallBackActivity of the Umeng social library and adds nothing.
 */
package com.obvalin;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
