/*
 * A GridView whose height grows to fit every row, so it can sit inside a scrolling parent.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义gridview 显示全部内容
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView (Context context, AttributeSet attr, int defStyle){
        super(context, attr, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

         // Shifted right by two because a measure spec keeps its mode in the top two bits. AT_MOST
         // with this size lets the grid report its full content height.
         int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
