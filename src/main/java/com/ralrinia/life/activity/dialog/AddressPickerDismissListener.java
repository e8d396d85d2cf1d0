/*
 * Dismisses the ApplyAddressPickerDialog it holds whenever its view is clicked; that dialog
 * attaches it to its title text.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class AddressPickerDismissListener implements View.OnClickListener {
    final ApplyAddressPickerDialog dialog;

    AddressPickerDismissListener(ApplyAddressPickerDialog supplementmoneydialog)
    {
        dialog = supplementmoneydialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
