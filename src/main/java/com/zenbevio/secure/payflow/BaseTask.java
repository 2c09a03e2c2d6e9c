/*
 * Base of the SDK's server tasks: an AsyncTask whose background step is runInBackground and whose
 * result, the parsed JSON answer, reaches onPostExecute (or onTaskResult) on the main thread.
 */
package com.zenbevio.secure.payflow;

import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Object, Object, Object> {

	protected abstract Object runInBackground(Object[] params);

	@Override
	protected Object doInBackground(Object... params) {
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onTaskResult(result);
	}

	/** The answer on the main thread, for tasks that do not handle it in onPostExecute. */
	protected void onTaskResult(Object result) {
	}

	public void startTask(String... params) {
		execute((Object[]) params);
	}

	public boolean isAborted() {
		return isCancelled();
	}
}
