/*
 * Forwards downloader callbacks to the activity's progress dialog, scaling byte counts to
 * kilobytes and closing the dialog on error or completion.
 */
package com.cymefen.app.msshou;

final class DownloadProgressListener implements com.cymefen.app.update.DownloadListener {

	final UpdateConfirmListener confirmListener;

	DownloadProgressListener(UpdateConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void onError() {
		confirmListener.activity.progressDialog.dismiss();
	}

	@Override
	public final void onProgress(int progress) {
		// Integer division by 1024 matches the kilobyte max, so 5,000,000 bytes shows as 4882.
		confirmListener.activity.progressDialog.setProgress(progress / 1024);
	}

	@Override
	public final void onSizeKnown(Integer size) {
		confirmListener.activity.progressDialog.setMax(size / 1024);
	}

	@Override
	public final void onComplete() {
		confirmListener.activity.progressDialog.dismiss();
	}
}
