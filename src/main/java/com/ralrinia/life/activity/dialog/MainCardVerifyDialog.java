/*
 * Dialog for confirming the main card holder's phone: the constructor inflates and scales the
 * layout, relabels the title and next button, and makes a title tap dismiss it. Its send-code and
 * verify buttons get their listeners from SupplementActivateDialog.bindVerifyDialog, which finds
 * them through getRootView before the dialog is shown.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class MainCardVerifyDialog extends Dialog {
  public MainCardVerifyDialog(Context context, int theme) {
    super(context, theme);

    rootView = LayoutInflater.from(context).inflate(R.layout.activity_sup_phone_verify, null);
    ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_verifyphone_root));

    titleText = (TextView) rootView.findViewById(R.id.comm_titleid);
    nextButton = (Button) rootView.findViewById(R.id.supp_verify_next);

    nextButton.setText("验证");
    titleText.setText("主卡人手机验证");

    titleText.setOnClickListener(new MainCardVerifyCloseListener(this));
  }

  /**
   * These are assigned in the constructor body, so declaring them below it changes nothing.
   */
  private View rootView;
  private TextView titleText;
  private Button nextButton;

  /**
   * The only way to reach the inflated views before show, because onCreate is where the content
   * view gets set.
   */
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
