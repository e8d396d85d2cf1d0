/*
 * Dismisses the DetailAddressPickerDialog it holds when clicked; that dialog registers it on its
 * title text as the close control.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class DetailAddressPickerDismissListener implements View.OnClickListener {
    final DetailAddressPickerDialog dialog;

    DetailAddressPickerDismissListener(DetailAddressPickerDialog supplementmoneydialog)
    {
        dialog = supplementmoneydialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
