package com.obvalin.cusui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.obvalin.R;

/**
 * Bottom menu with two choices and a cancel button: take a photo or pick one from the album, or,
 * with the texts given, any two choices (e.g. Baidu or Gaode navigation). The caller's listener
 * receives the clicks on the two choices and tells them apart by btn_take_photo / btn_pick_photo.
 */
public class SelectPicPopupWindow extends PopupWindow {

    private View mMenuView;
    private Button btn_take_photo, btn_pick_photo, btn_cancel;

    public SelectPicPopupWindow(Activity context) {
        this(context, 0);
    }

    /**
     * @param ways 0 shows both choices, 1 only the first (btn_take_photo), 2 only the second
     *             (btn_pick_photo)
     */
    public SelectPicPopupWindow(Activity context, int ways) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_select_pic, null);
        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        if (ways == 1) {
            btn_pick_photo.setVisibility(View.GONE);
        } else if (ways == 2) {
            btn_take_photo.setVisibility(View.GONE);
        }
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        //半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x40000000));
        // 点到菜单上方的空白处时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Same menu with the two choices labelled first and second.
     */
    public SelectPicPopupWindow(Activity context, String first, String second, int ways) {
        this(context, ways);
        btn_take_photo.setText(first);
        btn_pick_photo.setText(second);
    }

    public void setClick(View.OnClickListener itemsOnClick) {
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_pick_photo.setOnClickListener(itemsOnClick);
    }
}
