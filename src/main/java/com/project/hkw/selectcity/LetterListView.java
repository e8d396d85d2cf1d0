/*
 * ListView that draws a letter index strip along its right edge and jumps to a header row when
 * that strip is touched. The header positions are found anew on each draw and each touch by
 * scanning the adapter for CityEntry rows of type "1". The strip's height is shared equally among
 * the headers, so drawing and touch use the same slot arithmetic.
 */
package com.project.hkw.selectcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧带字母索引的列表：索引列出列表里的字母标题，按住某个字母就跳到它的标题行
 */
public class LetterListView extends ListView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float indexWidth;

	public LetterListView(Context context) {
		this(context, null);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// The index strip is 24dp wide, scaled by screen density.
		indexWidth = 24 * density;
		paint.setTextSize(12 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.DKGRAY);
	}

	/** 列表中各字母标题行的位置 */
	private List<Integer> headerPositions() {
		List<Integer> positions = new ArrayList<Integer>();
		// The scan goes through every row, and a missing adapter gives no positions.
		for (int i = 0; getAdapter() != null && i < getAdapter().getCount(); i++) {
			Object item = getItemAtPosition(i);
			if (item instanceof CityEntry && "1".equals(((CityEntry) item).getType()))
				positions.add(i);
		}
		return positions;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		List<Integer> positions = headerPositions();
		if (positions.isEmpty())
			return;
		// Each letter gets an equal slice of the height, e.g. a height of 600 with 6 headers gives
		// a step of 100.
		float step = (float) getHeight() / positions.size();
		for (int i = 0; i < positions.size(); i++) {
			String letter = ((CityEntry) getItemAtPosition(positions.get(i))).getLetter();
			// Letter i is centred in its slice at x = width minus half the strip; subtracting half
			// of ascent plus descent centres the glyph vertically, e.g. the third letter sits
			// around y = 250.
			canvas.drawText(letter, getWidth() - indexWidth / 2, step * i + step / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches left of the index strip scroll the list as usual.
		if (ev.getX() < getWidth() - indexWidth)
			return super.onTouchEvent(ev);
		List<Integer> positions = headerPositions();
		if (!positions.isEmpty()) {
			// Maps y to a slice the same way drawing does, e.g. y = 250 with 6 headers over 600
			// gives index 2.
			int index = (int) (ev.getY() * positions.size() / getHeight());
			// The index is clamped so a drag above or below the view still picks the first or last
			// header.
			setSelection(positions.get(Math.max(0, Math.min(positions.size() - 1, index))));
		}
		// Touches on the strip are always consumed, even when there are no headers, so the list
		// does not scroll from there.
		return true;
	}
}
