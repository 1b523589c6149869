package com.cymefen.app.update;

/**
 * onProgress receives the running total of bytes, not the size of each chunk.
 */
public interface DownloadListener {
	/**
	 * Called when the size of the download is known
	 *
	 * @param fileSize
	 */
	public void onSizeKnown(Integer fileSize);

	/**
	 * Called with the number of bytes downloaded so far
	 */
	public void onProgress(int bytes);

	/**
	 * Called when download update complete
	 */
	public void onComplete();

	/**
	 * Called when download error occure
	 */
	public void onError();
}
