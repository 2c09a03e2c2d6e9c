/*
 * Wraps the recharge-money response, which is passed whole to View.setRechargeMoney. It holds an
 * InfoBean and a list of RechargeMoney options. Each option carries its amount range as strings,
 * two int flags, voucher and activity text, and an observable isChecked flag for selection state
 * in data binding.
 */
package cn.dratator.gtb.android.mine.recharge;

import android.databinding.ObservableField;

import java.io.Serializable;
import java.util.List;

public class RechargeMoneyBean implements Serializable {


    private InfoBean info;
    private List<RechargeMoney> list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<RechargeMoney> getList() {
        return list;
    }

    public void setList(List<RechargeMoney> list) {
        this.list = list;
    }

    public static class RechargeMoney implements Serializable {
        /**
         * The bounds are strings, so callers must parse them before comparing amounts.
         */
        private String minMoney;
        private String maxMoney;
        /**
         * This stays 0 unless it is set, like other below.
         */
        private int defaulted;
        private int other;
        private String voucherInfo;
        private String activityInfo;
        /**
         * This is public and not part of the getter and setter pairs, so layouts bind to it
         * directly and a set() call refreshes them.
         */
        public ObservableField<Boolean> isChecked = new ObservableField<>();

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        public RechargeMoney() {
            // Starts as false so bound views never read null before a choice is made.
            isChecked.set(false);
        }

        public String getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(String minMoney) {
            this.minMoney = minMoney;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(String maxMoney) {
            this.maxMoney = maxMoney;
        }

        public int getDefaulted() {
            return defaulted;
        }

        public void setDefaulted(int defaulted) {
            this.defaulted = defaulted;
        }

        public int getOther() {
            return other;
        }

        public void setOther(int other) {
            this.other = other;
        }

        public String getVoucherInfo() {
            return voucherInfo;
        }

        public void setVoucherInfo(String voucherInfo) {
            this.voucherInfo = voucherInfo;
        }
    }

    public static class InfoBean implements Serializable {
        private String bingo;
        /**
         * Stays 0 when it is not set.
         */
        private long registerTime;

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public String getBingo() {
            return bingo;
        }

        public void setBingo(String bingo) {
            this.bingo = bingo;
        }
    }
}
