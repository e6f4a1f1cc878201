/*
 * Team name lookup screen with a dialog and a getter for the team name.
 */
package com.obvalin.uiview;

public interface RetrieveTeamNameView {
    void showDialog();

    void hideDialog();

    String getTeamName();
}
