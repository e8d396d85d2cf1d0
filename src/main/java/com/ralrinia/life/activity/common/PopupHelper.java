/*
 * Shows a PopupWindow as a drop-down below an anchor view. The three methods apply the same
 * settings in the same order and differ only in name.
 */
package com.ralrinia.life.activity.common;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    public void showPopup(final View anchor, final PopupWindow popup) {
        // A background is set so that the outside-touch and back-key dismissal configured next
        // take effect on platform versions that need one.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        // Being focusable lets the popup receive key events, including back to close it.
        popup.setFocusable(true);
        popup.showAsDropDown(anchor);
    }

    public void showDropDownPopup(final View anchor, final PopupWindow popup) {
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(anchor);
    }

    public void showFocusablePopup(final View anchor, final PopupWindow popup) {
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(anchor);
    }
}
