/*
 * Message inbox on BaseView. It receives message lists with a clear flag, loading and empty
 * states, and a check mode toggle. It also takes the last message id and shows or hides an edit
 * bar.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Message;

import java.util.ArrayList;

public interface MessageView extends BaseView {

    void setMessageArraylist(ArrayList<Message> messages, boolean clear);

    void setLoading(boolean loading);

    void setMessageEmpty();

    void setCheckStyle(boolean open);

    void setLastId(String id);

    void setrl_editGone(boolean show);

}
