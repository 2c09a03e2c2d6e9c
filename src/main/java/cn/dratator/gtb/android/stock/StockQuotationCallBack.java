package cn.dratator.gtb.android.stock;

import java.util.List;

/**
 * Receives either the downloaded quotation list or a failure with no details.
 */
public interface StockQuotationCallBack {
    public void downloadSuccess(List<ResponseStockQuotationBean> list);

    public void downloadError();
}
