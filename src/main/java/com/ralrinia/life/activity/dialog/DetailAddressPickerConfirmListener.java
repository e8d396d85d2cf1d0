/*
 * Calls DetailAddressPickerDialog.confirmSelection when the confirm button is clicked, which fills
 * in the address text and folds the wheels away.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class DetailAddressPickerConfirmListener implements View.OnClickListener {
    final DetailAddressPickerDialog dialog;

    DetailAddressPickerConfirmListener(DetailAddressPickerDialog addressdialog)
    {
        dialog = addressdialog;
    }

    @Override
    public void onClick(View view)
    {
    	dialog.confirmSelection();
    }
}
