/*
 * Binds a list of FieldsEntity records as editable form rows. For each row it asks the
 * VisitRecordView host for a template, and the template's field type picks the widget. Free-text
 * rows use an EditText whose TextWatcher writes every edit straight back into mDataset at the
 * row's bound position, unless isFirst is true. Enum rows show a TextView that opens a dialog:
 * three named fields get a multi-select list whose choices are stored joined by two spaces, and
 * the rest get a single-select list that stores one option string. Both dialogs write into
 * mDataset and call notifyItemChanged so the row rebinds with the new value.
 */
package com.obvalin.adapter.ylsgt;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.ylsgt.RealmStringCheck;
import com.obvalin.uiview.VisitRecordView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.RealmUtil.RealmString;

import java.util.ArrayList;
import java.util.List;

public class RecordInfoAdapter
        extends RecyclerView.Adapter<RecordInfoAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and shared by reference: setmDataset keeps the caller's list rather than copying it,
     * so the caller sees every value the rows write back.
     */
    public ArrayList<FieldsEntity> mDataset = new ArrayList<>();
    private VisitRecordView visitRecordView;

    /**
     * When true, text changes in an EditText, including those caused by setText during binding,
     * are not copied into mDataset. The watcher reads this flag on every change, so flipping it
     * takes effect immediately.
     */
    public boolean isFirst = false;

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setmDataset(ArrayList<FieldsEntity> mDataset) {
        this.mDataset = mDataset;
        notifyDataSetChanged();
    }

    public RecordInfoAdapter(Context context) {
        this.context = context;
        // The context must implement VisitRecordView, or this cast throws ClassCastException. The
        // host supplies the template lookups used by every bind and both dialogs.
        visitRecordView = (VisitRecordView) context;
    }

    @Override
    public RecordInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edittext_record, parent, false);
        // Each holder gets its own watcher, attached once here. onBindViewHolder only points it at
        // a new position, so recycled views never stack watchers.
        ViewHolder vh = new ViewHolder(v, new MyCustomEditTextListener());
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        FieldsEntity mFieldsEntity = mDataset.get(position);
        // The template, not the row, decides the widget: its field type and field name are read
        // below, while the displayed value and the title come from the row itself.
        FieldsEntity fieldsEntity = visitRecordView.getTemplateMap(mFieldsEntity.getId() + "");
        // Set before the setText calls below, so those calls reach the watcher with this row's
        // position. isFirst controls whether they write.
        holder.myCustomEditTextListener.updatePosition(position);
        // Enum rows hide the EditText and show a clickable TextView. Both views still get the
        // value, and the hidden EditText's setText also reaches the watcher for this position.
        if (fieldsEntity.getField_type().equals("Enum")) {
            holder.edit_content.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(mFieldsEntity.getValue());
            holder.edit_content.setText(mFieldsEntity.getValue());
            // Only these three field names open the multi-select dialog; every other Enum field
            // opens the single-select one.
            if (fieldsEntity.getField().equals("项目评估") ||
                    fieldsEntity.getField().equals("竞争对手信息") ||
                    fieldsEntity.getField().equals("正在使用的商品大类信息")
            ) {
                // The listener is replaced on every bind, so it captures the position of the row
                // this holder shows now.
                holder.tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCkick(position);
                    }
                });
            } else {
                holder.tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterRadioCkick(position);
                    }
                });
            }

        } else {
            // Free-text rows show the EditText. Its setText fires the watcher, which stores the
            // same text back into this row unless isFirst is set.
            holder.edit_content.setVisibility(View.VISIBLE);
            holder.tv_content.setVisibility(View.GONE);
            holder.edit_content.setText(mFieldsEntity.getValue());
            holder.tv_content.setText(mFieldsEntity.getValue());
        }
        // The title comes from the row's own field name, not the template's.
        holder. tv_title.setText(mFieldsEntity.getField());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    /**
     * Holds the title, the read-only value view and the editable value view from
     * item_edittext_record, plus the watcher attached to the EditText, which the adapter keeps so
     * it can update the position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_content;
        public EditText edit_content;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);
            edit_content = v.findViewById(R.id.edit_content);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edit_content.addTextChangedListener(myCustomEditTextListener);
        }
    }

    //单选多选提示
    public void adapterCkick(final int position) {
        FieldsEntity mFieldsEntity = mDataset.get(position);
        String content = "";
        if (mFieldsEntity.getValue() != null) {
            content = mFieldsEntity.getValue();
        }

        // Stored multi-select values are options each followed by two spaces, e.g. "A  C  ". split
        // drops the trailing empty piece, giving ["A", "C"], and the map serves as a set for
        // membership checks.
        String[] strings = content.split("  ");
        ArrayMap<String, String> map = new ArrayMap<>();
        for (String string : strings) {
            map.put(string, string);
        }
        // Options come from the template, so a stored string that is not a template option never
        // shows up in the dialog.
        FieldsEntity fieldsEntity = visitRecordView.getTemplateMap(mFieldsEntity.getId());
        final ContentCheckAdapter contentCheckAdapter = new ContentCheckAdapter(context);
        final List<RealmStringCheck> realmStringChecks = new ArrayList<>();
        // Builds one check item per template option, in template order, checked when the stored
        // value contains that option.
        for (RealmString string : fieldsEntity.getOption_values()) {
            RealmStringCheck realmStringCheck = new RealmStringCheck();
            if (map.containsKey(string.getString())) {
                realmStringCheck.setCheck(true);
            } else {
                realmStringCheck.setCheck(false);
            }
            realmStringCheck.setRealmString(string);
            realmStringChecks.add(realmStringCheck);
        }
        contentCheckAdapter.setNewData(realmStringChecks);
        contentCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping toggles the option in the local list and sets the list back on the
                // adapter to redraw. Nothing is written to the row until the confirm button is
                // tapped.
                realmStringChecks.get(position).setCheck(!realmStringChecks.get(position).isCheck());
                contentCheckAdapter.setNewData(realmStringChecks);
            }
        });
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, so AlertDialog's own layout,
        // installed when it is first shown, does not overwrite dialog_list.
        dlg.show();
        Window window = dlg.getWindow();
        // Width -1 is MATCH_PARENT; the height is 200 dip converted to pixels by
        // DensityUtil.dip2px.
        window.setLayout(-1, DensityUtil.dip2px(context, 200));
        window.setContentView(R.layout.dialog_list);
        RecyclerView rc_list = (RecyclerView) window.findViewById(R.id.rc_list);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without writing anything, so toggles made in it are
                // lost with the local list.
                dlg.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemString = "";
                // Rebuilds the value in option order, each checked option followed by two spaces.
                // With A and C checked it becomes "A  C  "; with none checked it becomes an empty
                // string.
                for (RealmStringCheck realmStringCheck : contentCheckAdapter.getData()) {
                    if (realmStringCheck.isCheck()) {
                        itemString += realmStringCheck.getRealmString().getString() + "  ";
                    }
                }
                mDataset.get(position).setValue(itemString);
                // No payload-aware onBindViewHolder is overridden, so the payload is ignored and
                // the row is fully rebound, which refreshes its TextView.
                notifyItemChanged(position,mDataset.get(position));
                dlg.dismiss();

            }
        });

        rc_list.setLayoutManager(new LinearLayoutManager(context));
        rc_list.setAdapter(contentCheckAdapter);
    }

    //单选多选提示
    public void adapterRadioCkick(final int position) {
        FieldsEntity mFieldsEntity = mDataset.get(position);
        String content = "";
        if (mFieldsEntity.getValue() != null) {
            content = mFieldsEntity.getValue();
        }
        String[] strings = content.split("  ");
        ArrayMap<String, String> map = new ArrayMap<>();
        for (String string : strings) {
            map.put(string, string);
        }
        FieldsEntity fieldsEntity = visitRecordView.getTemplateMap(mFieldsEntity.getId());
        final ContentRadioAdapter contentCheckAdapter = new ContentRadioAdapter(context);
        final List<RealmString> realmStringChecks = new ArrayList<>();
        for (int i = 0; i < fieldsEntity.getOption_values().size(); i++) {
            RealmString realmString = fieldsEntity.getOption_values().get(i);
            realmStringChecks.add(realmString);
            // Preselects the option whose string equals the whole stored value. If several options
            // match, the last one wins, and a null value preselects nothing.
            if (mDataset.get(position).getValue() != null) {
                if (mDataset.get(position).getValue().equals(realmString.getString())) {
                    contentCheckAdapter.setSelect(i);
                }
            }
        }
        contentCheckAdapter.setNewData(realmStringChecks);
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(-1, DensityUtil.dip2px(context, 200));
        window.setContentView(R.layout.dialog_recycler);
        RecyclerView rc_list = (RecyclerView) window.findViewById(R.id.rc_list);
        contentCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position1) {
                contentCheckAdapter.setSelect(position1);
                // position1 is the tapped option in the dialog, while position is still the record
                // row that opened it. Single-select stores the bare option string with no
                // separator.
                mDataset.get(position).setValue(((RealmString) adapter.getData().get(position1)).getString());
                notifyItemChanged(position,mDataset.get(position));
                dlg.dismiss();

            }
        });


        rc_list.setLayoutManager(new LinearLayoutManager(context));
        rc_list.setAdapter(contentCheckAdapter);
    }

    /**
     * One instance exists per holder. Its position is the last row bound to that holder, so every
     * edit lands in whatever row the holder currently shows.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isFirst) {
                // Stores the full current text, not just the change, so after each keystroke the
                // stored value matches the EditText.
                mDataset.get(position).setValue(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
