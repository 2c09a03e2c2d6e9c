package cn.dratator.gtb.android.mjb;

import android.content.Context;
import android.util.AttributeSet;

import cn.dratator.gtb.android.home.homebanner.XCRoundRectImageView;

/**
 * 圆角图片（SHB 我的页面头像），与 XCRoundRectImageView 相同
 */
public class RoundRectImageView extends XCRoundRectImageView {

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
