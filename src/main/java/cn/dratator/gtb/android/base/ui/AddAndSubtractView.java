/*
 * Shows a number field between plus and minus buttons, with a unit label, inflated through data
 * binding. Each button click reads the field, adds or subtracts amplitude with BigDecimal, formats
 * the result with point and writes it back, so the field text is the only state the steps share.
 * Both buttons, and the field gaining focus, first send false to the input listener. Text edits
 * reach the change listener as a Float through afterTextChanged.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ViewAddSubtractBinding;
import cn.dratator.gtb.android.utils.DoubleUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;

// 加减的这个抬头view (包含了加减号 和一个INput框 以及一个文本框)
public class AddAndSubtractView extends FrameLayout {
    public int point = 0;
    /**
     * Only the minus button reads this. When a result is not above zero, it decides whether
     * minValueWarn is shown.
     */
    public float minValue = 100;// 最小值
    public String minValueWarn = "";
    public String emptyValueWarn = "";
    /**
     * Step used on each click; it starts at 100, so "250" becomes "350" or "150".
     */
    private BigDecimal amplitude = new BigDecimal(100);// 每次加减的幅度
    private ViewAddSubtractBinding bind;
    afterTextChangedBack textChangedListener;
    inputFlagBack inputListener;


    public AddAndSubtractView(@NonNull Context context) {
        this(context, null);
    }

    public BigDecimal getAmplitude() {
        return amplitude;
    }
    public void setHintText(String hint) {
        bind.et.setHint(hint);
    }

    public void setAmplitude(BigDecimal amplitude) {
        this.amplitude = amplitude;
    }

    public void setInputType(int inputType) {
        bind.et.setInputType(inputType);
    }

    public AddAndSubtractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndSubtractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bind = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.view_add_subtract, this, true
        );
        // Exposes this view to the layout as its binding variable, so the layout can call its
        // methods.
        bind.setView(this);
        // Must run after inflation, because the listeners it attaches need bind's views.
        init();
    }

    public void setText(String content) {
        bind.et.setText(content);
    }

    public void setUnit(String content) {
        bind.tv.setText(content);
    }

    public String getText() {
        return bind.et.getText().toString();
    }

    private void init() {
        bind.ivAdd.setOnClickListener(new NoFastClicking() {
            @Override
            public void onNoFastClick(View v) {
              try {
                  if (inputListener!=null){
                      inputListener.back(false);
                  }
                  String txt = bind.et.getText().toString();
                  // With an empty field nothing is computed: the warning is shown and the text
                  // stays empty.
                  if (TextUtils.isEmpty(txt)) {//没有初始金额 不允许添加
                      ToastUtils.showShort(emptyValueWarn);
                  } else {
                      // Text that is not a number throws here; the catch below prints it and
                      // leaves the field as it was.
                      BigDecimal currentNumber = new BigDecimal(txt);
                      currentNumber = currentNumber.add(amplitude);
                      // A positive sum is formatted and written back. A sum of exactly zero clears
                      // the field, e.g. "-100" plus 100. A negative sum leaves the text unchanged.
                      if (currentNumber.floatValue() > 0) {
                          setText(DoubleUtil.format(currentNumber.doubleValue(), point));
                      } else if (currentNumber.floatValue() == 0) {
                          setText("");
                      }
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
            }
        });

        bind.ivSubtract.setOnClickListener(new NoFastClicking() {
            @Override
            public void onNoFastClick(View v) {
               try {
                   if (inputListener!=null){
                       inputListener.back(false);
                   }
                   String txt = bind.et.getText().toString();
                   if (TextUtils.isEmpty(txt)) {//没有初始金额 不允许减
                       ToastUtils.showShort(emptyValueWarn);
                   } else {
                       BigDecimal currentNumber = new BigDecimal(txt);
                       currentNumber = currentNumber.subtract(amplitude);
                       Log.e("FFF",txt+" subtract.floatValue() "+currentNumber.doubleValue()+" "+amplitude.doubleValue());
                       // The check below uses this formatted value, not the raw difference, so
                       // rounding with point decides whether a small remainder counts as positive.
                       String text = DoubleUtil.format(currentNumber.doubleValue(), point);
                       BigDecimal resBig = new BigDecimal(text);
                       // Positive results replace the text; otherwise the old value stays. The
                       // warning appears only below minValue: "50" minus 100 gives -50, which is
                       // below the default 100, so minValueWarn is shown and "50" remains.
                       if (resBig.floatValue() > 0) {
                           Log.e("FFF",resBig.floatValue()+" resBig.floatValue()");
                           setText(DoubleUtil.format(currentNumber.doubleValue(), point));
                       } else if (resBig.floatValue() < minValue) {//低于最小值
                           ToastUtils.showShort(minValueWarn);
                       }
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
            }
        });
        bind.et.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus sends false; losing focus sends nothing.
                if (hasFocus){//聚焦
                    if (inputListener!=null){
                        inputListener.back(false);
                    }
                }
            }
        });
    }

    public void beforeTextChanged() {

    }

    /**
     * Trimmed, non-empty text is parsed and passed on. Empty text is skipped, and text Float
     * cannot parse is caught and printed, so the listener only receives numbers.
     */
    public void afterTextChanged() {
        if (this.textChangedListener != null) {
            try {
                if (!TextUtils.isEmpty(bind.et.getText().toString().trim())) {
                    this.textChangedListener.back(Float.parseFloat(bind.et.getText().toString().trim()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * One slot: a later call replaces the earlier listener, and addInputListener works the same
     * way.
     */
    public void addTextChangedListener(afterTextChangedBack listener) {
        this.textChangedListener = listener;
    }

    public interface afterTextChangedBack {
        void back(Float value);
    }
    public void addInputListener(inputFlagBack listener) {
        this.inputListener = listener;
    }
    public interface inputFlagBack {
        void back(boolean flag);
    }
}
