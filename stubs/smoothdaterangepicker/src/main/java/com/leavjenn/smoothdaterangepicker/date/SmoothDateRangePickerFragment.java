/* Stand-in for SmoothDateRangePicker (not served): a dialog with a start and an end DatePicker that hands the two dates to its listener (months zero-based). */
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stacks two platform DatePickers in an AlertDialog and, on OK, passes both dates (months
 * zero-based) to the listener; the library instead shows its own calendar with start and end tabs.
 */
public class SmoothDateRangePickerFragment extends DialogFragment {
    private OnDateRangeSetListener listener;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener) {
        SmoothDateRangePickerFragment f = new SmoothDateRangePickerFragment();
        f.listener = listener;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker start = addPicker(box, "开始日期");
        final DatePicker end = addPicker(box, "结束日期");
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(box);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateRangeSet(SmoothDateRangePickerFragment.this, start.getYear(), start.getMonth(),
                                    start.getDayOfMonth(), end.getYear(), end.getMonth(), end.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker addPicker(LinearLayout box, String label) {
        TextView title = new TextView(getActivity());
        title.setText(label);
        box.addView(title);
        DatePicker picker = new DatePicker(getActivity());
        box.addView(picker);
        return picker;
    }

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }
}
