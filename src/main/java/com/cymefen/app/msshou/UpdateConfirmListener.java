/*
 * Handles the update button: shows the download dialog, then runs the downloader on its own thread
 * and reports through a DownloadProgressListener.
 */
package com.cymefen.app.msshou;

import android.content.DialogInterface;

import com.cymefen.app.update.UpdateChecker;
import com.cymefen.app.update.UpdateDownloader;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final GameActivity activity;

	UpdateConfirmListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Shown first so that progressDialog exists before the listener can call it.
		activity.showDownloadDialog();
		UpdateDownloader downloader = new UpdateDownloader(activity.context,
				UpdateChecker.fileSize, UpdateChecker.downloadUrl, new DownloadProgressListener(
						this));
		new Thread(downloader).start();
	}
}
