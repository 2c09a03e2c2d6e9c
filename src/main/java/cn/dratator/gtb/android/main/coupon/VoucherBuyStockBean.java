/*
 * Holds one recommended stock. The observable fields (direction, price, percent, checked) are
 * bound to the layout and are rewritten in place by price polling. The plain strings are filled
 * from the server response.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ObservableField;

import java.io.Serializable;

public class VoucherBuyStockBean implements Serializable {
    public ObservableField<Boolean> isUp = new ObservableField<>();
    public ObservableField<String> stockPrice = new ObservableField<>();
    public ObservableField<String> stockPercent = new ObservableField<>();
    public ObservableField<Boolean> isChecked = new ObservableField<>();
    public String sharesCode;
    public String stockNumber;
    public String sharesName;
    public String origin;
    public String reason;
    public String title;
    public String id;
}
