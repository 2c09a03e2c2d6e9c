/*
 * First step of adding a bank card: the user enters the holder name and card number, prefilled
 * from the last values saved in SharedPreferences. afterTextChanged keeps the isCanNext flag in
 * the binding true only when both fields are non-empty. On Next the values are cached and the
 * presenter checks the card with the server. Success opens the third step with the bean; failure
 * shows a toast. A MessageEvent tagged with this class's simple name closes the screen.
 */
package cn.dratator.gtb.android.mine.newaddbankcardone;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardOneBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;
import cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

public class NewAddBankCardOneActivity extends MVPBaseActivity<NewAddBankCardOnePresenter> implements NewAddBankCardOneContract.View
{
    /**
     * SharedPreferences keys for the last entered holder name and card number, written on each
     * accepted Next tap.
     */
    public static final String spCacheCardName = "NewAddBankCardOneActivity_spCacheCardName";
    public static final String spCacheCardBank = "NewAddBankCardOneActivity_spCacheCardBank";
    private ActivityAddBankCardOneBinding binding;
    private AddBankCardBean cardBean;

    @Override
    protected void initBinding(ViewDataBinding binding)
    {
        this.binding = (ActivityAddBankCardOneBinding) binding;
        // Passes the activity to the layout, which can then call its public methods such as
        // afterTextChanged.
        this.binding.setActivity(this);
        cardBean = new AddBankCardBean();
        // Defaults to "" when nothing is cached, so the bean fields are never null here.
        cardBean.name = SPUtils.getInstance().getString(spCacheCardName,"");
        cardBean.bankCard = SPUtils.getInstance().getString(spCacheCardBank,"");
        this.binding.setBean(cardBean);
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setOnClickListener(this);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.tvNext.setOnClickListener(this);
        this.binding.ivExplain.setOnClickListener(this);
        this.binding.tvBankCheck.setOnClickListener(this);
        this.binding.setIsCanNext(false);
        // Evaluates the prefilled values once, so a fully cached card enables Next immediately.
        afterTextChanged();
    }

    @Override
    public void onEventMessage(MessageEvent message)
    {
        super.onEventMessage(message);
        // Lets another screen close this one by posting an event whose tag is this class's simple
        // name.
        if(TextUtils.equals(message.tag,NewAddBankCardOneActivity.class.getSimpleName()))
        {
            finish();
        }
    }

    /**
     * Resets to false first, so clearing either field disables Next again; both name and card
     * number must be non-empty to enable it.
     */
    public void afterTextChanged()
    {
        binding.setIsCanNext(false);
        if(TextUtils.isEmpty(cardBean.bankCard)) return;
        if(TextUtils.isEmpty(cardBean.name)) return;
        binding.setIsCanNext(true);
    }
    @Override
    protected void handleClick(View v)
    {
        super.handleClick(v);
        switch (v.getId())
        {
            case R.id.tvNext:
                // Taps are ignored while Next is disabled.
                if(binding.getIsCanNext())
                {
                    // Values are cached before the server check, so they are kept even if the card
                    // is rejected.
                    SPUtils.getInstance().put(spCacheCardName,binding.getBean().name);
                    SPUtils.getInstance().put(spCacheCardBank,binding.getBean().bankCard);
                    mPresenter.checkBankCard(binding.getBean().bankCard);
                }
                break;
            case R.id.ivExplain:
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.setText("持卡人说明");
                commonDialog.setTextInfo("为了资金安全，只能绑定当前持卡人的银行卡");
                commonDialog.setSureText("知道了");
                commonDialog.setIsShowCancelView(false);
                commonDialog.setClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show(getSupportFragmentManager(),"tag");
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(),getContext());
                break;
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.tvBankCheck:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens the limit-explanation page inside WebActivity through its URL and TITLE
                // extras.
                intent.putExtra("URL", Urls.RECHARGE_URL);
                intent.putExtra("TITLE", "限额说明");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void checkBankCardSuccess()
    {
        // Checked again because the fields may have been edited while the check request was
        // running.
        if(binding.getIsCanNext())
        {
            Bundle bundle = new Bundle();
            // The whole bean, holder name and card number, is passed to the next step under the
            // key "BEAN".
            bundle.putSerializable("BEAN",binding.getBean());
            ActivityUtils.startActivity(bundle,NewAddBankCardThreeActivity.class);
        }
    }

    @Override
    public void checkBankCardFailed()
    {
        ToastUtils.showShort("暂不支持该卡，请使用其它卡");
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_bank_card_one;
    }
}
