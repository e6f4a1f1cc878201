/*
 * Extends BaseView with callbacks for an application screen: image picking and display, server
 * message results, message dialogs and corporation audit info.
 */
package com.obvalin.uiview;

import com.obvalin.bean.CorporationInfoResult;
import com.obvalin.bean.MessageResult;

public interface ApplyExtensionView extends BaseView {

    void showchooseImageBtn();

    void showImg();

    void showResultMsg(MessageResult result);

    void showMessageDialog(String s);

    void setCorporInfoAudit(CorporationInfoResult audit);

}
