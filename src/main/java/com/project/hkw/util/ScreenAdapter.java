/*
 * Scales view sizes, margins, padding and text sizes from a 720 by 1280 design to the real screen.
 * init stores the scale factors and two tag keys in static state. The adapt methods multiply sizes
 * by those factors and set a Boolean tag, so a view is not scaled twice. adaptTree walks a
 * hierarchy depth first.
 */
package com.project.hkw.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ScreenAdapter
{
	public static float getScaleX() {
		return scaleX;
	}

	private static float scaleX = 1.0f;
	private static float scaleY = 1.0f;
	/**
	 * Tag keys that mark a view as already scaled: tagKeyText for text size, tagKeyView for layout
	 * and padding.
	 */
	private static int tagKeyText = 0;
	private static int tagKeyView = 0;
	
	public static void init(Context context, int tagKeyText, int tagKeyView)
	{
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		d.getMetrics(dm);
		// Using the shorter and longer sides makes the factors independent of orientation; for
		// example, 1080 by 1920 gives 1.5 for both.
		int min = Math.min(dm.widthPixels, dm.heightPixels);
		int max = Math.max(dm.widthPixels, dm.heightPixels);
		ScreenAdapter.scaleX = (float) min / 720f;
		ScreenAdapter.scaleY = (float) max / 1280f;
		ScreenAdapter.tagKeyText = tagKeyText;
		ScreenAdapter.tagKeyView = tagKeyView;
	}

	public static void adaptView(View view)
	{
		if (ScreenAdapter.needsAdapt(view, ScreenAdapter.tagKeyView)) {
			float sx = ScreenAdapter.scaleX;
			float sy = ScreenAdapter.scaleY;
			view.setTag(ScreenAdapter.tagKeyView, true);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// Only fixed sizes are scaled, since -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A
			// width of 1 at scale 0.5 stays at 1 pixel instead of shrinking to 0.
			if (lp != null && lp.width != -1 && lp.width != -1 && lp.width != -2) {
				if (((float) lp.width) * sx < 1.0f)
					lp.width = 1;
				else {
					// Compound assignment truncates back to int, so 3 at scale 1.5 gives 4.
					lp.width *= sx;
				}
			}
			if (lp != null && lp.height != -1 && lp.height != -1 && lp.height != -2) {
				if (((float) lp.height) * sy < 1.0f)
					lp.height = 1;
				else {
					lp.height *= sy;
				}
			}
			// Margins are scaled only when the params carry them. Either way, the params are set
			// back so the view lays out again.
			if (lp != null && !(lp instanceof ViewGroup.MarginLayoutParams)) {
				view.setLayoutParams(lp);
			} else if (lp != null) {
				ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
				mp.leftMargin *= sx;
				mp.rightMargin *= sx;

				mp.topMargin *= sy;
				mp.bottomMargin *= sy;

				view.setLayoutParams(mp);
			}

			int left = (int) (view.getPaddingLeft() * sx);
			int right = (int) (view.getPaddingRight() * sx);
			int top = (int) (view.getPaddingTop() * sy);
			int bottom = (int) (view.getPaddingBottom() * sy);

			view.setPadding(left, top, right, bottom);
		}
	}

	public static void adaptButton(Button button)
	{
		if ((ScreenAdapter.needsAdapt(button, ScreenAdapter.tagKeyText))
				&& button != null) {
			button.setTag(ScreenAdapter.tagKeyText, true);
			// getTextSize is in pixels, so the size is set back in pixels to avoid a second
			// density scaling.
			float size = button.getTextSize();
			size *= ScreenAdapter.scaleY;
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public static void adaptEditText(EditText edit)
	{
		if ((ScreenAdapter.needsAdapt(edit, ScreenAdapter.tagKeyText))
				&& edit != null) {
			edit.setTag(ScreenAdapter.tagKeyText, true);
			float size = edit.getTextSize();
			size *= ScreenAdapter.scaleY;
			edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public static void adaptTextView(TextView textView)
	{
		if ((ScreenAdapter.needsAdapt(textView, ScreenAdapter.tagKeyText))
				&& textView != null) {
			textView.setTag(ScreenAdapter.tagKeyText, true);
			float size = textView.getTextSize();
			size *= ScreenAdapter.scaleY;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	/**
	 * False when both factors are within 0.00001 of 1, or when the view's tag under tagKey is
	 * already true.
	 */
	private static boolean needsAdapt(View view, int tagKey)
	{
		return !(Math.abs(ScreenAdapter.scaleX - 1.0f) < 0.00001 && Math
				.abs(ScreenAdapter.scaleY - 1.0f) < 0.00001)
				&& (view == null || view.getTag(tagKey) == null || !((Boolean) view
						.getTag(tagKey)).booleanValue());
	}

	public static void adaptTree(View nodeView)
	{
		if (nodeView == null)
			return;

		if (nodeView instanceof ViewGroup) {
			ViewGroup child = (ViewGroup) nodeView;
			int count = child.getChildCount();
			if (count != 0) {
				for (int i = 0; i < count; ++i) {
					// Children are adapted before the group's own layout is scaled.
					ScreenAdapter.adaptTree(child.getChildAt(i));
				}
			}
		} else if (nodeView instanceof Button) {
			ScreenAdapter.adaptButton((Button) nodeView);
		} else if (nodeView instanceof TextView) {
			ScreenAdapter.adaptTextView((TextView) nodeView);
		} else if (nodeView instanceof EditText) {
			ScreenAdapter.adaptEditText((EditText) nodeView);
		}

		ScreenAdapter.adaptView(nodeView);
	}
}
