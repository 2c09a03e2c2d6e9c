/*
 * Binds the rd variant of the news row by reusing every view, flag and setter of
 * AdapterHomeImportNewBinding. The only difference is which layout tag bind accepts.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds adapter_home_import_new_rd: the same views and bean as adapter_home_import_new.
 */
public class AdapterHomeImportNewRdBinding extends AdapterHomeImportNewBinding {

    protected AdapterHomeImportNewRdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static AdapterHomeImportNewRdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeImportNewRdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This static bind hides the base class's bind. Calling it on this class checks for the rd
        // layout tag and throws for any other tag, null included.
        if (!"layout/adapter_home_import_new_rd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeImportNewRdBinding(bindingComponent, view);
    }
}
