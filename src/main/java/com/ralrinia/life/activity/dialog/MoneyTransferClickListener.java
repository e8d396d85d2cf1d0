/*
 * Handles the transfer-out and transfer-in buttons of SupplementMoneyDialog. When the amount field
 * is not empty, it opens a new SupplementVerifyDialog with the card, account and activity stored
 * in that dialog. Otherwise it shows a toast saying the amount cannot be empty.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.ralrinia.life.R;

class MoneyTransferClickListener implements View.OnClickListener {
    final SupplementMoneyDialog dialog;

    MoneyTransferClickListener(SupplementMoneyDialog supplementmoneydialog)
    {
        dialog = supplementmoneydialog;
    }

    @Override
    public void onClick(View view)
    {
    	       // Both branches pass type 3 and an "amount@direction" string to
    	       // SupplementVerifyDialog. The direction is -1 for the out button and 1 for the in
    	       // button, so typing 50 and tapping out sends "50@-1".
    	       switch (view.getId()) {
                    // Only these two ids are handled; a click from any other view matches no case
                    // and does nothing.
                    case R.id.supp_out:
                    	// 作转出业务显示框
                    	if(!dialog.moneyEdit.getText().toString().equals("")){
                    		// A new verify dialog is built on every tap, and getRootView runs
                    		// before setData and show.
                    		SupplementVerifyDialog dlg = new SupplementVerifyDialog(dialog.getContext(), R.style.Transparent_title);
                    		dlg.getRootView();
                    		dlg.setData(3,dialog.cardInfo,(dialog.moneyEdit.getText().toString())+"@"+"-1",dialog.accountInfo,dialog.activity);
                    		dlg.show();
                    	}
                    	else 
                    		Toast.makeText(dialog.getContext(),"金额不能为空",Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.supp_into:
                    	// 作转入业务显示框
                    	if(!dialog.moneyEdit.getText().toString().equals("")){
                    		SupplementVerifyDialog dlg = new SupplementVerifyDialog(dialog.getContext(), R.style.Transparent_title);
                    		dlg.getRootView();
                    		dlg.setData(3,dialog.cardInfo,(dialog.moneyEdit.getText().toString())+"@"+"1",dialog.accountInfo,dialog.activity);
                    		dlg.show();
                    	}
                    	else 
                    		Toast.makeText(dialog.getContext(),"金额不能为空",Toast.LENGTH_SHORT).show();
                        break;
                }
    }

}
