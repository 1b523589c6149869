/*
 * Handles the postpone button: flag 1 just closes the prompt, flag 2 closes it and exits the
 * process, and any other flag leaves the dialog open.
 */
package com.cymefen.app.msshou;

import android.content.DialogInterface;

import com.cymefen.app.update.UpdateChecker;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

	final GameActivity activity;

	UpdateCancelListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (UpdateChecker.updateFlag == 1) {
			dialog.dismiss();
		} else if (UpdateChecker.updateFlag == 2) {
			dialog.dismiss();
			System.exit(0);
		}
	}
}
