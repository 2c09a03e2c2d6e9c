/*
 * Edits the user's nickname. The field is prefilled from UserManager, a clear icon tracks whether
 * the field has text, and the header's right button sends the new name through the presenter. The
 * presenter then calls changeNameSuccess or changeNameFailed, and only success closes the screen.
 */
package cn.dratator.gtb.android.mine.changename;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityChangeNameBinding;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ToastUtils;

public class ChangeNameActivity extends MVPBaseActivity<ChangeNamePresenter> implements ChangeNameContract.View {
    private ActivityChangeNameBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityChangeNameBinding) dataBinding;
        binding.setActivity(this);
        binding.setName(UserManager.getUserBean().nickName);
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuRight.setVisibility(View.VISIBLE);
        binding.head.menuRight.setText("保存");
        binding.head.menuRight.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));
        binding.head.menuRight.setOnClickListener(this);
        binding.ivClean.setOnClickListener(this);
        // Put the cursor at the end of the prefilled nickname
        MyApplication.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etName.setSelection(binding.etName.getText().toString().length());
            }
        }, 100);
    }

    public void afterTextChanged() {
        // Shows the clear icon only while the bound name is non-empty, so an empty field never
        // offers to clear.
        binding.ivClean.setVisibility(TextUtils.isEmpty(binding.getName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void handleClick(android.view.View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.menu_right:
                // An empty name never reaches the presenter; the user gets a toast instead.
                if (!TextUtils.isEmpty(binding.getName())) {
                    mPresenter.changeName(binding.getName());
                } else {
                    ToastUtils.showShort("请输入昵称");
                }
                break;
            case R.id.ivClean:
                binding.etName.setText("");
                // The icon is hidden here directly rather than left to afterTextChanged.
                binding.ivClean.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void changeNameSuccess() {
        ToastUtils.showShort("修改成功");
        // UserManager.getUserInfo() is called before finish(), once the server has accepted the
        // new nickname.
        UserManager.getUserInfo();
        finish();
    }

    @Override
    public void changeNameFailed() {
        ToastUtils.showShort("修改失败");
    }
}
