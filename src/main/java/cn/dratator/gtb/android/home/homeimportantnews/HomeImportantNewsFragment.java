/*
 * Pages a list of news items, ten per request, for one home-screen column chosen by the ID and
 * TYPE arguments, and opens a web page for a tapped item. Type "0" columns load from the
 * BASE_INFORMATION server without using id. Other columns load by id from the default service and
 * follow CHANGE_ID events that switch the id. query, handleMessage2 and executeSuccess share the
 * canDownLoad and pendingReload flags, so an id change during a request leads to one reload after
 * it ends. Every callback, success or failure, goes through executeSuccess.
 */
package cn.dratator.gtb.android.home.homeimportantnews;

import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.UpdateUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description: 首页：重要资讯 fragment
 */

public class HomeImportantNewsFragment extends BaseRefreshFragment<HomeImportantNewBean> implements CommonBindingRecycleAdapter.OnItemClickListener {

    public static final String ID = "ID";
    public static final String TYPE = "TYPE";

    private String id;
    private String type;
    public static final String CHANGE_ID = "CHANGE_ID";

    /**
     * False while a request is in flight; CHANGE_ID events received then update id and set
     * pendingReload, so the list reloads once that request ends.
     */
    private boolean canDownLoad = true;
    private boolean pendingReload = false;

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // The fragment must be created with an arguments Bundle; query and onItemClick rely on id
        // and type being read here.
        id = getArguments().getString(ID);
        type = getArguments().getString(TYPE);
        showRefreshView = false;
        setEnableRefresh(false);
        CommonBindingRecycleAdapter adapter = null;
        // Non-SHB builds use one layout for every column. SHB builds choose by column: id "0" with
        // type "0" gets the rd layout, id "0" with type "1" gets the yw layout, and any other id
        // gets the tj layout.
        if (!AppUtils.isSHB()) {
            adapter = new CommonBindingRecycleAdapter<HomeImportantNewBean>(getContext(), R.layout.adapter_home_import_new, 3);
        } else {
            if ("0".equals(id) && "0".equals(type)) {
                adapter = new CommonBindingRecycleAdapter<HomeImportantNewBean>(getContext(), R.layout.adapter_home_import_new_rd, 3);
            } else if ("0".equals(id)) {
                adapter = new CommonBindingRecycleAdapter<HomeImportantNewBean>(getContext(), R.layout.adapter_home_import_new_yw, 3, 1);
            } else {
                adapter = new CommonBindingRecycleAdapter<HomeImportantNewBean>(getContext(), R.layout.adapter_home_import_new_tj, 3, 2);
            }
        }
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void query() {
        if (TextUtils.equals(type, "0")) {
            // Cleared before the request and set again in each of the three callbacks, so
            // handleMessage2 can tell whether a request is in flight.
            canDownLoad = false;
            ServiceIn si = RetrofitManager.getInstance().getRetrofit(Constants.BASE_INFORMATION).create(ServiceIn.class);
            RetrofitManager.getInstance().execute(
                    si.getInformationList(page, 10, 1),
                    new HttpCallBack<List<HomeImportantNewBean>>() {

                        @Override
                        public void onResponse(List<HomeImportantNewBean> homeImportantNewBeans) {
                            canDownLoad = true;
                        for (HomeImportantNewBean homeImportantNewBean : homeImportantNewBeans) {
                            try {
                                // publishTime is read as an epoch-millisecond string and formatted
                                // in the device time zone as yyyy-MM-dd HH:mm. A value that
                                // Long.valueOf rejects is caught for that item alone, so the item
                                // keeps its old time and the rest of the page still loads.
                                homeImportantNewBean.setTime(TimeUtils.millis2String(Long.valueOf(homeImportantNewBean.getPublishTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                            executeSuccess(homeImportantNewBeans);
                        }

                        @Override
                        public void onFailureCode(String code, String msg) {
                            canDownLoad = true;
                            // Failures pass null through executeSuccess, so the pending-reload
                            // check there also runs after errors.
                            executeSuccess(null);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            canDownLoad = true;
                            executeSuccess(null);
                        }
                    }
            );
        } else {
            canDownLoad = false;
            // Other columns use the default service and send the current id, so a reload after
            // CHANGE_ID fetches the new column.
            ServiceIn si = RetrofitManager.getInstance().defaultCreate();
            RetrofitManager.getInstance().execute(
                    si.getNewInformationList(page, 10, id),
                    new HttpCallBack<List<HomeImportantNewBean>>() {

                        @Override
                        public void onResponse(List<HomeImportantNewBean> homeImportantNewBeans) {
                            canDownLoad = true;
                            for (HomeImportantNewBean homeImportantNewBean : homeImportantNewBeans) {
                                try {
                                    homeImportantNewBean.setTime(TimeUtils.millis2String(Long.valueOf(homeImportantNewBean.getPublishTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                            executeSuccess(homeImportantNewBeans);
                        }

                        @Override
                        public void onFailureCode(String code, String msg) {
                            canDownLoad = true;
                            executeSuccess(null);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            canDownLoad = true;
                            executeSuccess(null);
                        }
                    }
            );
        }
    }

    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, "EVENT_HOME_REFRESH")) {
            pullDownToRefresh();
        } else if (TextUtils.equals(event.event, CHANGE_ID)) {
            // Type "0" columns ignore CHANGE_ID because their request never sends id.
            if (!TextUtils.equals(type, "0")) {
                id = (String) event.objects.get(0);
                // If a request is running, only the id is stored now; several changes during one
                // request collapse into a single reload with the last id.
                if (canDownLoad) {
                    pullDownToRefresh();
                } else {
                    pendingReload = true;
                }
            }
        }
    }

    @Override
    public void executeSuccess(List<HomeImportantNewBean> list) {
        super.executeSuccess(list);
        // This runs after the base class has handled the finished page, then reloads once with the
        // id that handleMessage2 stored.
        if (pendingReload) {
            pendingReload = false;
            pullDownToRefresh();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        BaiduUtils.onEvent("Home-information", "首页-资讯详情");
        HomeImportantNewBean bean = getDatas().get(position);
        if (TextUtils.equals(type, "0")) {
            // String.replace swaps every occurrence of the text "id" in the template for the
            // item's id.
            ActivityJumpUtils.toWebViewActivity("资讯详情", Constants.Url.URL_HOME_INFORMATION_RIGHT.replace("id", bean.getId()));
        } else {
            if(UpdateUtils.review != null){
                // When review is "1", tapping the first item of a column whose id is not "0" opens
                // nothing; with any other review value, or none, every item opens.
                if (!UpdateUtils.review.equals("1") || "0".equals(id) || position != 0) {
                    ActivityJumpUtils.toWebViewActivity("资讯详情", Constants.Url.URL_HOME_INFORMATION.replace("idValue", bean.getId()));
                }
            }else{
                ActivityJumpUtils.toWebViewActivity("资讯详情", Constants.Url.URL_HOME_INFORMATION.replace("idValue", bean.getId()));
            }

        }
    }
}
