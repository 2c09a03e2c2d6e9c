package cn.dratator.gtb.android.mine.moneyrecord;

import java.util.List;

/**
 * One page of money records (money/records): the records in result.
 */
public class MoneyRecordBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One recharge or withdrawal: the amount and its direction (outInType 1 money in, else out).
     */
    public static class ResultBean {

        private String amount;
        private int outInType;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getOutInType() {
            return outInType;
        }
    }
}
