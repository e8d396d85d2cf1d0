/*
 * Lays out its children left to right in rows that wrap to the next line, like a flow layout, with
 * a gap scaled by ScreenAdapter's horizontal factor before and between them. Measuring is left to
 * RelativeLayout. onLayout places each child from its measured size alone, then raises the minimum
 * height to fit the last row plus one bottom gap.
 */
package com.ralrinia.life.activity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.project.hkw.util.ScreenAdapter;

public class SkuRelativeLayout extends RelativeLayout {
    /**
     * Gap in pixels before scaling. With a scale of 1.5 it becomes 30, and the int cast drops any
     * fraction.
     */
    private int spacing = 20;

    public SkuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (spacing * ScreenAdapter.getScaleX());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("SkuRelativeLayout", "changed = " + changed + " left = " + l + " top = " + t
                + " right = " + r + " botom = " + b);

        int childCount = getChildCount();
        Log.d("SkuRelativeLayout", " getChildCount() = " + childCount);

        // 当前行已排放到的右边界
        int rowRight = l;

        // 行号
        int lineNumber = 0;

        // 当前子组件的底边
        int childBottom = 0;

        // rowRight is kept in parent coordinates, since it starts at l and is compared with r,
        // while child.layout subtracts l to get positions local to this view. For example, the
        // first child of width w spans spacing to spacing + w.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int itemChildWidth = child.getMeasuredWidth();
            int itemChildHeight = child.getMeasuredHeight();

            // Row bottom uses the current child's height, so rows assume equal-height children.
            // With spacing 20 and 40-high children, row 0 spans 20..60 and row 1 spans 80..120
            // below the top of this view.
            rowRight += spacing + itemChildWidth;
            childBottom = (spacing + itemChildHeight) * lineNumber + spacing + itemChildHeight;

            // 超出右边界则换行
            if (rowRight > r) {
                // A wrapped child starts the new row one gap in from the left edge, just as the
                // first child does.
                rowRight = spacing + itemChildWidth + l;
                lineNumber++;
                childBottom = (spacing + itemChildHeight) * lineNumber + spacing + itemChildHeight;
            }

            child.layout(rowRight - itemChildWidth - l, childBottom - itemChildHeight,
                    rowRight - l, childBottom);
        }

        // Uses the last child's bottom, so with no children the minimum height becomes just one
        // gap.
        this.setMinimumHeight(childBottom + spacing);
    }
}
