/*
 * Holds the amounts shown when adding margin; only stopMoney is an ObservableField, so plain
 * fields do not notify bound views on change.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import java.io.Serializable;

public class TradeAddMoneyBean extends BaseObservable implements Serializable {
    public String availableMoney;
    public String alreadyAddMoney;
    public String addMoney;
    public ObservableField<String> stopMoney;
}
