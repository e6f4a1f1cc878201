/*
 * Map creation screen callbacks covering a dialog, the confirm button state, and the selected
 * team's org id and name, alongside team list toggling and a warning flag.
 */
package com.obvalin.uiview;

public interface CreatemapView {

    void showDialog();

    void hideDialog();

    void setSureButton(boolean b);

    void setTeamOrgId(String msg);

    void setTeamName(String name);

    /**
     * 展开或收起团队列表
     */
    void controlTeamVisible();

    /**
     * 所选团队不能建图（非管理员或已冻结）时为 true
     */
    void setWarn(boolean warn);

}
