/* Stand-in for HighLightGuideView (com.jaydenxiao.guider, not served): a dimmed overlay over the Activity that leaves its views uncovered, draws each one's guide picture beside it and goes away on a tap. */
package com.jaydenxiao.guider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLightGuideView extends FrameLayout {
    private final List<View> targets = new ArrayList<>();
    private final List<Drawable> guides = new ArrayList<>();
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;

    private HighLightGuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        dim.setColor(0xB3000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(HighLightGuideView.this);
            }
        });
    }

    public static HighLightGuideView builder(Context context) {
        return new HighLightGuideView(context);
    }

    public HighLightGuideView addHighLightGuidView(View target, int guideRes) {
        targets.add(target);
        guides.add(getContext().getDrawable(guideRes));
        return this;
    }

    /** 1: a circle round each view; anything else: its rectangle. */
    public HighLightGuideView setHighLightStyle(int style) {
        this.style = style;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] me = new int[2], at = new int[2];
        getLocationInWindow(me);
        Path holes = new Path();
        holes.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        for (int i = 0; i < targets.size(); i++) {
            View t = targets.get(i);
            if (t.getWidth() == 0) {
                continue;
            }
            t.getLocationInWindow(at);
            RectF r = new RectF(at[0] - me[0], at[1] - me[1], at[0] - me[0] + t.getWidth(), at[1] - me[1] + t.getHeight());
            if (style == 1) {
                holes.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
            } else {
                holes.addRect(r, Path.Direction.CW);
            }
            // the picture goes below a view in the upper half, above one in the lower half
            Drawable g = guides.get(i);
            int w = Math.min(g.getIntrinsicWidth(), getWidth()), h = g.getIntrinsicHeight();
            int left = Math.max(0, Math.min((int) r.centerX() - w / 2, getWidth() - w));
            int top = r.centerY() < getHeight() / 2f ? (int) r.bottom : (int) r.top - h;
            g.setBounds(left, top, left + w, top + h);
        }
        canvas.drawPath(holes, dim);
        for (int i = 0; i < guides.size(); i++) {
            if (targets.get(i).getWidth() > 0) {
                guides.get(i).draw(canvas);
            }
        }
    }
}
