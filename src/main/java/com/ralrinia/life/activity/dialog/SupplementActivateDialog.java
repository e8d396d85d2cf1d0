/*
 * Form dialog for activating a supplement card: the constructor inflates and scales the layout,
 * caches its inputs and wires the submit and close listeners. setData must run before the form is
 * used, since it stores the detail activity, card and verification info that the listeners read
 * through these package-private fields, and fills in the name and phone. On submit,
 * bindVerifyDialog wires a MainCardVerifyDialog so its send-code and verify buttons act on this
 * form's state.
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

public class SupplementActivateDialog extends CountdownDialog {
  MySupplementCardDetailActivity detailActivity;
  SupplementCardInfo cardInfo;
  AgentInfo verifyInfo;

  EditText cardNoInput, phoneInput, passwordInput, confirmInput;
  TextView nameText;
  private TextView titleText;
  private Button submitButton;
  /**
   * Read and decremented by SendCodeRunnable; SendCodeClickListener sets it to 60 before each
   * countdown.
   */
  int countdown = 60 * 2;

  /**
   * Kept so the tick runnable can cancel the running task when the count reaches zero.
   */
  TimerTask countdownTask;
  private Context context;

  private View rootView;

  public SupplementActivateDialog(Context context, int theme) {
    super(context, theme);
    this.context = context;
    rootView = LayoutInflater.from(context).inflate(R.layout.activity_supplement_activate, null);
    ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_parment_root));

    nameText = (TextView) rootView.findViewById(R.id.supp_name);
    cardNoInput = (EditText) rootView.findViewById(R.id.supp_mcno);
    phoneInput = (EditText) rootView.findViewById(R.id.supp_phonenumber);
    passwordInput = (EditText) rootView.findViewById(R.id.supp_password);
    confirmInput = (EditText) rootView.findViewById(R.id.supp_confirm);
    submitButton = (Button) rootView.findViewById(R.id.supp_submitbtn);

    titleText = (TextView) rootView.findViewById(R.id.comm_titleid);
    titleText.setText("附属卡激活");
    submitButton.setOnClickListener(new ActivateSubmitListener(this));

    titleText.setOnClickListener(new ActivateCloseListener(this));
  }

  public void fillCardInfo() {
    // Needs cardInfo set first, which setData does; concatenating with an empty string turns a
    // null value into the text null.
    nameText.setText(cardInfo.memberName + "");
    phoneInput.setText(cardInfo.mobilePhone + "");
  }

  public void bindVerifyDialog(MainCardVerifyDialog dialog, View v) {
    EditText accountPassInput = (EditText) v.findViewById(R.id.supp_accountpassword);
    Button nextButton = (Button) v.findViewById(R.id.supp_verify_next);
    TextView showphone = (TextView) v.findViewById(R.id.supp_showphonenumber);
    // Masks an 11-character number, for example 12345678901 becomes 123****8901; a non-null number
    // shorter than 11 characters makes substring throw.
    if (verifyInfo.mobile != null) {
      showphone.setText(verifyInfo.mobile.substring(0, 3) + "****" + verifyInfo.mobile.substring(7, 11));
    }
    TextView sendBtn = (TextView) v.findViewById(R.id.supp_sendmessagebtn);
    EditText codeEdit = (EditText) v.findViewById(R.id.supp_editmessagecode);
    // Both listeners hold this form rather than the verify dialog, so the submission uses this
    // form's card number and confirmed password.
    sendBtn.setOnClickListener(new SendCodeClickListener(this, sendBtn));
    nextButton.setOnClickListener(new VerifyNextClickListener(this, codeEdit, accountPassInput));
  }

  /**
   * Must run before the dialog is used, because fillCardInfo and the listeners dereference these
   * fields.
   */
  public void setData(
      MySupplementCardDetailActivity activity, SupplementCardInfo card, AgentInfo verify) {
    this.detailActivity = activity;
    this.cardInfo = card;
    this.verifyInfo = verify;
    fillCardInfo();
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
