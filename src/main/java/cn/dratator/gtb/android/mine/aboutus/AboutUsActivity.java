package cn.dratator.gtb.android.mine.aboutus;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityAboutUsBinding;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.UpdateUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * About page: shows app name, icon and version, with links to the company introduction and the
 * cooperation agreement and a manual update check.
 */
public class AboutUsActivity extends MVPBaseActivity<AboutUsPresenter> implements AboutUsContract.View {
    private ActivityAboutUsBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityAboutUsBinding) dataBinding;
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("关于我们");
        binding.tvVersion.setText("版本号：" + AppUtils.getAppVersionName());
        binding.tvAgreement.setOnClickListener(this);
        binding.tvCheckUpdate.setOnClickListener(this);
        binding.tvIntroduce.setOnClickListener(this);

        binding.tvAppName.setText(AppUtils.getAppName());
        // Uses the app's own AppUtils for the icon resource, unlike the library AppUtils used for
        // name and version above.
        binding.ivIcon.setImageResource(cn.dratator.gtb.android.utils.AppUtils.getAppIcon());

        // The red dot reflects the stored update flag, read once when the page is created; it does
        // not change while the page is open.
        if (SPUtils.getInstance().getBoolean("KRY_IS_HAVE_UPDATE", false)) {
            binding.vRed.setVisibility(View.VISIBLE);
        } else {
            binding.vRed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleClick(View view) {
        // The base class handles the back button wired in initBinding.
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvCheckUpdate:
                // needUpdate is left empty here; only the up-to-date case gives feedback, as a
                // toast.
                UpdateUtils.checkVersion(this, true, new UpdateUtils.UpdateCallback() {
                    @Override
                    public void needUpdate() {

                    }

                    @Override
                    public void noNeedUpdate() {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                });
                break;
            case R.id.tvIntroduce:
                ActivityJumpUtils.toWebViewActivity("公司介绍", Constants.Url.COMPANY_INTRODUCTION_URL);
                break;
            case R.id.tvAgreement:
                ActivityJumpUtils.toWebViewActivity("合作协议", Constants.Url.COOPERATION_PROTOCOL_URL);
                break;
        }
    }

    @Override
    public String getPageName() {
        return "关于我们";
    }
}
