/*
 * Second step of adding a bank card. It takes the AddBankCardBean passed in under "BEAN" and fills
 * its ID from the SPUtils cache. Next is enabled only when that ID passes RegexUtils.isIDCard18.
 * Tapping Next caches the ID, adds a masked phone and passes the same bean to
 * NewAddBankCardTwoActivity. The screen closes when an event tagged with
 * NewAddBankCardOneActivity's simple name arrives.
 */
package cn.dratator.gtb.android.mine.newaddbankcardthree;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardThreeBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.mine.newaddbankcardtwo.NewAddBankCardTwoActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

//添加银行卡
public class NewAddBankCardThreeActivity extends MVPBaseActivity<NewAddBankCardThreePresenter> implements NewAddBankCardThreeContract.View {
    //点击下一步时缓存当前页面填写的身份证号，绑卡成功后删除
    public static final String spCacheCardID = "NewAddBankCardOneActivity_spCacheCardID";
    private AddBankCardBean cardBean;
    private ActivityAddBankCardThreeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_three;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityAddBankCardThreeBinding) binding;
        // The launching screen must put an AddBankCardBean under "BEAN"; without it the next line
        // throws a NullPointerException.
        cardBean = (AddBankCardBean) getIntent().getSerializableExtra("BEAN");
        // Restores any ID cached on an earlier Next tap; when nothing is cached the ID becomes an
        // empty string, which keeps Next disabled.
        cardBean.ID = SPUtils.getInstance().getString(spCacheCardID, "");
        this.binding.setActivity(this);
        this.binding.setBean(cardBean);
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setOnClickListener(this);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.tvNext.setOnClickListener(this);
        this.binding.setIsCanNext(false);
        // The phone comes from the logged-in user rather than from this screen, and the next step
        // sends the SMS code to it.
        cardBean.phone = UserManager.getUserBean().phone;
        // setRawInputType shows a numeric keyboard but leaves the key listener unchanged.
        this.binding.et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs the check once so that a restored valid ID enables Next at once.
        afterTextChanged();
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // NewAddBankCardTwoActivity.commitSuccess posts an event with this tag, so a successful
        // bind closes this step too.
        if (TextUtils.equals(event.tag, NewAddBankCardOneActivity.class.getSimpleName())) {
            finish();
        }
    }

    public void afterTextChanged() {
        // Resets first so any failed check leaves Next off; for example, a 17-character ID fails
        // isIDCard18 and returns with the button disabled.
        binding.setIsCanNext(false);
        if (TextUtils.isEmpty(cardBean.ID)) {
            return;
        }
        if (!RegexUtils.isIDCard18(cardBean.ID)) {
            return;
        }
        binding.setIsCanNext(true);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.menu_right_iv://客服
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvNext:
                // Ignores taps while the button is shown but disabled.
                if (!binding.getIsCanNext()) {
                    return;
                }
                // Caches the ID so that coming back restores it; NewAddBankCardTwoActivity removes
                // this key after a successful bind.
                SPUtils.getInstance().put(spCacheCardID, binding.getBean().ID);
                Bundle bundle = new Bundle();
                // phoneShow holds the masked phone for display on the next screen, while the
                // unmasked phone stays in the bean for the SMS request.
                binding.getBean().phoneShow = StringUtils.hintPhone(binding.getBean().phone);
                bundle.putSerializable("BEAN", binding.getBean());
                ActivityUtils.startActivity(bundle, NewAddBankCardTwoActivity.class);
                break;
        }
    }
}
