package cn.dratator.gtb.android.stock;

import java.io.Serializable;

/**
 * Serializable request body that carries one stock code as a String.
 */
public class RequestStockQuotationBean implements Serializable {
    public String stockCode;
}
