package cn.dratator.gtb.android.stock;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.optional.marketsector.StockUpAndDownBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service describing the stock HTTP endpoints. StockManager builds it against
 * Constants.BASE_URL, so each relative path resolves under that base. Every method returns a Call
 * that sends nothing until it is executed.
 */
public interface StockInterface {

    @GET("stock/list")
    Call<HttpResult<List<StockBean>>> getAllStock();

    @GET("quote/stock/sh.htm")
    Call<HttpResult<List<StockBean>>> getSHStock();

    @GET("quote/stock/sz.htm")
    Call<HttpResult<List<StockBean>>> getSZStock();

    @GET("third/riseFall")
    Call<HttpResult<StockUpAndDownBean>> getUpDownListStocks(@Query("type") String type,
                                                             @Query("page") String page,
                                                             @Query("size") String size);


    @GET("quote/part.htm")
    Call<HttpResult<List<ResponseStockQuotationBean>>> getStockQuotation(@Query("stockCode") String stockCodes);

    @GET("third/index")
    Call<HttpResult<List<StockMarketIndexBean>>> getStockMainIndex();

    @GET("share/getOptionalList")
    Call<HttpResult<List<StockBean>>> getOptionalStock();

    @GET("third/quotation")
    Call<HttpResult<List<StockPriceBean>>> getStockPrice(@Query("code") String stockCodes);

    /**
     * StockManager sends flag "1" when the code is already in the cached optional list and "0"
     * otherwise, with source "SH" or "SZ" taken from the code's first digit.
     */
    @GET("share/choose")
    Call<HttpResult<String>> addOrDeleteStock(@Query("shareName") String shareName, @Query("shareCode") String shareCode, @Query("source") String source, @Query("flag") String flag);
}
