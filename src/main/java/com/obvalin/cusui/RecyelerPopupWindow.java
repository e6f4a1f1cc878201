/*
 * Popup window that shows the given adapter's items in a vertical RecyclerView, sliding in with
 * the AnimBottom style at full width and content height over a translucent background. It closes
 * when a touch is released above the pop_layout content or when the close icon is tapped, with
 * rapid repeat taps on the icon ignored through Util.isFastClick. All setup happens in the
 * constructor, so the caller only needs to show it.
 */
package com.obvalin.cusui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.ReplytemplatesAdapter;
import com.obvalin.util.Util;

public class RecyelerPopupWindow extends PopupWindow {

    private View mMenuView;
    private RecyclerView rc_templete;
    private ImageView iv_dismiss;

    public RecyelerPopupWindow(Activity mContext, ReplytemplatesAdapter adapter){
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_recyler_layout, null);
        iv_dismiss = mMenuView.findViewById(R.id.iv_dismiss);
        rc_templete = mMenuView.findViewById(R.id.rc_templete);
        // A default LinearLayoutManager lays the items out vertically.
        rc_templete.setLayoutManager(new LinearLayoutManager(mContext));
        rc_templete.setAdapter(adapter);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // ARGB colour: black at alpha 0x40, a light translucent shade.
        ColorDrawable dw = new ColorDrawable(0x40000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout within the root view marks where the visible content
                // begins; anything above it counts as outside.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    // Only a release above the content closes the window; touches inside it do
                    // not.
                    if(y<height){
                        dismiss();
                    }
                }
                // Consuming every touch on the root means only ACTION_UP events above the content
                // have any effect.
                return true;
            }
        });
        //关闭按钮点击后关闭弹出窗体
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  防止连续点击
                if (Util.isFastClick()){
                    return;
                }
                dismiss();
            }
        });
    }
}
