/*
 * Collects an Alipay account and a name, enables the commit button only when both are filled in,
 * and hands the pair to the SMS code check screen. The gate is the binding's isCanClick flag:
 * afterTextChanged recomputes it and handleClick reads it, so the two must agree on what counts as
 * ready.
 */
package cn.dratator.gtb.android.mine.bindzfb;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityBindZfbBinding;
import cn.dratator.gtb.android.mine.commonchecksmscode.CommonCheckSmsCodeActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

public class BindZFBActivity extends MVPBaseActivity<BindZFBPresenter> implements BindZFBContract.View {
    private ActivityBindZfbBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityBindZfbBinding) dataBinding;
        binding.head.menuHead.setText("添加支付宝账户");
        binding.head.menuBack.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        binding.setActivity(this);
        // Both fields start as empty strings, not null, and the commit gate starts closed to match
        // them.
        binding.setAccount("");
        binding.setName("");
        binding.setIsCanClick(false);
    }

    @Override
    protected void handleMessage3(MessageEvent messageEvent) {
        super.handleMessage3(messageEvent);
        // Any event whose tag equals this class's simple name, "BindZFBActivity", closes the
        // screen, so another screen can dismiss it by posting that tag.
        if (TextUtils.equals(messageEvent.tag, BindZFBActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvCommit:
                if (binding.getIsCanClick()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(binding.getAccount());
                    list.add(binding.getName());
                    // The list carries the account first and the name second, and the receiving
                    // screen gets it together with the type code "4".
                    ActivityUtils.startActivity(CommonCheckSmsCodeActivity.getBundle("4", list)
                            , CommonCheckSmsCodeActivity.class);
                }
                break;
        }
    }

    public void afterTextChanged() {
        if (TextUtils.isEmpty(binding.getAccount()) || TextUtils.isEmpty(binding.getName())) {
            binding.setIsCanClick(false);
        } else {
            binding.setIsCanClick(true);
        }
    }
}
