/*
 * A plain ListView with only the constructor that layout inflation uses.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
