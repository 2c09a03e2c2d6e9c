/*
 * Compound row that inflates the layout_input_item binding into itself. When created from XML, it
 * copies the custom itemName, variateName and variateValueHint attributes, plus android:inputType,
 * onto its labels and text field. Callers read the entered value through getEditText, or reach
 * every bound view through getInputItemBinding.
 */
package com.cmic.sso.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.dratator.gtb.android.R;
import com.cmic.sso.databinding.LayoutInputItemBinding;

public class InputItemLayout extends RelativeLayout {
    LayoutInputItemBinding binding;

    public InputItemLayout(Context context) {
        super(context);
        init(context);
    }

    public InputItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated first, because getTypedArray writes into the bound views.
        init(context);
        getTypedArray(context, attrs);
    }

    public InputItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        getTypedArray(context, attrs);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_input_item, this, true);
    }

    /**
     * Only non-empty strings and a non-zero input type are applied, so any missing attribute keeps
     * whatever the inflated layout defines.
     */
    private void getTypedArray(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemLayout);
        String itemName = typedArray.getString(R.styleable.InputItemLayout_itemName);
        String variateName = typedArray.getString(R.styleable.InputItemLayout_variateName);
        String variateValueHint = typedArray.getString(R.styleable.InputItemLayout_variateValueHint);
        int inputType = typedArray.getInt(R.styleable.InputItemLayout_android_inputType, 0);
        if(inputType != 0) binding.etVariateValue.setInputType(inputType);
        if(!TextUtils.isEmpty(itemName)) binding.tvItemName.setText(itemName);
        if(!TextUtils.isEmpty(variateName)) binding.tvVariateName.setText(variateName);
        if(!TextUtils.isEmpty(variateValueHint)) binding.etVariateValue.setHint(variateValueHint);
        // Returns the array to the system pool; it must not be read after this call.
        typedArray.recycle();
    }

    public LayoutInputItemBinding getInputItemBinding() {
        return binding;
    }

    public EditText getEditText() {
        return binding.etVariateValue;
    }
}
