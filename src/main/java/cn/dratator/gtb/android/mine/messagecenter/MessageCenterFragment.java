/*
 * A paged, refreshable list of the current user's messages. query asks the message service for the
 * current page with a page size of 10 and passes the list to executeSuccess. Both kinds of failure
 * also call executeSuccess(null), so the base class treats an error the same way as a page with no
 * data. Clicking a row with type "1014" starts an IM id request, and any other type opens
 * PushMessageDialogActivity with the row's type and url.
 */
package cn.dratator.gtb.android.mine.messagecenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.umeng.MessageBean;
import cn.dratator.gtb.android.umeng.PushMessageDialogActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.List;

public class MessageCenterFragment extends BaseRefreshFragment<MessageCenterBean> implements CommonBindingRecycleAdapter.OnItemClickListener {

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        setBackground(MyApplication.getContext().getRColor(R.color.color_f7f7f7));
        CommonBindingRecycleAdapter adapter = new CommonBindingRecycleAdapter(getContext(), R.layout.adapter_message_center, 3);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected View createEmptyView() {
        // The view is inflated with no parent, so the inflater applies none of the root layout
        // parameters from the XML.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.iv);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv);
        emptyIv.setImageResource(R.drawable.img_no_message);
        emptyTv.setText("暂无消息记录");
        return emptyView;
    }

    @Override
    protected void query() {
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit(Constants.BASE_MESSAGE_URL).create(ServiceIn.class);
        // page comes from the base class and is sent as a string together with the fixed page size
        // "10", under the current user's userId.
        RetrofitManager.getInstance().execute(serviceIn.getMessageList(UserManager.getUserBean().userId, page + "", "10"), new HttpCallBack<List<MessageCenterBean>>() {

            @Override
            public void onResponse(List<MessageCenterBean> data) {
                executeSuccess(data);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // A failure code, like a thrown failure, is passed on as null so that the base
                // class ends the refresh or load state.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                executeSuccess(null);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        BaiduUtils.onEvent("MessageCenter_View", "消息中心_查看详情");
        // position indexes into the base class's loaded data, which has to stay in the same order
        // as the adapter rows.
        MessageCenterBean bean = getDatas().get(position);
        // Only type and url are copied into the push message, and every other MessageBean field
        // keeps its default.
        MessageBean message = new MessageBean();
        message.type = bean.type;
        message.url = bean.url;
        // TextUtils.equals returns false for a null type, so a row with no type takes the else
        // path.
        if (TextUtils.equals(bean.type, "1014")) {
            ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
        } else {
            ActivityUtils.startActivity(PushMessageDialogActivity.assembleIntent(getContext(), message));
        }
    }

    @Override
    public String getPageName() {
        return "消息中心";
    }
}
