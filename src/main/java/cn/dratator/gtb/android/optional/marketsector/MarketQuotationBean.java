/*
 * Holds one quote row. The identifying strings and plain flags are ordinary fields. Price,
 * percent, direction, suspension and selection flags are ObservableFields, so anything observing
 * them sees each set call. isForbid and isStop turn the suspension code into View visibility
 * constants. The class is Serializable.
 */
package cn.dratator.gtb.android.optional.marketsector;

import android.databinding.ObservableField;
import android.view.View;

import java.io.Serializable;

/**
 * 自选行情对象
 */
public class MarketQuotationBean implements Serializable {
    public String id;// 股票id
    public String stockName;// 股票名称
    public String stockCode;// 股票代码
    public String showStockCode;//后台使用的stock code
    /**
     * Defaults to 1 unless set otherwise.
     */
    public int shareType = 1; //1=普通股票,2=指数
    public ObservableField<String> stockPrice = new ObservableField<>();// 股票现价
    public ObservableField<String> stockPercent = new ObservableField<>();// 股票涨幅
    public ObservableField<Boolean> isUp = new ObservableField<>();// 是否上涨
    public ObservableField<Boolean> isNotUpAndDown = new ObservableField<>();//--- 表示即将涨跌
    /**
     * Holds null until set; isForbid and isStop handle that case.
     */
    public ObservableField<Integer> suspension = new ObservableField<>();//0=普通状态,2=停牌, 3=禁牌
    public ObservableField<Boolean> isChecked = new ObservableField<>();// 横向界面中是否有选中的，如果有则需要改变界面为普通状态
    public ObservableField<Boolean> isOptional = new ObservableField<>();// 是否为自选
    public ObservableField<Boolean> isPriceChange = new ObservableField<>();// 现价是否变化，如果现价变化，则需要将闪烁动画打开
    public boolean isStockMarketIndex = false;// 是否是首页股票大盘指数
    /**
     * MarketSectorAdapter uses this value as the row's view type; 1 selects the search-entry
     * layout.
     */
    public int isSearchView = 0;  //1标识是搜索个股的界面

    @Override
    public String toString() {
        return "MarketQuotationBean{" +
                "id='" + id + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockCode='" + stockCode + '\'' +
                ", showStockCode='" + showStockCode + '\'' +
                ", stockPrice=" + stockPrice +
                ", stockPercent=" + stockPercent +
                ", isUp=" + isUp +
                ", isNotUpAndDown=" + isNotUpAndDown +
                ", suspension=" + suspension +
                ", isChecked=" + isChecked +
                ", isOptional=" + isOptional +
                ", isPriceChange=" + isPriceChange +
                ", isStockMarketIndex=" + isStockMarketIndex +
                ", isSearchView=" + isSearchView +
                '}';
    }

    /**
     * Returns VISIBLE only when suspension holds 3; anything else gives INVISIBLE. Before any
     * value is set, get() returns null and unboxing it for the comparison throws, which the catch
     * turns into INVISIBLE.
     */
    public int isForbid() {
        try {
            if (suspension != null) {
                if (suspension.get() == 3) {
                    return View.VISIBLE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return View.INVISIBLE;
    }

    /**
     * Works the same as isForbid but matches 2, so a code of 3 gives VISIBLE there and INVISIBLE
     * here.
     */
    public int isStop() {
        try {
            if (suspension != null) {
                if (suspension.get() == 2) {
                    return View.VISIBLE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return View.INVISIBLE;
    }
}
