/*
 * Logs out from the main screen's dialog. It overwrites the card number and hash that
 * LoginActivity.saveCredentials stored in "UserCity" with empty strings and commits them, then
 * opens the login activity and dismisses the dialog.
 */
package com.ralrinia.life.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class LogoutClickListener implements View.OnClickListener
{
	final MainActivity mainActivity;
	
	private final CommWindowDialog dialog;
	LogoutClickListener(MainActivity activity,CommWindowDialog dialog)
	{
		this.mainActivity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{						
		SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("UserCity",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		
		editor.putString("McNonew", "");
        editor.putString("Passwordnew","");
		editor.commit();
		
		mainActivity.GotoOtherActivity("AKEY_Login","0");
				
		dialog.dismiss();
	}
}
