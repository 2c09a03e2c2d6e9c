/*
 * Update prompt built on BaseDialog that shows a version string and a content text through data
 * binding. Set the public version and content fields before show, because they are copied into the
 * binding in onStart.
 */
package cn.dratator.gtb.android.base.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.DialogUpdateBinding;

public class UpdateDialog extends BaseDialog {

    private DialogUpdateBinding dialogUpdateBinding;
    public String version;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }




    @Override
    public void init(ViewDataBinding binding) {
        // Runs from the BaseDialog constructor, before this class's own constructor body, which
        // only delegates to super.
        dialogUpdateBinding = (DialogUpdateBinding) binding;
    }

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushed on every start, so changing the fields and showing again refreshes the text.
        dialogUpdateBinding.setVersion(version);
        dialogUpdateBinding.setContent(content);
    }
}
