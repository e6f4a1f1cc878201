/*
 * A LinearLayout that acts as a Checkable by handing its check state to the child at position 1,
 * which it looks up once after inflation. Reading or setting the state also repaints the row:
 * press blue when checked and white when not, with both colors read from resources on each call.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.obvalin.R;

public class BaseCheckableLinearLayout extends LinearLayout implements Checkable {

    private Checkable child;
    /**
     * Precondition: the layout must hold a Checkable at position 1. If that child is not
     * Checkable, the cast in onFinishInflate throws. If it is missing, child is null and later
     * calls have nothing to use.
     */
    private static final int CHECKABLE_CHILD_INDEX = 1;

    public BaseCheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        child = (Checkable) getChildAt(CHECKABLE_CHILD_INDEX);

    }

    @Override
    public boolean isChecked() {
        if(child.isChecked())
           setBackgroundColor(getResources().getColor(R.color.layer_item_press_blue));
        else
        setBackgroundColor(getResources().getColor(R.color.white));
        return child.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {

            if(checked)
                 setBackgroundColor(getResources().getColor(R.color.layer_item_press_blue));
            else
                 setBackgroundColor(getResources().getColor(R.color.white));

        child.setChecked(checked);

    }

    @Override
    public void toggle() {
        child.toggle();
    }
}
