/*
 * Dialog for the picture-upload layout, inflated and scaled by ScreenAdapter in the constructor
 * and attached as the content view in onCreate.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class UploadPictureDialog extends Dialog {
  private View rootView;

  public UploadPictureDialog(Context context, int theme) {
    super(context, theme);

    rootView = LayoutInflater.from(context).inflate(R.layout.upload_picture_dialog, null);

    ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_upload_root));
  }

  /**
   * Gives access to the inflated views before show, because the content view is only set in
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
