/*
 * Small clickable icon beside a form field. A tap closes the page's open dialog and shows a
 * message, titleStr over alertContent by default; subclasses give their own text or action.
 * Without an image of its own (or when given null) it shows a code-drawn dot whose colour
 * tells the kinds of icon apart and darkens while pressed.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePayPage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

public class BasePayInfoTipImageView extends ImageView {

    protected BasePayPage proxy;
    protected BasicInfo basicInfo;
    /**
     * The page's dialog at the time it was handed over; closed before the tip shows.
     */
    protected BaseDialog baseDialog;
    private String alertContent = "";
    private String titleStr = "";
    /**
     * Shown whenever no image is set.
     */
    private Drawable fallback;

    public BasePayInfoTipImageView(Context context) {
        super(context);
        init();
    }

    public BasePayInfoTipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fallback = WidgetSupport.dot(getContext(), normalColor(), pressedColor());
        if (getDrawable() == null) {
            super.setImageDrawable(fallback);
        }
        setScaleType(ScaleType.CENTER_INSIDE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipClick();
            }
        });
    }

    /**
     * Colour of the dot shown without an image.
     */
    protected int normalColor() {
        return Color.parseColor("#3d8ee6");
    }

    /**
     * Colour of that dot while pressed.
     */
    protected int pressedColor() {
        return Color.parseColor("#1f5fa8");
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable == null && fallback != null ? fallback : drawable);
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBaseDialog(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }

    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    protected String tipTitle() {
        return titleStr;
    }

    protected String tipContent() {
        return alertContent;
    }

    /**
     * Runs on a tap: shows the tip message.
     */
    protected void onTipClick() {
        WidgetSupport.showMessage(getContext(), baseDialog, tipTitle(), tipContent());
    }
}
