/*
 * Builds on the base checkable row so that a mark image is shown or hidden along with the
 * background color. The image is looked up on every call as the first child of the first child
 * LinearLayout. If that path does not match, the exception is printed and only the background
 * changes. The check state itself still lives in the Checkable at position 1.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvalin.R;

public class CheckableLinearLayout extends BaseCheckableLinearLayout implements Checkable {

    /**
     * Holds its own reference to the child at index 1. It is set after super.onFinishInflate, so
     * both this field and the base field point at the same view.
     */
    public Checkable child;
    private static final int CHECKABLE_CHILD_INDEX = 1;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        child = (Checkable) getChildAt(CHECKABLE_CHILD_INDEX);

    }

    @Override
    public boolean isChecked() {

        ImageView iv = null;
        try {
            iv = (ImageView) ((LinearLayout) getChildAt(0)).getChildAt(0);
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (child.isChecked()) {
            setBackgroundColor(getResources().getColor(R.color.layer_item_press_blue));
            if (iv != null) iv.setVisibility(View.VISIBLE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the state flips.
            if (iv != null) iv.setVisibility(View.INVISIBLE);
        }
        return child.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        ImageView iv = null;

        try {
            iv = (ImageView) ((LinearLayout) getChildAt(0)).getChildAt(0);
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (checked) {
            setBackgroundColor(getResources().getColor(R.color.layer_item_press_blue));
            if (iv != null) iv.setVisibility(View.VISIBLE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
            if (iv != null) iv.setVisibility(View.INVISIBLE);
        }

        child.setChecked(checked);

    }

    @Override
    public void toggle() {
        child.toggle();
    }
}
