package com.cymefen.app.core;

import android.os.Handler;
import android.os.Message;

public final class MessageFactory {
	public static MessageFactory instance;
	private Message message;
	private Handler handler;

	private MessageFactory(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Lazy singleton with no locking. The handler passed on the first call is kept, and handlers
	 * given on later calls are ignored.
	 */
	public static MessageFactory getInstance(Handler handler) {
		if(MessageFactory.instance == null) {
			MessageFactory.instance = new MessageFactory(handler);
		}
		return MessageFactory.instance;
	}

	public final Message obtainMessage(int code) {
		// Each call takes a new Message from the handler and also overwrites the last one kept in
		// the field.
		this.message = this.handler.obtainMessage();
		this.message.what = code;
		return this.message;
	}
}
