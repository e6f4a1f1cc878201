/*
 * Shows or hides the soft keyboard for an EditText, or for whichever view in an Activity has
 * focus.
 */
package com.obvalin.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first, since the input method attaches to the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is closed explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the keyboard closes whether or not that field has
        // focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 收起当前获得焦点的控件弹出的软键盘。
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
