/*
 * onFinishInflate walks the inflated tree once, giving every RadioButton an id and the shared
 * child listener. That listener then updates mCheckedId, unchecks the previous button by looking
 * up its id, and reports the new id. Buttons added after inflation are not bound.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit at any depth inside nested layouts. Checking one button
 * unchecks the one checked before and tells the listener the new button's id.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or View.NO_ID while none is checked.
     */
    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    // 取消上一个按钮时会再次回调，用它挡住
    private boolean mProtectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored; only a button turning on changes the group's state.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            int id = buttonView.getId();
            // Checking the button that is already current skips the uncheck step and only reports
            // again.
            if (mCheckedId != View.NO_ID && mCheckedId != id) {
                mProtectFromCheckedChange = true;
                // findViewById searches the whole subtree, which is why an id alone is enough to
                // reach a button at any depth.
                View old = findViewById(mCheckedId);
                if (old instanceof RadioButton) {
                    ((RadioButton) old).setChecked(false);
                }
                mProtectFromCheckedChange = false;
            }
            mCheckedId = id;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(NestRadioGroup.this, id);
            }
        }
    };

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局加载完后，把各层里的 RadioButton 都接管过来
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // A button without an id gets a generated one, since the listener finds and tracks
                // buttons by id.
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                if (button.isChecked()) {
                    // If the layout marks several buttons as checked, the first one met in
                    // depth-first order wins and the later ones are unchecked.
                    if (mCheckedId != View.NO_ID) {
                        button.setChecked(false);
                    } else {
                        mCheckedId = button.getId();
                    }
                }
                // The listener is attached after the checked-state fix-up, so those changes never
                // reach it.
                button.setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
