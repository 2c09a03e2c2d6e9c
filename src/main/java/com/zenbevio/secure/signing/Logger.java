/* Logging of the payment SDK through android.util.Log. */
package com.zenbevio.secure.signing;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log at info, debug and error level; String.valueOf turns a null
 * message into the text "null".
 */
public class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}
}
