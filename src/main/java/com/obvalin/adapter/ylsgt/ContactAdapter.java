/*
 * Renders each Contact as a card in item_contact_info, filling nine text views with the contact's
 * name and labelled details such as ID, sex, duty, phone, fax and address.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Contact;

public class ContactAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {

    Context context;

    public ContactAdapter(Context context) {
        super(R.layout.item_contact_info, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Contact contact) {
        // Every field is null-guarded, so a missing value becomes an empty string: the name view
        // goes blank, and the other rows still show their label with nothing after it instead of
        // the text null.
        helper.setText(R.id.tv_name, contact.getContact_name() == null ? "" : contact.getContact_name());
        helper.setText(R.id.tv_id, "联系人ID:" + (contact.getContact_no() == null ? "" : contact.getContact_no()));
        helper.setText(R.id.tv_sex, "性别:" + (contact.getSex() == null ? "" : contact.getSex()));
        helper.setText(R.id.tv_position, "职务:" + (contact.getDuty() == null ? "" : contact.getDuty()));
        helper.setText(R.id.tv_zip_code, "邮编:" + (contact.getZip_code() == null ? "" : contact.getZip_code()));
        helper.setText(R.id.tv_fax, "传真:" + (contact.getFax() == null ? "" : contact.getFax()));
        helper.setText(R.id.tv_phone, "电话:" + (contact.getTel() == null ? "" : contact.getTel()));
        helper.setText(R.id.tv_mobel, "手机:" + (contact.getMobile() == null ? "" : contact.getMobile()));
        // The address test is written the other way round but gives the same result as the lines
        // above.
        helper.setText(R.id.tv_address, "联系地址:" + (contact.getAddress() != null ? contact.getAddress() : ""));
    }
}
