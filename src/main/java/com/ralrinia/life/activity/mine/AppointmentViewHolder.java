/*
 * Handles taps in the certificate-type dialog of the member-add screen: the tapped row sets the
 * certificate type, relabels the ID fields and clears the entered number, then the dialog closes.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.R;

class AppointmentViewHolder implements View.OnClickListener {
    final MyMembersAddActivity activity;

    AppointmentViewHolder(MyMembersAddActivity addMyMembersActivity) {
        this.activity = addMyMembersActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certificates_idcard:
                this.activity.certificateType = 1;
                this.activity.certificateTypeText.setText("身份证");
                this.activity.idCardLabel.setText("身份证号");
                // Type 1 hides the date row; type 2 below shows it.
                this.activity.datePickLayout.setVisibility(View.GONE);
                this.activity.idCardEdit.setText("");
                break;
            case R.id.certificates_passport:
                this.activity.certificateType = 2;
                this.activity.certificateTypeText.setText("护照");
                this.activity.idCardLabel.setText("护\u3000\u3000照");
                this.activity.datePickLayout.setVisibility(View.VISIBLE);
                this.activity.idCardEdit.setText("");
                break;
        }
        // Runs for every tap, so a view matching neither case still closes the dialog without
        // changes.
        this.activity.certificateDialog.dismiss();
    }
}
