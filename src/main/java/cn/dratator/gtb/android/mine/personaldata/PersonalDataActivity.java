/*
 * Shows the signed-in user's profile and handles its rows: avatar, password reset, name change and
 * logout. To change the avatar, ChoosePhotoDialog returns a local path to chooseSuccess, which
 * keeps it in imagePath and opens UCrop for a square crop. onActivityResult then shows a loading
 * dialog and has the presenter upload the cropped file, or a processed copy of the original if
 * cropping failed. The presenter's callbacks (upLoadImageSuccess or upLoadImageFailed) hide that
 * dialog and report the outcome. The bound user data is replaced whenever the refresh event
 * arrives.
 */
package cn.dratator.gtb.android.mine.personaldata;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityPersonalDataBinding;
import cn.dratator.gtb.android.login.reset.ResetActivity;
import cn.dratator.gtb.android.mine.changename.ChangeNameActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.GlideUtils;
import cn.dratator.gtb.android.utils.ImageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class PersonalDataActivity extends MVPBaseActivity<PersonalDataPresenter> implements ChoosePhotoDialog.ChooseImageCallBack, PersonalDataContract.View {

    private ActivityPersonalDataBinding binding;

    /**
     * When an event with this tag arrives, its first object replaces imagePath.
     */
    public static final String EVENT_TAG_COMMIT = "PersonalDataActivity_Commit_photo";

    /**
     * Holds the original, uncropped path; it is used both for the crop-error fallback and for
     * drawing the new avatar after upload.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        binding = ((ActivityPersonalDataBinding) viewDataBinding);
        binding.head.menuHead.setText("个人资料");
        binding.head.menuBack.setOnClickListener(this);
        binding.llChooseHead.setOnClickListener(this);
        binding.llResetPassword.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        binding.llName.setOnClickListener(this);
        // Binds the cached user bean once here; it is bound again each time
        // EVENT_REFRESH_USER_INFO_SUCCESS arrives.
        binding.setBean(UserManager.getUserBean());
    }

    @Override
    protected void handleClick(View v) {
        // menuBack has no case below, so any handling of it is left to super.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.llChooseHead://选择头像
                // A fresh dialog is made on every tap, and this activity is its callback, so the
                // picked path comes back to chooseSuccess.
                ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog();
                choosePhotoDialog.setCallBack(PersonalDataActivity.this);
                choosePhotoDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.llResetPassword://修改密码
                BaiduUtils.onEvent("Personal-changepassword", "个人资料-修改密码");
                ActivityUtils.startActivity(ResetActivity.class);
                break;
            case R.id.tvLogOut://退出

                CommonDialog commonDialog = new CommonDialog();
                commonDialog.setText("退出当前账户");
                commonDialog.setTextInfo("退出后将不会收到预警、交易成交等推送消息，是否确定退出？");
                // Runs only on confirmation: the logout request is sent, and the first-recharge
                // flag and saved search history are cleared at once, before the server answers;
                // the screen closes later in logoutSuccess.
                commonDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaiduUtils.onEvent("Personal-exit.", "个人资料-退出");
                        mPresenter.logout();
                        UserManager.setIsCheckFirstRecharge(false);
                        SPUtils.getInstance().remove("CACHE_STOCK_SEARCH_HISTORY");
                    }
                });
                commonDialog.show(getSupportFragmentManager(), "tag");

                break;
            case R.id.llName://用户名修改
                ActivityUtils.startActivity(ChangeNameActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        if (TextUtils.equals(event.tag, "EVENT_REFRESH_USER_INFO_SUCCESS")) {
            binding.setBean(UserManager.getUserBean());
        } else if (TextUtils.equals(event.tag, EVENT_TAG_COMMIT)) {
            // The next successful upload draws this event-supplied path as the avatar.
            imagePath = ((String) event.objects.get(0));
        }
    }

    @Override
    public void chooseSuccess(String imagePath) {
        // A null or empty path ends the flow before any crop starts.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        this.imagePath = imagePath;
        Uri source = Uri.fromFile(new File(imagePath));
        // Every crop writes to the same head.png in the image cache, overwriting the previous
        // result.
        Uri destination = Uri.fromFile(new File(Constants.CACHE_PATH_IMAGE + File.separator + "head.png"));
        // Forces a 1:1 crop capped at 200 by 200 pixels, so for example a 1200 by 1200 photo comes
        // back as at most 200 by 200.
        UCrop.of(source, destination)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop uploads the cropped file; any other result apart from
        // RESULT_ERROR, such as a cancelled crop, uploads nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            showLoadingDialog();
            mPresenter.upLoadImage(resultUri.getSchemeSpecificPart().substring(1));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // When cropping fails, the original picture at imagePath is processed by ImageUtil
            // instead and that file is uploaded.
            String newImagePath = ImageUtil.dealImage(imagePath, 400, 400);
            showLoadingDialog();
            mPresenter.upLoadImage(newImagePath);
        }
    }

    @Override
    public void logoutSuccess() {
        // UserManager.logout has already run in the presenter before this callback; here the held
        // data is emptied and the screen closes.
        UserManager.setHoldData(new ArrayList<>());
        finish();
    }

    @Override
    public void upLoadImageSuccess() {
        hintLoadingDialog();
        // Draws the avatar from the local uncropped imagePath rather than from the server, then
        // asks UserManager to reload the user info.
        GlideUtils.loadLocalCircleImage(this, binding.ivHead, imagePath);
        ToastUtils.showShort("成功修改头像");
        UserManager.getUserInfo();
    }

    @Override
    public void upLoadImageFailed() {
        hintLoadingDialog();
        ToastUtils.showShort("修改头像失败请重试");
    }

    @Override
    public String getPageName() {
        return "个人中心";
    }
}
