/*
 * Gives an EditText focus, moves the cursor to the end of its text and asks the input method to
 * show the keyboard.
 */
package com.obvalin.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EdittextUtil {

    /**
     * 让输入框获得焦点并弹出软键盘。
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Both focusable flags are set because requestFocus fails on a view that cannot take focus
        // in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may ignore.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
