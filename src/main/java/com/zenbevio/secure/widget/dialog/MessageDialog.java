/*
 * A message with up to two buttons, optionally with a picture above the text. Each show method
 * builds the dialog, shows it at once and returns it, so the caller can set a title and dismiss
 * it later. A button runs its listener when it has one and otherwise just closes the dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.res.StringIds;

public class MessageDialog extends BaseDialog {

    private MessageDialog(Context context) {
        super(context);
    }

    /**
     * Two listeners and no button texts: a single listener gets an OK button; with both, the
     * first gets OK and the second Cancel.
     */
    public static MessageDialog show(Context context, String message, View.OnClickListener first,
            View.OnClickListener second) {
        return show(context, message, first, second, null);
    }

    /**
     * Like show(context, message, first, second), with a picture above the message when drawable
     * is not null.
     */
    public static MessageDialog show(Context context, String message, View.OnClickListener first,
            View.OnClickListener second, Drawable drawable) {
        String firstText = null;
        String secondText = null;
        if (first != null && second != null) {
            firstText = StringIds.ok;
            secondText = StringIds.cancel;
        } else if (first != null) {
            firstText = StringIds.ok;
        } else {
            secondText = StringIds.ok;
        }
        return build(context, message, drawable, first, firstText, second, secondText);
    }

    /**
     * Two buttons with their own texts, left then right. A button with neither text nor listener
     * is left out; one with a listener but no text is labelled OK.
     */
    public static MessageDialog show(Context context, String message, View.OnClickListener first,
            String firstText, View.OnClickListener second, String secondText) {
        return build(context, message, null, first, firstText, second, secondText);
    }

    private static MessageDialog build(Context context, String message, Drawable drawable,
            View.OnClickListener first, String firstText, View.OnClickListener second,
            String secondText) {
        MessageDialog dialog = new MessageDialog(context);
        if (drawable != null) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(drawable);
            image.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dialog.dp(12);
            dialog.contentLayout.addView(image, params);
        }
        dialog.contentLayout.addView(dialog.createText(message));

        LinearLayout buttons = dialog.createButtonRow();
        dialog.addChoice(buttons, first, firstText);
        dialog.addChoice(buttons, second, secondText);
        if (buttons.getChildCount() > 0) {
            dialog.contentLayout.addView(buttons);
        }
        dialog.show();
        return dialog;
    }

    private void addChoice(LinearLayout buttons, final View.OnClickListener listener, String text) {
        if (listener == null && text == null) {
            return;
        }
        addButton(buttons, text != null ? text : StringIds.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
