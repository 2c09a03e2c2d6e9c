/*
 * Presenter for stock search that adds nothing to BasePresenterImpl; the activity does the work.
 */
package cn.dratator.gtb.android.optional.searchstock;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class SearchStockPresenter extends BasePresenterImpl<SearchStockContract.View>
        implements SearchStockContract.Presenter {

}
