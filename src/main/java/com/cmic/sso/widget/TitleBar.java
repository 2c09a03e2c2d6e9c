/*
 * A title bar with three text slots: left, centre and right. Each slot is a TextView that can show
 * an icon, a text or both, and all three are inflated from the title_bar layout into this view.
 * getTypedArray reads the XML attributes and applies them through the public setters. It then
 * hides any slot that has neither an icon nor text, and wires every click to one
 * OnBarClickListener that can be swapped. The setters can show a slot but never hide it. A color
 * or size of 0 means "not set" throughout.
 */
package com.cmic.sso.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import com.cmic.sso.util.Utils;

/**
 * 公共标题 TitleBar
 */
public class TitleBar extends RelativeLayout {
    /**
     * The three slots, found in the inflated layout. Every setter and getter assumes init has
     * filled them.
     */
    private TextView mTvLeft, mTvRight, mTvCenter;
    /**
     * Read on every click, not when the click handlers are attached, so a new listener takes
     * effect at once. While it is null, all clicks do nothing.
     */
    private OnBarClickListener mOnBarClickListener;
    /**
     * inflate with attachToRoot true returns the parent, so this holds the TitleBar itself. Its
     * click fires for taps on the bar outside the three slots.
     */
    private View mRootView;

    //标题位置
    public enum POSITION {
        /**
         * Picks the slot in setText, setTextColor and setTextSize. In setCenterIcon it picks the
         * side of the text instead, and CENTER draws nothing there.
         */
        LEFT, RIGHT, CENTER
    }

    //按钮的点击回调
    public interface OnBarClickListener {
        /**
         * Each callback receives the view that was clicked. onRootClick receives the whole bar.
         */
        void onLeftClick(View view);
        void onCenterClick(View view);
        void onRightClick(View view);
        void onRootClick(View view);
    }

    /**
     * Installed by setListeners. Only a left click does anything: it finishes the hosting
     * Activity. The other three callbacks are no-ops.
     */
    public static class DefaultOnBarClickListener implements OnBarClickListener {
        @Override
        public void onLeftClick(View view) {
            // The bar's context must itself be an Activity. A wrapped context fails the instanceof
            // check, and then the left click does nothing.
            if (view == null || view.getContext() == null || !(view.getContext() instanceof Activity)) {
                return;
            }
            ((Activity) view.getContext()).finish();
        }

        @Override
        public void onCenterClick(View view) {
        }

        @Override
        public void onRightClick(View view) {
        }

        @Override
        public void onRootClick(View view) {
        }
    }

    /**
     * Used when the bar is built in code. getTypedArray never runs here, so the slots keep the
     * layout's defaults; the click handlers are attached as from XML.
     */
    public TitleBar(Context context) {
        super(context);
        init(context);
        setListeners();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init has to run first, because getTypedArray calls setters that use the TextViews init
        // finds.
        init(context);
        getTypedArray(context, attrs);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        getTypedArray(context, attrs);
    }


