/*
 * A screen that hosts the message list fragment under a titled header, with a banner that asks the
 * user to turn on notifications. On every onStart the banner shows only when notifications are off
 * and more than 24 hours have passed since the user last closed it. Closing the banner stores the
 * current time under CACHE_CHECK_NOTIFICATION_TAD through SPUtils, and the open button goes to the
 * app's system settings page.
 */
package cn.dratator.gtb.android.mine.messagecenter;

import android.databinding.ViewDataBinding;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityMessageCenterBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;

public class MessageCenterActivity extends MVPBaseActivity {
    private ActivityMessageCenterBinding binding;
    /**
     * The preference key for the time, in milliseconds, at which the user last closed the
     * notification banner.
     */
    private static String CACHE_CHECK_NOTIFICATION_TAD = "CACHE_CHECK_NOTIFICATION_TAD";

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityMessageCenterBinding) dataBinding;
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("消息中心");
        binding.ivClose.setOnClickListener(this);
        binding.tvOpen.setOnClickListener(this);
        // The fragment is added into R.id.fl each time initBinding runs.
        FragmentUtils.add(getSupportFragmentManager(), new MessageCenterFragment(), R.id.fl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs in onStart so that the banner updates when the user comes back from the
        // settings page.
        checkNotification();
    }

    private void checkNotification() {
        long stamp = SPUtils.getInstance().getLong(CACHE_CHECK_NOTIFICATION_TAD);
        // The limit is 86,400,000 ms. For a banner closed at time T, it stays hidden at T plus 10
        // hours whatever the settings are, and at T plus 25 hours it shows again if notifications
        // are still off.
        if (System.currentTimeMillis() - stamp > 24 * 3600 * 1000) {
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                binding.llNotification.setVisibility(View.VISIBLE);
            } else {
                binding.llNotification.setVisibility(View.GONE);
            }
        } else {
            binding.llNotification.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.ivClose:
                SPUtils.getInstance().put(CACHE_CHECK_NOTIFICATION_TAD, System.currentTimeMillis());
                binding.llNotification.setVisibility(View.GONE);
                break;
            case R.id.tvOpen:
                // The banner is left as it is here and is checked again in onStart on return.
                PermissionUtils.launchAppDetailsSettings();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }
}
