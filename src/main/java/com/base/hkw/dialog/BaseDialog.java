/*
 * Base for dialogs that inflate a layout into an Android Dialog sized from a base width and height
 * scaled by widthRatio and heightRatio. Subclasses call initDialog before show; show does nothing
 * until a dialog exists. dismiss runs dismissCallback, closes the dialog and clears the field, so
 * the next initDialog builds a new one. Cancels are routed to the same callback through
 * CancelForwarder.
 */
package com.base.hkw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.hkw.activity.ActivityBaseView;
import com.base.hkw.cache.ImageCache;
import com.base.res.ResourceIds;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public abstract class BaseDialog  {
	protected float widthRatio = 1.0F;
	protected float heightRatio = 1.0F;
	protected Context context = null;
	protected Dialog dialog = null;
	protected ImageCache screenParams = null;
	protected View contentView = null;
	DismissCallback dismissCallback=null;
	protected ActivityBaseView baseView=null;
	public BaseDialog(Context context,float widthRatio, float heightRatio,ImageCache screenPa) {
		this.widthRatio=widthRatio;
		this.heightRatio=heightRatio;
		this.context = context;
		this.screenParams=screenPa;
	}
	protected void show(){
		if(dialog!=null){
			dialog.show();
		}
	}
	protected void initDialog(int layoutid,int width,int height,int align){
		contentView = LayoutInflater.from(context).inflate(layoutid, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.verson_root));
		// An existing dialog is reused, so initDialog can run again on the same instance; only
		// dismiss clears it.
		if (dialog == null) {
			dialog = new Dialog(context, ResourceIds.layoutId);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(contentView);
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new CancelForwarder(this));
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(align);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Example: base 494 by 350 with both ratios 1.5 gives a 741 by 525 pixel window; the int
		// cast drops fractions.
		lp.width = (int)(width*widthRatio); // 宽度
		lp.height = (int)(height*heightRatio); // 高度
		dialogWindow.setAttributes(lp);
	}
	public void dismiss() {
		if (dialog != null) {
			if(dismissCallback!=null){
				dismissCallback.onDismiss();
			}
			dialog.dismiss();
			dialog = null;
		}
	}

}
