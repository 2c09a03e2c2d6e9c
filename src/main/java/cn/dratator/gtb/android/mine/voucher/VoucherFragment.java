/*
 * Lists the current user's coupons for one tab of VoucherActivity. createAdapter reads the TYPE
 * argument and sets up the empty view and the row adapter. query fetches the user's whole coupon
 * list, rewrites each coupon's expiry and lever text for display, keeps only the coupons whose
 * state fits this tab, and passes the result to executeSuccess; thrown errors and failed requests
 * pass null instead. Tapping a row's fl view opens TradeBuyActivity with that coupon.
 */
package cn.dratator.gtb.android.mine.voucher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterVoucherAvailableBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseRefreshFragment<VoucherBean> implements CommonBindingRecycleAdapter.OnItemClickListener {

  public static final String TYPE = "TYPE";
  public static final String TYPE_AVAILABLE = "0";
  public static final String TYPE_NOT_AVAILABLE = "1";

  /**
   * Set from the arguments in createAdapter; getPageName and the state filter in query both read
   * it, so they depend on createAdapter having run first.
   */
  private String type;

  @Override
  public String getPageName() {
    // Any value other than TYPE_AVAILABLE, including "1", gets the expired page name.
    switch (type) {
      case TYPE_AVAILABLE:
        return "代金券未使用";

      default:
        return "代金券已失效";
    }
  }

  @SuppressLint("InflateParams")
  @Override
  protected BaseRecycleViewAdapter createAdapter() {
    isPage = false;
    type = getArguments().getString(TYPE);
    // Inflated without a parent, hence the InflateParams suppression; both tabs show the same
    // image and text when empty.
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_record, null);
    setEmptyView(emptyView);
    TextView tv = emptyView.findViewById(R.id.tv);
    ImageView iv = emptyView.findViewById(R.id.iv);
    iv.setImageResource(R.drawable.img_no_voucher);
    tv.setText("无可用代金券");
    CommonBindingRecycleAdapter adapter = new CommonBindingRecycleAdapter(getContext(), R.layout.adapter_voucher_available, 3) {
      @Override
      public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterVoucherAvailableBinding binding = (AdapterVoucherAvailableBinding) holder.binding;
        // Tags fl with its row position and sends its clicks to the adapter, so the click handler
        // can tell which row was tapped.
        binding.fl.setTag(position);
        binding.fl.setOnClickListener(this);
      }
    };
    adapter.setOnItemClickListener(this);
    return adapter;
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  protected void query() {
    ServiceIn api = RetrofitManager.getInstance().defaultCreate();
    RetrofitManager.getInstance().execute(api.getVoucherList(UserManager.getUserBean().userId), new HttpCallBack<List<VoucherBean>>() {
      @Override
      public void onResponse(List<VoucherBean> httpBeen) {
        try {
          List<VoucherBean> bean = new ArrayList<>();
          if (httpBeen != null && httpBeen.size() > 0) {
            for (VoucherBean b : httpBeen) {
              try {
                // getOutDate holds epoch milliseconds as text and is replaced with a yyyy-MM-dd
                // string; a value that fails to parse is logged, left as it was, and the coupon is
                // still kept.
                b.setOutDate(TimeUtils.millis2String(Long.valueOf(b.getOutDate()), new SimpleDateFormat("yyyy-MM-dd")));
              } catch (Exception e) {
                e.printStackTrace();
              }

              // Example: lever "5,10" builds "5倍、10倍、", and dropping the last character gives
              // "5倍、10倍".
              String[] split = b.getLever().split(",");
              StringBuilder builder = new StringBuilder();
              for (String s : split) {
                builder.append(s).append("倍、");
              }
              b.setShowLever(builder.toString().substring(0, builder.toString().length() - 1));
              // The available tab keeps states 0 and 3, and the other tab keeps every other state,
              // so each coupon shows in exactly one tab.
              if (TextUtils.equals(type, TYPE_AVAILABLE)) {
                if (b.getState() == 0 || b.getState() == 3) {
                  bean.add(b);
                }
              } else {
                if (b.getState() != 0 && b.getState() != 3) {
                  bean.add(b);
                }
              }
            }
          }

          // A null or empty response reaches here as an empty list, not null.
          executeSuccess(bean);
        } catch (Exception e) {
          e.printStackTrace();
          // Any exception while reshaping the list drops the whole batch and reports null.
          executeSuccess(null);
        }
      }

      @Override
      public void onFailureCode(String code_mes, String meg) {
        // Both failure paths also end in executeSuccess(null), so every outcome of the request
        // goes through executeSuccess.
        executeSuccess(null);
      }

      @Override
      public void onFailure(Throwable e) {
        executeSuccess(null);
      }
    });
  }

  @Override
  public void onItemClick(View view, int position) {
    if (view.getId() == R.id.fl) {
      BaiduUtils.onEvent("Mycoupon_usebutton", "我的券_使用按钮");

      Bundle bundle = new Bundle();
      // position indexes getDatas() from the base class, and the whole coupon is passed as a
      // Serializable under "BEAN".
      bundle.putSerializable("BEAN", getDatas().get(position));
      ActivityUtils.startActivity(bundle, TradeBuyActivity.class);
    }
  }
}