    private void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        mTvLeft = mRootView.findViewById(R.id.left);
        mTvRight = mRootView.findViewById(R.id.right);
        mTvCenter = mRootView.findViewById(R.id.center);
        // Stays null until setListeners installs the default listener.
        mOnBarClickListener = null;
    }

    /**
     * 获取自定义的属性
     */
    private void getTypedArray(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Each attribute defaults to 0 or null when absent. The setters then treat it as "leave
        // unchanged" or "clear".
        int leftIcon = typedArray.getResourceId(R.styleable.TitleBar_leftIcon, 0);
        String leftText = typedArray.getString(R.styleable.TitleBar_leftText);
        int leftColor = typedArray.getColor(R.styleable.TitleBar_leftTextColor, 0);
        float leftSize = typedArray.getDimension(R.styleable.TitleBar_leftTextSize, 0);

        int rightIcon = typedArray.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        String rightText = typedArray.getString(R.styleable.TitleBar_rightText);
        int rightColor = typedArray.getColor(R.styleable.TitleBar_rightTextColor, 0);
        float rightSize = typedArray.getDimension(R.styleable.TitleBar_rightTextSize, 0);

        int centerIcon = typedArray.getResourceId(R.styleable.TitleBar_centerIcon, 0);
        String centerText = typedArray.getString(R.styleable.TitleBar_centerText);
        int centerColor = typedArray.getColor(R.styleable.TitleBar_centerTextColor, 0);
        float centerSize = typedArray.getDimension(R.styleable.TitleBar_centerTextSize, 0);
        // Every value has been read into locals before this point, so the recycled array is never
        // touched again.
        typedArray.recycle(); //不要忘记

        //设置左边标题的图标和文字
        setLeftIcon(leftIcon);
        setLeftText(leftText);
        setLeftTextColor(leftColor);
        setLeftTextSize(leftSize);
        // The setters only ever make a slot VISIBLE. A slot with no icon and no text would keep
        // its layout visibility, so it is hidden here. INVISIBLE still reserves the slot's space.
        if (leftIcon == 0 && TextUtils.isEmpty(leftText)) {
            mTvLeft.setVisibility(INVISIBLE);
        }

        //设置右边标题的图标和文字
        setRightIcon(rightIcon);
        setRightText(rightText);
        setRightTextColor(rightColor);
        setRightTextSize(rightSize);
        if (rightIcon == 0 && TextUtils.isEmpty(rightText)) {
            mTvRight.setVisibility(INVISIBLE);
        }

        //设置居中标题的图标和文字
        setCenterIcon(centerIcon, POSITION.LEFT);
        // The centre icon from XML was placed to the left of the text by the POSITION.LEFT call
        // above.
        setCenterText(centerText);
        setCenterTextColor(centerColor);
        setCenterTextSize(centerSize);
        if (centerIcon == 0 && TextUtils.isEmpty(centerText)) {
            mTvCenter.setVisibility(INVISIBLE);
        }

        // Runs last, after every attribute has been applied.
        setListeners();
    }


    /**
     * Each click handler forwards to whatever mOnBarClickListener holds at the time of the click.
     */
    private void setListeners() {
        mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBarClickListener != null) {
                    mOnBarClickListener.onLeftClick(view);
                }
            }
        });

        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBarClickListener != null) {
                    mOnBarClickListener.onRightClick(view);
                }
            }
        });

        mTvCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBarClickListener != null) {
                    mOnBarClickListener.onCenterClick(view);
                }
            }
        });

        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBarClickListener != null) {
                    mOnBarClickListener.onRootClick(view);
                }
            }
        });

        // Any listener set before this call is replaced, so a custom one must be set after
        // construction.
        this.setOnBarClickListener(new DefaultOnBarClickListener());
    }

    /**
     * Passing null turns off every callback, including the default Activity finish.
     */
    public void setOnBarClickListener(OnBarClickListener onBarClickListener) {
        this.mOnBarClickListener = onBarClickListener;
    }

    /**
     * Changes made directly to the returned views bypass the show rules of the setters.
     */
    public TextView getLeftView() {
        return mTvLeft;
    }

    public TextView getRightView() {
        return mTvRight;
    }

    public TextView getCenterView() {
        return mTvCenter;
    }

    /**
     * A non-zero resId shows the slot and draws the icon before the text, scaled to a square of 35
     * dp converted by Utils.dp2px. A resId of 0 removes all compound drawables but leaves the slot
     * visible.
     */
    public void setLeftIcon(@DrawableRes int resId) {
        if (resId != 0) {
            if (mTvLeft.getVisibility() != View.VISIBLE) {
                mTvLeft.setVisibility(View.VISIBLE);
            }
            Drawable drawable = getResources().getDrawable(resId);
            int dp = Utils.dp2px(getContext(), 35);
            drawable = Utils.zoomDrawable(drawable, dp, dp);
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Null or empty text blanks the slot but does not hide it. If no icon is set, the slot stays
     * visible and empty.
     */
    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mTvLeft.getVisibility() != View.VISIBLE) {
                mTvLeft.setVisibility(View.VISIBLE);
            }
            mTvLeft.setText(text);
        } else {
            mTvLeft.setText("");
        }
    }

    /**
     * Works like setLeftIcon, except the scaled icon is drawn after the text.
     */
    public void setRightIcon(@DrawableRes int resId) {
        if (resId != 0) {
            if (mTvRight.getVisibility() != View.VISIBLE) {
                mTvRight.setVisibility(View.VISIBLE);
            }
            Drawable drawable = getResources().getDrawable(resId);
            int dp = Utils.dp2px(getContext(), 35);
            drawable = Utils.zoomDrawable(drawable, dp, dp);
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mTvRight.getVisibility() != View.VISIBLE) {
                mTvRight.setVisibility(View.VISIBLE);
            }
            mTvRight.setText(text);
        } else {
            mTvRight.setText("");
        }
    }

    /**
     * Unlike the side slots, the centre icon is not scaled and uses its intrinsic size. With
     * CENTER the slot is still made visible, but the old drawables stay in place.
     */
    public void setCenterIcon(@DrawableRes int resId, POSITION position) {
        if (resId != 0) {
            if (mTvCenter.getVisibility() != View.VISIBLE) {
                mTvCenter.setVisibility(View.VISIBLE);
            }
            Drawable drawable = getResources().getDrawable(resId);
            switch (position) {
                case LEFT:
                    mTvCenter.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case RIGHT:
                    mTvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                default: break;
            }
        } else {
            mTvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Shows the slot for non-empty text. Null or empty text blanks it and leaves its visibility as
     * it was.
     */
    public void setCenterText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mTvCenter.getVisibility() != View.VISIBLE) {
                mTvCenter.setVisibility(View.VISIBLE);
            }
            mTvCenter.setText(text);
        } else {
            mTvCenter.setText("");
        }
    }

    /**
     * Switching on a null position throws NullPointerException.
     */
    public void setText(POSITION position, String text) {
        switch (position) {
            case LEFT:
                setLeftText(text);
                break;
            case RIGHT:
                setRightText(text);
                break;
            case CENTER:
                setCenterText(text);
                break;
            default:
                break;
        }
    }

    /**
     * A color of 0 is ignored and the previous color stays. That means 0x00000000, fully
     * transparent black, can never be applied.
     */
    public void setLeftTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        mTvLeft.setTextColor(color);
    }

    public void setRightTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        mTvRight.setTextColor(color);
    }

    public void setCenterTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        mTvCenter.setTextColor(color);
    }

    /**
     * Sends the color to the chosen slot, where 0 is ignored.
     */
    public void setTextColor(POSITION position, int color) {
        switch (position) {
            case LEFT:
                setLeftTextColor(color);
                break;
            case RIGHT:
                setRightTextColor(color);
                break;
            case CENTER:
                setCenterTextColor(color);
                break;
            default:
                break;
        }
    }

    /**
     * A size of 0 is ignored and the previous size stays.
     */
    public void setLeftTextSize(@Dimension float size) {
        if (size == 0) {
            return;
        }
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightTextSize(@Dimension float size) {
        if (size == 0) {
            return;
        }
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setCenterTextSize(@Dimension float size) {
        if (size == 0) {
            return;
        }
        mTvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * The int size widens to float. A null position throws, as in setText.
     */
    public void setTextSize(POSITION position, @Dimension int size) {
        switch (position) {
            case LEFT:
                setLeftTextSize(size);
                break;
            case RIGHT:
                setRightTextSize(size);
                break;
            case CENTER:
                setCenterTextSize(size);
                break;
            default:
                break;
        }
    }
}
