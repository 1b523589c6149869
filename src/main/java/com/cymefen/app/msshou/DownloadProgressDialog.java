/*
 * Progress dialog whose Back key closes the download dialog and, when the update flag is 2,
 * finishes the activity.
 */
package com.cymefen.app.msshou;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

import com.cymefen.app.update.UpdateChecker;

final class DownloadProgressDialog extends ProgressDialog {

	final GameActivity activity;

	DownloadProgressDialog(GameActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.progressDialog.dismiss();
			cancel();
			if (UpdateChecker.updateFlag == 2) {
				activity.finish();
			}
		}
		// Every key returns true, so no key press reaches the default dialog handling.
		return true;
	}
}
