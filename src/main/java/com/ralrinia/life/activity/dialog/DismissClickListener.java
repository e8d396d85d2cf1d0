/*
 * Dismisses the SupplementMoneyDialog it holds; that dialog attaches it to its title text, so
 * tapping the title closes it.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SupplementMoneyDialog dialog;

    DismissClickListener(SupplementMoneyDialog supplementmoneydialog)
    {
        dialog = supplementmoneydialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
