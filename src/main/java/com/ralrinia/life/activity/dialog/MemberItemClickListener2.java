package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Member;

/**
 * Member pick shows the name and stores memberId, birthday, identityNo and idType joined by "@"
 * in the hidden memberInfoText, the order the booking listener splits it in.
 */
class MemberItemClickListener2 implements AdapterView.OnItemClickListener {
	final ExaminationClickListener listener;

	MemberItemClickListener2(final ExaminationClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Position is valid for both lists only because memberNames was built from members in
		// order.
		this.listener.owner.nameText
				.setText((CharSequence) this.listener.owner.memberNames
						.get(position));
		this.listener.owner.memberInfoText.setText(new StringBuilder()
				.append(((Member) this.listener.owner.members.get(position)).memberId)
				.append("@")
				.append(((Member) this.listener.owner.members.get(position)).birthday)
				.append("@")
				.append(((Member) this.listener.owner.members.get(position)).identityNo)
				.append("@")
				.append(((Member) this.listener.owner.members.get(position)).idType)
				.toString());
		this.listener.owner.memberDialog.dismiss();
	}
}
