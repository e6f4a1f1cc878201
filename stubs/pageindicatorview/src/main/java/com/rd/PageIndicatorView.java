/* Stand-in for PageIndicatorView (com.rd, not served): draws one dot per page of its ViewPager's adapter, the current one in the selected colour. */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private ViewPager pager;
    private AnimationType animationType;
    private int radius = 6, padding = 8;
    private int selectedColor = 0xFFFFFFFF, unselectedColor = 0x80FFFFFF;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
    }

    public void setAnimationType(AnimationType type) {
        // The type is only kept: this stub draws the dots without any selection animation, unlike
        // PageIndicatorView, which animates the move between dots in the chosen type.
        animationType = type;
    }

    /** Radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    /** Space between dots in dp. */
    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    private int getCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getCount();
        int w = (int) (n * 2 * radius * dp + Math.max(0, n - 1) * padding * dp) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getCount();
        float r = radius * dp, step = 2 * r + padding * dp;
        float x = (getWidth() - (n * step - padding * dp)) / 2 + r, y = getHeight() / 2f;
        for (int i = 0; i < n; i++, x += step) {
            paint.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
