/*
 * Shows toasts through one shared Toast built on the application context. Later calls reuse it by
 * changing its text and duration.
 */
package com.cmic.sso.widget;

import android.widget.Toast;

import cn.dratator.gtb.android.MyApplication;

public class ToastUtils {
	
	/**
	 * Created on the first call and never set back to null.
	 */
	private static Toast toast;
	
	public static void toastLong(String msg) {
		if(MyApplication.getApplication() == null) {
			return;
		}
		if(toast == null) {
			toast = Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		
		toast.show();
	}

	public static void toastShort(String msg) {
		if(MyApplication.getApplication() == null) {
			return;
		}
		if(toast == null) {
			toast = Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}

		toast.show();
	}
	
}
