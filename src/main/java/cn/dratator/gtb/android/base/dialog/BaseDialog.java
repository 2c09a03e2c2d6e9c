/*
 * Base for bottom-sheet style dialogs that inflate a subclass layout and bind it during
 * construction, then apply window gravity and size each time they are shown. Subclasses supply
 * getLayoutId and init. The public width, height, gravity and useDefaultWidthFlag fields are read
 * only in show, so they can be changed at any time before show is called.
 */
package cn.dratator.gtb.android.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.dratator.gtb.android.R;

public abstract class BaseDialog extends Dialog {
    public abstract int getLayoutId();

    public abstract void init(ViewDataBinding binding);

    public int width = WindowManager.LayoutParams.MATCH_PARENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * When false, show applies only gravity and leaves the window's own width and height
     * untouched.
     */
    public boolean useDefaultWidthFlag = true;
    public int gravity = Gravity.BOTTOM;


    public BaseDialog(@NonNull Context context) {
        this(context, R.style.BaseDialog);

    }

    /**
     * getLayoutId and init run inside this superclass constructor, before any subclass field
     * initializers, so subclasses must not rely on their own fields there.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(getLayoutId(), null);
        this.setContentView(view);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        init(binding);
    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so the values override whatever the theme
        // gave the window at display time.
        super.show();
        try {
            getWindow().setGravity(gravity);
            if (useDefaultWidthFlag) {
                WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
                params.width = width;
                params.height = height;
                // With the defaults, the dialog fills the screen width and wraps its content
                // height.
                getWindow().setAttributes(params);        //设置生效
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setUseDefaultWidthFlag(boolean useDefaultWidthFlag) {
        this.useDefaultWidthFlag = useDefaultWidthFlag;
    }
}
