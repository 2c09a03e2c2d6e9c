/*
 * Shows a full-height, non-cancelable guide dialog whose TYPE argument picks both the image shown
 * and where a tap on that image leads. "1" leads to the hold view, "0" to the entrust view, and
 * anything else to main tab 3. The type read in bindView is kept in a field so that onClick can
 * use it.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogBuyGuideFourBinding;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.SPUtils;

public class TradeBuyGuideFourDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * Preference key that records 1 or 0 when type "1" or "0" is tapped; other types leave it
     * unchanged.
     */
    public static String IS_SHOW_GUIDE_DIALOG = "TradeBuyGuideFourDialog_IS_SHOW_GUIDE_DIALOG";
    private String type;

    @Override
    protected void bindView(ViewDataBinding binding) {
        DialogBuyGuideFourBinding bd = (DialogBuyGuideFourBinding) binding;

        setCancelable(false);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        type = getArguments().getString("TYPE");
        bd.iv.setOnClickListener(this);

        if (TextUtils.equals(type, "1")) {
            bd.iv.setImageResource(R.drawable.img_guide_gold_buy_four_hold);
        } else {
            bd.iv.setImageResource(R.drawable.img_guide_gold_buy_four_entrust);
        }
        // Runs after the if/else, so "-1" replaces the entrust image that the else branch just
        // set.
        if (TextUtils.equals(type, "-1")) {
            bd.iv.setImageResource(R.drawable.img_guide_gold_buy_top_people);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide_four;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv) {
            // In every branch an event is posted before ActivityJumpUtils.toMain is called, and
            // the dialog is dismissed only after navigation.
            if (TextUtils.equals(type, "1")) {
                SPUtils.getInstance().put(IS_SHOW_GUIDE_DIALOG, 1);
                EventUtils.showTradeHoldOrEntrust(0);//切换到持仓
                ActivityJumpUtils.toMain(2);
            } else if (TextUtils.equals(type, "0")) {
                SPUtils.getInstance().put(IS_SHOW_GUIDE_DIALOG, 0);
                EventUtils.showTradeHoldOrEntrust(1);//切换到挂单
                ActivityJumpUtils.toMain(2);
            } else {
                EventUtils.mainActivityChangeTab(3, 0);
                ActivityJumpUtils.toMain(3);
            }
            dismiss();
        }
    }


}
