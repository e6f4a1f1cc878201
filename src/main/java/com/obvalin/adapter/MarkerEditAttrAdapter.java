/*
 * Edits a marker's attributes in a RecyclerView. Each row's editor is chosen from the Attrfield
 * type looked up by attribute id: a decimal number field, a date-then-time picker, an enum choice
 * dialog, or free text. Edits are written straight into the Attr objects held in data: typing goes
 * through each holder's TextWatcher, dates through the picker callbacks, and enum picks through
 * showEnumsDialog, which also reports the choice to editView. The constructor casts the context to
 * EditView, and the pickers and dialog cast it to Activity, so the adapter must be created by an
 * Activity that implements EditView.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Attrfield;
import com.obvalin.uiview.EditView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;

import java.util.Calendar;

public class MarkerEditAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by upData, which keeps the caller's list reference, so every edit lands in the
     * caller's Attr objects.
     */
    public RealmList<Attr> data = new RealmList<>();
    private Context context;
    /**
     * Raw map from attribute id to Attrfield, read once in the constructor. An id missing from it
     * is treated as a text row.
     */
    private ArrayMap arrayMap;
    private EditView editView;
    /**
     * Built in two steps: the date callback sets it, then the time callback appends to it. The two
     * pickers must therefore complete in that order.
     */
    String dataString = "";
    String template = "";

    public MarkerEditAttrAdapter(Context context) {
        this.context = context;
        // A context that does not implement EditView fails here with a ClassCastException.
        editView = (EditView) context;
        arrayMap = editView.getLayerAtrType();
    }


    //更新数据
    public void upData(final RealmList<Attr> attrs) {
        data = attrs;
        notifyDataSetChanged();
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marker_editattr, parent, false);
        // Each holder gets one TextWatcher, attached once in the ViewHolder constructor. Rebinding
        // only moves its position, so watchers never pile up on a recycled EditText.
        return new ViewHolder(layout, new MyCustomEditTextListener());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Attr attr = data.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // The position is updated before setText. The watcher fires during setText and writes the
        // value back, so this keeps it writing to this row's Attr instead of the row previously
        // shown in this holder.
        holder1.myCustomEditTextListener.updatePosition(position);
        holder1.tv_key.setText(attr.getKey());
        // A "number" field uses the EditText with decimal numeric input; edits still arrive as
        // strings through the watcher.
        if (arrayMap.get(attr.getId())!=null && ((Attrfield) arrayMap.get(attr.getId())).getField_type().equals("number")) {
            holder1.tv_value.setVisibility(View.GONE);
            holder1.edit_value.setVisibility(View.VISIBLE);
            holder1.iv_type.setImageResource(R.drawable.layer_attr_num);
            holder1.edit_value.setText(attr.getValue());
            holder1.edit_value.setHint(context.getString(R.string.input_nub_cont));
            holder1.edit_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (arrayMap.get(attr.getId())!=null && ((Attrfield) arrayMap.get(attr.getId())).getField_type().equals("date")) {
            holder1.tv_value.setVisibility(View.VISIBLE);
            holder1.edit_value.setVisibility(View.GONE);
            holder1.iv_type.setImageResource(R.drawable.layer_attr_calendar);
            holder1.tv_value.setText(attr.getValue());
            holder1.tv_value.setHint(context.getString(R.string.input_date_cont));
            holder1.edit_value.setHint(context.getString(R.string.input_date_cont));
            holder1.tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog d = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                  @Override
                                                  public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                                                      // The picker's month is zero-based and is shifted by
                                                      // one and zero-padded. For example, month 0 and day
                                                      // 5 give "-01-05" after the year.
                                                      dataString = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                                                      // Opens in 24-hour mode. With seconds enabled, hour
                                                      // 9, minute 5, second 0 append " 09:05:00".
                                                      TimePickerDialog t1 = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                                                                                                             @Override
                                                                                                             public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
                                                                                                                 dataString += " " + String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
                                                                                                                 data.get(position).setValue(dataString);
                                                                                                                 // Refreshes the whole list through
                                                                                                                 // notifyDataSetChanged so the row shows the new
                                                                                                                 // timestamp.
                                                                                                                 upData(data);
                                                                                                             }
                                                                                                         }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
                                                      );
                                                      t1.enableSeconds(true);
                                                      t1.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
                                                  }
                                              }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    d.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
                }
            });
        } else if (arrayMap.get(attr.getId())!=null && ((Attrfield) arrayMap.get(attr.getId())).getField_type().equals("enum")) {
            holder1.tv_value.setVisibility(View.VISIBLE);
            holder1.edit_value.setVisibility(View.GONE);
            holder1.iv_type.setImageResource(R.drawable.layer_attr_xiala);
            holder1.tv_value.setText(attr.getValue());
            holder1.tv_value.setHint(context.getString(R.string.input_choice_cont));
            holder1.tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEnumsDialog(position, (Attrfield) arrayMap.get(attr.getId()));
                }
            });
        } else {
            holder1.iv_type.setImageResource(R.drawable.layer_attr_txt);
            // Under that template, the code_nei and code_wai keys are shown read-only. Clearing
            // the listener matters because a recycled tv_value may still carry a date or enum
            // click handler.
            if (template.equals("zhongyitietong") && (attr.getKey().equals(context.getString(R.string.code_nei)) || attr.getKey().equals(context.getString(R.string.code_wai)))) {
                holder1.tv_value.setVisibility(View.VISIBLE);
                holder1.edit_value.setVisibility(View.GONE);
                holder1.tv_value.setText(attr.getValue());
                holder1.tv_value.setOnClickListener(null);
            } else {
                holder1.tv_value.setVisibility(View.GONE);
                holder1.edit_value.setVisibility(View.VISIBLE);
                holder1.edit_value.setHint(context.getString(R.string.input_txt));
                // Both branches set the same text, so the address key is currently handled like
                // any other text row.
                if (attr.getKey().equals(context.getString(R.string.address))) {
                    holder1.edit_value.setText(attr.getValue());
                } else {
                    holder1.edit_value.setText(attr.getValue());
                }
            }
            // Resetting the input type is needed because a recycled edit_value may still have the
            // numeric type from a number row.
            holder1.edit_value.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_key, tv_value;
        EditText edit_value;
        ImageView iv_type;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View layout, MyCustomEditTextListener myCustomEditTextListener) {
            super(layout);
            tv_key = (TextView) layout.findViewById(R.id.tv_key);
            tv_value = (TextView) layout.findViewById(R.id.tv_value);
            edit_value = (EditText) layout.findViewById(R.id.edit_value);
            iv_type = (ImageView) layout.findViewById(R.id.iv_type);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edit_value.addTextChangedListener(myCustomEditTextListener);
        }
    }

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
            // Every text change stores the full text into the Attr at the watcher's current
            // position, with no check against the field type.
            data.get(position).setValue(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public void showEnumsDialog(final int position, final Attrfield attrfield) {
        // No dialog is shown once the activity is finishing, since its window is being torn down.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // The custom layout is set on the window after show(), because AlertDialog installs its
        // own content when first shown and would otherwise replace it.
        dlg.show();
        Window window = dlg.getWindow();
        // Width is 230dp converted to pixels; -2 is WRAP_CONTENT for the height.
        window.setLayout(DensityUtil.dip2px(context, 230), -2);
        window.setContentView(R.layout.item_attrenum);
        RecyclerView rc_enum = window.findViewById(R.id.rc_attr);
        EnumsAttrsAdapter enumsAttrsAdapter = new EnumsAttrsAdapter();
        // The enum items are used directly as the list data, and each one is cast to RealmString
        // when picked.
        enumsAttrsAdapter.setNewInstance(attrfield.getEnum_items());
        rc_enum.setLayoutManager(new LinearLayoutManager(context));
        rc_enum.setAdapter(enumsAttrsAdapter);
        enumsAttrsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The choice goes both to editView and into this row's Attr. Then only this row is
                // rebound (with the Attr as payload) before the dialog closes.
                editView.setEnumEdit(((RealmString) attrfield.getEnum_items().get(i)).getString());
                data.get(position).setValue(((RealmString) attrfield.getEnum_items().get(i)).getString());
                notifyItemChanged(position, data.get(position));
                dlg.dismiss();
            }
        });
    }
}
