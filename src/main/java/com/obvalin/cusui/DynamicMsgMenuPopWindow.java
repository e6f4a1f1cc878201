/*
 * A popup menu with edit and delete text items, inflated from a layout and sized to wrap its
 * content. Callers either attach one shared click listener to both items through setClick, or
 * fetch the items through the getters. The popup takes focus and sits over a translucent dark
 * background. It closes when a touch is released above the menu panel.
 */
package com.obvalin.cusui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvalin.R;

public class DynamicMsgMenuPopWindow extends PopupWindow {
    private View mMenuView;
    private TextView edit;

    public int getBg_width() {
        return bg_width;
    }

    private TextView del;
    /**
     * Fixed at 100 in the constructor and read only through getBg_width.
     */
    int bg_width;
    public TextView getEdit() {
        return edit;
    }

    public void setEdit(TextView edit) {
        this.edit = edit;
    }

    public TextView getDel() {
        return del;
    }

    public void setDel(TextView del) {
        this.del = del;
    }
    /**
     * Both items must have been found in the inflated layout. Since one listener serves both, it
     * has to tell them apart by view.
     */
    public void setClick(View.OnClickListener itemsOnClick){
        edit.setOnClickListener(itemsOnClick);
        del.setOnClickListener(itemsOnClick);
    }

    @SuppressWarnings("deprecation")
    public DynamicMsgMenuPopWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_dynamic_menu, null);
        LinearLayout layout=(LinearLayout) mMenuView.findViewById(R.id.ll_dynamic_dlg_bg);
        bg_width=100;
        edit=(TextView)mMenuView.findViewById(R.id.tv_edit);
        del=(TextView)mMenuView.findViewById(R.id.tv_del);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ARGB 0x40000000 is black at alpha 64 of 255, roughly 25% opacity.
        ColorDrawable dw = new ColorDrawable(0x40000000);

        setBackgroundDrawable(dw);

        // dismiss when the touch is released above the menu
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release y against the panel's top. For example, with the panel top
                // at 400 px, a release at y 120 dismisses and one at 450 does not.
                int height = mMenuView.findViewById(R.id.ll_msgmenu_dialog)
                        .getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including down and move
                // events.
                return true;
            }
        });

    }


}
