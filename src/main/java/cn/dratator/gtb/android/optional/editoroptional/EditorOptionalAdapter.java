/*
 * Binds the editing checklist rows: a row tap toggles its check, and the pin icon moves a stock to
 * the top. Pinning sends the stock id and the current user id to the server. Only after a
 * successful reply is the bean moved to index 0 and StockManager asked to reload the watch list.
 * super.dispatchItemClick runs after the local handling, so whatever it notifies sees the toggled
 * state.
 */
package cn.dratator.gtb.android.optional.editoroptional;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterEditorOptionalBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.user.UserManager;

/**
 * 自选股编辑
 */
public class EditorOptionalAdapter extends CommonBindingRecycleAdapter<MarketQuotationBean> {

    public ItemTouchHelper touchHelper;
    public EditorOptionalAdapter(Context context, int layoutId, int spanCount) {
        super(context, layoutId, spanCount);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterEditorOptionalBinding binding = (AdapterEditorOptionalBinding) holder.binding;
        // The tag carries the position so the shared listener knows which row's pin was tapped.
        binding.ivTop.setTag(position);
        binding.ivTop.setOnClickListener(this);
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        // Any clicked view other than the pin icon counts as a row tap and flips that row's
        // isChecked.
        switch (v.getId()) {
            case R.id.ivTop:
                topStock(getDataSource().get(position).id, position);
                break;
            default:
                MarketQuotationBean bean = getDataSource().get(position);
                bean.isChecked.set(!bean.isChecked.get());
                // A full refresh is used so the redrawn row reflects the flipped check.
                notifyDataSetChanged();
                break;
        }
        super.dispatchItemClick(v,position);
    }

    private void topStock(final String id, final int position) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.topShare(id, UserManager.getUserBean().userId), new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String result) {
                        // Looks the stock up by id, since the list may have changed before the
                        // reply came back. Failures leave the list as it was.
                        int index = -1;
                        for (int i = 0; i < getDataSource().size(); i++) {
                            if (TextUtils.equals(id, getDataSource().get(i).id)) {
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) {
                            return;
                        }
                        // Example: with [A, B, C], pinning C finds it at index 2, removes it and
                        // inserts it at 0, giving [C, A, B].
                        MarketQuotationBean bean = getDataSource().remove(index);
                        add(bean, 0);
                        notifyDataSetChanged();
                        // Reloads the shared watch list so other screens pick up the new order.
                        StockManager.getInstance().initOptionalStock();
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }

                }
        );

    }

}
