/*
 * Verification dialog that checks the main card holder's account password and an SMS code before
 * submitting a change to a supplement card. The constructor builds the view and routes both the
 * send and next buttons to one VerifyPhoneClickListener, which tells them apart by view id.
 * setData must be called before those buttons are used, since it supplies the verify type, extra
 * data, card, verification info and detail activity, and shows the masked phone.
 */
package com.ralrinia.life.activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;

import java.util.TimerTask;

/**
 * 附属卡认证
 */
public class SupplementVerifyDialog extends CountdownDialog {
  /**
   * Chooses what VerifyPhoneClickListener submits for the values 1, 2 and 3; any other value
   * submits nothing.
   */
  int verifyType;
  /**
   * Copied into mobilePhone for type 1, hashed with the card number into newPassword for type 2,
   * and split on @ into amount and operation for type 3.
   */
  String extraData;
  SupplementCardInfo cardInfo;
  /**
   * Field initialisers run before the constructor body, so this listener already exists when the
   * buttons are wired.
   */
  View.OnClickListener clickListener = new VerifyPhoneClickListener(this);
  MySupplementCardDetailActivity detailActivity;
  AgentInfo verifyInfo;

  private View rootView;
  EditText codeInput, passwordInput;
  private TextView titleText, phoneText;
  TextView sendButton;
  private Button nextButton;

  /**
   * Read and decremented by ResendRunnable; a send click sets it to 60 first.
   */
  int countdown = 60 * 2;
  TimerTask countdownTask;

  public SupplementVerifyDialog(Context context, int theme) {
    super(context, theme);

    rootView = LayoutInflater.from(context).inflate(R.layout.activity_sup_phone_verify, null);
    ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_verifyphone_root));

    titleText = (TextView) rootView.findViewById(R.id.comm_titleid);
    phoneText = (TextView) rootView.findViewById(R.id.supp_showphonenumber);
    codeInput = (EditText) rootView.findViewById(R.id.supp_editmessagecode);
    if (verifyInfo != null && !verifyInfo.mobile.equals("")) {
      phoneText.setText(
          verifyInfo.mobile.substring(0, 3) + "****" + verifyInfo.mobile.substring(7, 11) + "");
    }
    passwordInput = (EditText) rootView.findViewById(R.id.supp_accountpassword);

    sendButton = (TextView) rootView.findViewById(R.id.supp_sendmessagebtn);
    nextButton = (Button) rootView.findViewById(R.id.supp_verify_next);

    titleText.setText("主卡人手机验证");
    nextButton.setText("验证");

    nextButton.setOnClickListener(clickListener);
    sendButton.setOnClickListener(clickListener);

    titleText.setOnClickListener(new VerifyPhoneCloseListener(this));
  }

  /**
   * Requires verifyInfo and its mobile to be non-null; an 11-character number such as 12345678901
   * shows as 123****8901.
   */
  public void refreshPhoneText() {
    if (!verifyInfo.mobile.equals("")) {
      phoneText.setText(
          verifyInfo.mobile.substring(0, 3) + "****" + verifyInfo.mobile.substring(7, 11) + "");
    }
  }

  public void setData(
      int verifyType,
      AgentInfo verify,
      String extraData,
      SupplementCardInfo card,
      MySupplementCardDetailActivity detailActivity) {
    this.verifyType = verifyType;
    this.extraData = extraData;
    this.cardInfo = card;
    this.verifyInfo = verify;
    this.detailActivity = detailActivity;
    refreshPhoneText();
  }

  public View getRootView() {
    return rootView;
  }

  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(rootView);
  }
}
