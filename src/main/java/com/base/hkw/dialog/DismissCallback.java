/*
 * Callback run when a BaseDialog is dismissed or its dialog cancelled.
 */
package com.base.hkw.dialog;

public interface DismissCallback{
	void onDismiss();
}
