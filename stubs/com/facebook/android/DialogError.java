// Stand-in for the social network SDK's dialog error, passed to DialogListener.onError.
package com.facebook.android;

public class DialogError extends Throwable {

	/**
	 * The SDK's constructor also takes an error code and a failing URL.
	 */
	public DialogError(String message) {
		super(message);
	}
}
