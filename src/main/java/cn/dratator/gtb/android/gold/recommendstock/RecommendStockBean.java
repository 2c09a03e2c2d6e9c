/*
 * Serializable row model for recommended gold stocks. Only isOptional is observable, so bound
 * views update when the watchlist toggle changes it. origin supplies the market prefix for the buy
 * screen.
 */
package cn.dratator.gtb.android.gold.recommendstock;

import android.databinding.ObservableField;

import java.io.Serializable;

public class RecommendStockBean implements Serializable {
    public String id;
    public String stockName;
    public String stockCode;
    public String stockPrice;
    public String stockPercent;
    public String time;
    public String title;
    public String info;
    public String origin;
    public boolean isUp;
    public boolean isSuspension;
    public boolean isChecked;
    public boolean isShowNew;
    public ObservableField<Boolean> isOptional = new ObservableField<>();
    public String buyPeople;

}
