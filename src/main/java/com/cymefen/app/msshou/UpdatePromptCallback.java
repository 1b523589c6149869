/*
 * Update-check callback that shows the update prompt only when the update flag is 1 or 2; any
 * other value does nothing.
 */
package com.cymefen.app.msshou;

import com.cymefen.app.update.UpdateChecker;
import com.cymefen.app.update.UpdateListener;

final class UpdatePromptCallback implements UpdateListener {

	final GameActivity activity;

	UpdatePromptCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUpdateAvailable() {
		if (UpdateChecker.updateFlag == 1 || UpdateChecker.updateFlag == 2) {
			activity.showUpdateDialog();
		}
	}
}
