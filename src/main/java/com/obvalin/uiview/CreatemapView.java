package com.obvalin.uiview;

/**
 * A standalone contract in which showing and hiding the dialog are separate calls.
 */
public interface CreatemapView {

    void showDialog();

    void hideDialog();

    void setSureButton(boolean b);

    void setTeamOrgId(String msg);

}
