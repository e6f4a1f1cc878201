/*
 * Lets the password change screen be told to clear its edit fields.
 */
package com.obvalin.uiview;

public interface ChangePasswordView {

    void setEditClear();

}
