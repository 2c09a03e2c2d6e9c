/*
 * Shows a paged news-flash list inside the home news module. query fetches 10 items per page from
 * the information service, maps each HomeImportantNewBean to a HomeNewFlashBean with formatted
 * time and date strings, and hands the list to the base class's executeSuccess. Failures pass null
 * instead. createAdapter turns off pull-to-refresh and adds sticky headers grouped by each row's
 * date. Reloading happens only through the home refresh event, which resets paging to the first
 * page.
 */
package cn.dratator.gtb.android.home.homenewsflash;

import android.graphics.Color;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.Constants;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页新闻快讯
 */
public class HomeNewsFlashFragment extends BaseRefreshFragment<HomeNewFlashBean> {

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // The refresh view is hidden and pull refresh is disabled, so EVENT_HOME_REFRESH in
        // handleMessage2 is the way to reload.
        showRefreshView = false;
        setEnableRefresh(false);
        final CommonBindingRecycleAdapter<HomeNewFlashBean> adapter;
        // The row layout depends on AppUtils.isSHB. Both layouts use the same third constructor
        // argument, so they must bind the same bean type.
        if (!AppUtils.isSHB()) {
            adapter = new CommonBindingRecycleAdapter<>(getContext(), R.layout.adapter_home_new_flash, 3);
        } else {
            adapter = new CommonBindingRecycleAdapter<>(getContext(), R.layout.adapter_home_new_flash_mjb, 3);
        }
        // Rows with equal date strings share one header. For example, items published at 09:30 and
        // 14:05 on the same day fall under one "yyyy.MM.dd" header that is 27dp tall.
        StickyDecoration stickyDecoration = StickyDecoration.Builder.init(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return adapter.getDataSource().get(position).date;
            }
        }).setGroupHeight(ConvertUtils.dp2px(27))
                .setGroupBackground(Color.parseColor("#ffffff"))
                .setGroupTextSize(ConvertUtils.sp2px(14)).
                        setGroupTextColor(Color.parseColor("#555a60"))
                .setTextSideMargin(ConvertUtils.sp2px(30))//间距
                .build();
        addItemDecoration(stickyDecoration);
        return adapter;
    }


    /**
     * 获取最新的快讯
     */
    @Override
    protected void query() {
        // The service is built on the BASE_INFORMATION base URL, not the default one used
        // elsewhere.
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit(Constants.BASE_INFORMATION).create(ServiceIn.class);
        // The page number comes from the base class, 10 is the page size, and 2 is passed as
        // getInformationList's third parameter.
        RetrofitManager.getInstance().execute(serviceIn.getInformationList(page, 10, 2), new HttpCallBack<List<HomeImportantNewBean>>() {
            @Override
            public void onResponse(List<HomeImportantNewBean> data) {
                List<HomeNewFlashBean> list = new ArrayList<>();
                for (HomeImportantNewBean bean : data) {
                    HomeNewFlashBean homeNewFlashBean = new HomeNewFlashBean();
                    homeNewFlashBean.id = bean.getId();
                    homeNewFlashBean.title = bean.getTitle();
                    homeNewFlashBean.info = bean.getContent();
                    // publishTime is parsed as epoch milliseconds in a string. A non-numeric value
                    // makes Long.valueOf throw NumberFormatException. Both strings are formatted
                    // in the device's default time zone.
                    String time = TimeUtils.millis2String(Long.valueOf(bean.getPublishTime()), new SimpleDateFormat("HH:mm"));
                    homeNewFlashBean.time = time;
                    // This date string is what getGroupName returns, so it decides which header a
                    // row sits under.
                    homeNewFlashBean.date = TimeUtils.millis2String(Long.valueOf(bean.getPublishTime()), new SimpleDateFormat("yyyy.MM.dd"));
                    list.add(homeNewFlashBean);
                }
                executeSuccess(list);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // A server error code is reported the same way as an empty result, leaving
                // failed-page handling to the base class.
                executeSuccess(null);

            }

            @Override
            public void onFailure(Throwable T) {
                executeSuccess(null);
            }
        });
    }


    /**
     * 处理消息
     */
    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, "EVENT_HOME_REFRESH")) {
            // page is reset to 1 before the reload so the list restarts from the first page.
            page = 1;
            pullDownToRefresh();
        }
    }
}
