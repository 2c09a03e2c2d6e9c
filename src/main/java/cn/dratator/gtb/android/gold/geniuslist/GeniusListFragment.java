/*
 * Hosts the genius list as a header view ll, showing the logged-in user's own entry, above a
 * GeniusListCarrierFragment added into fl. The header is visible only while logged in. It is
 * filled by GeniusListPresenter.getMyGeniusInfo, which runs on login and on the event the carrier
 * posts at the start of each query. Tapping the header opens MasterTradeInfoActivity with the bean
 * that was last set.
 */
package cn.dratator.gtb.android.gold.geniuslist;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentGeniusListBinding;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeInfoActivity;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

//股神榜
public class GeniusListFragment extends MVPBaseFragment<GeniusListPresenter> implements GeniusListContract.View {

    private FragmentGeniusListBinding binding;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentGeniusListBinding) binding;
        this.binding.ll.setOnClickListener(this);
        // The list fragment is added inside the header layout unless a restored one is there.
        if (getChildFragmentManager().findFragmentById(R.id.fl) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl, new GeniusListCarrierFragment()).commit();
        }
        // Only visibility is set here; the header bean stays empty until a login event or the
        // carrier's first query event triggers a fetch.
        if (UserManager.isLogin()) {
            this.binding.ll.setVisibility(View.VISIBLE);
        } else {
            this.binding.ll.setVisibility(View.GONE);
        }
    }


    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        if (v.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            // This may be null if no header fetch has succeeded yet.
            bundle.putSerializable("BEAN", binding.getBean());
            ActivityUtils.startActivity(bundle, MasterTradeInfoActivity.class);
        }
    }

    @Override
    public void onEventMessage(MessageEvent messageEvent) {
        super.onEventMessage(messageEvent);
        if (TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")) {
            binding.ll.setVisibility(View.GONE);
        } else if (TextUtils.equals(messageEvent.tag, "EVENT_LOGIN_SUCCESS")) {
            // 登陆成功
            mPresenter.getMyGeniusInfo();
            binding.ll.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(messageEvent.tag, GeniusListFragment.class.getSimpleName())) {
            if (UserManager.isLogin()) {
                mPresenter.getMyGeniusInfo();
                this.binding.ll.setVisibility(View.VISIBLE);
            } else {
                this.binding.ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setMyGenius(MasterTradingRecommendBean bean) {
        // Replaces the header data; only the presenter calls this, on a successful response.
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_genius_list;
    }
}
