/*
 * Small shared pieces of the payment widgets: the code-drawn icon used when a view has no image,
 * the help message dialog, the bank introduction page and the service phone hint.
 */
package com.zenbevio.secure.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BasePayPage;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.dialog.BaseDialog;

import java.util.Locale;

final class WidgetSupport {

    private WidgetSupport() {
    }

    /**
     * A round dot, 16 dp across, in normalColor, and in pressedColor while pressed.
     */
    static Drawable dot(Context context, int normalColor, int pressedColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, oval(context, pressedColor));
        states.addState(new int[]{}, oval(context, normalColor));
        return states;
    }

    private static GradientDrawable oval(Context context, int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        int size = PayUtils2.dpToPx(context, 16.0f);
        oval.setSize(size, size);
        return oval;
    }

    /**
     * Closes the page's open dialog, if any, and shows a message with an OK button.
     */
    static void showMessage(Context context, BaseDialog openDialog, String title, String message) {
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Formats a hint that carries the service phone of basicInfo (empty when unknown).
     */
    static String withServicePhone(String format, BasicInfo basicInfo) {
        String phone = basicInfo != null && basicInfo.service_phone != null ? basicInfo.service_phone : "";
        return String.format(Locale.getDefault(), format, phone);
    }

    /**
     * Opens the bank introduction page of the payment activity for the given bank, or for all
     * supported banks when bankItem is null. Does nothing without a page.
     */
    static void openBankIntro(BasePayPage proxy, BankItem bankItem) {
        if (proxy == null || proxy.activity == null) {
            return;
        }
        Intent intent = new Intent(proxy.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        intent.putExtra("EXTRA_SUPPORT_BANKITEM", bankItem);
        proxy.startPage(intent);
    }
}
