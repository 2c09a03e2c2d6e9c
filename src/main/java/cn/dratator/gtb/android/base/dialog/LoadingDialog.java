/*
 * Cancelable loading dialog whose animated image starts in onStart and stops on dismiss. It reuses
 * the fragment dialog base with a width that wraps its content.
 */
package cn.dratator.gtb.android.base.dialog;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.view.WindowManager;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseFragmentDialog {
    private DialogLoadingBinding binding;

    @Override
    protected int getLayoutId() {return R.layout.dialog_loading;}

    private AnimationDrawable loadBg;

    @Override
    protected void bindView(ViewDataBinding binding) {
        this.binding = (DialogLoadingBinding) binding;
        // Replaces the base default of full screen width, so the window shrinks to the loading
        // image.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (binding != null) {
            // The image drawable is cast to AnimationDrawable, so the layout's image must hold an
            // animation-list drawable.
            loadBg = (AnimationDrawable) binding.loadgif.getDrawable();
            loadBg.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // loadBg is null if the dialog is dismissed before onStart has ever run, hence the check.
        if (loadBg != null)
            loadBg.stop();
    }
}
