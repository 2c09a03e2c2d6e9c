package cn.dratator.gtb.android.stock;

/**
 * Result hook for StockManager.addOrDeleteStock: onError covers both failure paths, and a null
 * callback is skipped.
 */
public interface StockAddOrDeleteCallBack {


    void onSuccess();

    void onError();

}
