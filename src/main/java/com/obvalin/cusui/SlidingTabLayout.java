/*
 * Builds one weighted tab per pager page inside a single horizontal TabStrip and keeps the tabs in
 * step with the pager. setViewPager clears the strip, adds a page-change listener and fills the
 * strip. Scroll callbacks pass the page and fraction to TabStrip.onPageScrolled, whose
 * dispatchDraw blends the indicator between two tabs, while page selection flips the tabs'
 * selected state. Tabs are made only in setViewPager, so setCustomTabView must come before it, and
 * a later change in the adapter's page count is not shown.
 */
package com.obvalin.cusui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab bar for a ViewPager: one tab per page titled with the adapter's page title, the tabs sharing
 * the width. Tapping a tab shows its page; a line under the tabs follows the pager, and the tab of
 * the current page is selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int INDICATOR_COLOR = 0xFF1087BF;

    private final TabStrip mTabStrip;
    /**
     * Zero means the default TextView tab is used.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the visible width so the weight-1 tabs share it.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Tabs are inflated from layoutResId; textViewId is the title TextView in it, or 0 when the
     * layout's root is the TextView.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mTabStrip.onPageScrolled(position, positionOffset);
                    View tab = mTabStrip.getChildAt(position);
                    if (tab != null) {
                        // Scrolls so the bar follows the pager: tab left 200, width 100 and offset
                        // 0.5 give x 250.
                        smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Selection is marked here whether the page changed by swipe or by a tab tap.
                    selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // Without an adapter the strip stays empty, and it is not filled later when an adapter is
        // set.
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView titleView = null;
            if (mTabViewLayoutId != 0) {
                // Inflated with the strip as parent only for its layout params; it is attached
                // below with its own weighted params.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                if (mTabViewTextViewId != 0) {
                    titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
                }
            }
            // With no custom layout, a centred 14sp TextView is made.
            if (tabView == null) {
                tabView = new TextView(getContext());
                ((TextView) tabView).setGravity(Gravity.CENTER);
                ((TextView) tabView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            // With no title id, the tab itself is the title only if it is a TextView; otherwise no
            // title is set.
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            // Copied to a final local so each click listener keeps its own page.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page change then reaches onPageSelected, which marks the tab.
                    mViewPager.setCurrentItem(position);
                }
            });
            // 各个标签平分宽度
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // No page callback has come yet, so the current page's tab and indicator are set here.
        selectTab(mViewPager.getCurrentItem());
        mTabStrip.onPageScrolled(mViewPager.getCurrentItem(), 0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Exactly one tab is selected when position is in range and none otherwise; state
            // lists in the tab can style it.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The row of tabs; draws the indicator line under the current page's tab.
     */
    private static class TabStrip extends LinearLayout {

        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int mSelectedPosition;
        /**
         * Fraction from 0 to 1 of the way toward the next tab.
         */
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            mIndicatorPaint.setColor(INDICATOR_COLOR);
            // 2 dp converted to pixels for this display.
            mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
        }

        void onPageScrolled(int position, float offset) {
            mSelectedPosition = position;
            mSelectionOffset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // Out-of-range positions, such as before tabs exist, give null and no line.
            View selected = getChildAt(mSelectedPosition);
            if (selected == null) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            // 滑动途中线条在两个标签之间过渡
            if (mSelectionOffset > 0f && next != null) {
                // Linear blend: a tab spanning 0 to 100, a next tab spanning 100 to 250 and offset
                // 0.4 give left 40 and right 160.
                left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
            }
            // Drawn after the children, so it sits on top along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
