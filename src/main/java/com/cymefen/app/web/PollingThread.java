package com.cymefen.app.web;

final class PollingThread extends Thread {
	final WebController owner;

	PollingThread(WebController controller) {
		super();
		owner = controller;
	}

	public final void run() {
		// Loops until owner.stopped is set. An interrupt during sleep is only logged and the loop
		// goes on.
		while (!owner.stopped) {
			try {
				owner.update(owner.state);
				// Waits between 1000 and 8000 ms, assuming random(n) returns a value from 0 to
				// n-1.
				sleep(1000 + owner.random(7000));

				// Calls setValue on about half of the rounds.
				if (owner.random(100) >= 50) {
					owner.setValue(owner.random(100));
				}
				WebController.refresh(owner);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
