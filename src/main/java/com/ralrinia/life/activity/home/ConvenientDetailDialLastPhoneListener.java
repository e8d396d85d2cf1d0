/*
 * Opens the system dialer prefilled with the last of the given phone numbers, then closes the
 * phone dialog stored on the detail activity.
 */
package com.ralrinia.life.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ConvenientDetailDialLastPhoneListener implements View.OnClickListener {
    private final String[] phones;
    final ConvenientMedicalDetailActivity activity;
    
    ConvenientDetailDialLastPhoneListener(ConvenientMedicalDetailActivity activity, String[] phones)
    {
        this.activity = activity;
        this.phones = phones;
    }
    
    @Override
    public void onClick(View view)
    {
        // The index is length minus one, so a one-element array dials the same number as the
        // first-phone listener. An empty array throws here.
        Uri uri = Uri.parse("tel:" + this.phones[(-1 + this.phones.length)]);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.activity.startActivity(intent);
        this.activity.dialogHelper.dismiss();
    }
}
