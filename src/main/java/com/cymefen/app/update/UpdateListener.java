package com.cymefen.app.update;

/**
 * Handler class for checking version http request task
 */
public interface UpdateListener {

	/**
	 * Called when UpdateChecker have information about new updates
	 */
	public void onUpdateAvailable();
}
