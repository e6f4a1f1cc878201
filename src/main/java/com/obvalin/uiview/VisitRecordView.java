/*
 * Callbacks for editing a visit record: record data, reply id, contacts, image upload and display,
 * save success and the choice dialog.
 */
package com.obvalin.uiview;

import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.RecordInfo;

import java.util.ArrayList;

/**
 * 拜访记录编辑。
 */
public interface VisitRecordView extends BaseView {

    void setRecordInfo(RecordInfo recordInfo);

    void setReplyId(String replyId);

    void setContacts(ArrayList<Contact> list);

    void setImageSuccess(Image image);

    void bindImages();

    void controlImage();

    void setSuccess();

    void showChooseWay();

    /**
     * Unlike the setters, this one asks the page for the field entry held under key.
     */
    FieldsEntity getTemplateMap(String key);

    void adapterCkick(int index, boolean isCheck, String values);
}
