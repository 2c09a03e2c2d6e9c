/*
 * Data-binding adapters let layout attributes drive views: the two image-URL attributes hand
 * loading to GlideUtils, plain and circular. A boolean attribute makes a view flash visible for a
 * moment.
 */
package cn.dratator.gtb.android.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import cn.dratator.gtb.android.MyApplication;

public class BindingUtils {

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String url) {
        GlideUtils.loadImage(view.getContext(), view, url);
    }

    @BindingAdapter({"imageHeadUrl"})
    public static void loadHeadUrl(ImageView view, String url) {
        GlideUtils.loadCircleImage(view.getContext(), view, url);
    }

    //数字颜色变化
    @BindingAdapter({"priceChange"})
    public static void priceChange(final View view, boolean change) {
        if (change) {
            view.setVisibility(View.VISIBLE);
            MyApplication.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 100);
        }
    }


}
