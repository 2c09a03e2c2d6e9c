/*
 * Bottom bar for a report screen whose one button sends logged-in users to the buy screen and
 * everyone else to login. onActivityCreated looks up the views, sets the title from
 * AppUtils.isLMZT() and wires the click handler. onResume then relabels the button each time the
 * fragment returns to the foreground, so the text follows the login state after the user comes
 * back from the login screen.
 */
package cn.dratator.gtb.android.home.homereport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;

import com.blankj.utilcode.util.ActivityUtils;

public class ReportBottomBarFragment extends Fragment{

    /**
     * Both are assigned in onActivityCreated, which runs before onResume reads actionButton.
     */
    TextView actionButton,titleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_bottombar_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during view lookup or setup is printed and swallowed, leaving the title at
        // its layout default and the button without a listener.
        try {
            actionButton = getView().findViewById(R.id.tv_btn);
            titleView = getView().findViewById(R.id.title);
            if (AppUtils.isLMZT()){
                titleView.setText("术龙喜报，期待您的战绩");
            }else {
                titleView.setText("黑牛喜报，期待您的战绩");
            }
            actionButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Login state is read when the click happens rather than taken from the label,
                    // so the branch is right even if the login state changed since onResume.
                    if (UserManager.isLogin()) {
                        try {
                            BaiduUtils.onEvent("SixPulses_BuyProfit", "术龙喜报_买上盈利按钮");
                            ActivityUtils.startActivity(TradeBuyActivity.class);
                            // The host activity is closed after the buy screen starts, so Back
                            // does not return to this report; the login branch leaves it open.
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        BaiduUtils.onEvent("SixPulses_LoginButton", "术龙喜报_登录注册按钮");
                        ActivityUtils.startActivity(NewLoginActivity.class);
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.isLogin()) {
            actionButton.setText("马上盈利");
        }else{
            actionButton.setText("登录/注册");
        }
    }
}
