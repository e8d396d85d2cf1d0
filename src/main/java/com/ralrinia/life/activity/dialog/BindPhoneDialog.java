/*
 * Dialog for the bind-phone layout, inflated and scaled by ScreenAdapter in the constructor and
 * attached as the content view once onCreate runs.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class BindPhoneDialog extends Dialog {

  private Context context;

  private View rootView;

  public BindPhoneDialog(Context context, int theme) {
    super(context, theme);
    this.context = context;

    rootView = LayoutInflater.from(context).inflate(R.layout.activity_the_bind_phone, null);
    ScreenAdapter.adaptTree(rootView.findViewById(R.id.bind_phone_root));
  }

  /**
   * Callers use this to reach child views before showing, because setContentView only happens in
   * onCreate.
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
