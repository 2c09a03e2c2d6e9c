/* Moves the input focus to a field of a card page, with the cursor after its text. */
package com.zenbevio.secure.signing;

import android.view.View;
import android.widget.EditText;

public class FocusUtil {

	public static void requestFocus(View view) {
		if (view == null) {
			return;
		}
		view.requestFocus();
		if (view instanceof EditText) {
			EditText edit = (EditText) view;
			edit.setSelection(edit.getText().length());
		}
	}

	public static void focus(View view) {
		requestFocus(view);
	}

	public static void requestFocusOn(View view) {
		requestFocus(view);
	}
}
