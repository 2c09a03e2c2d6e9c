package cn.dratator.gtb.android.mine.bean;

import android.databinding.ObservableField;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards and Alipay account (alipay/selectBankCard), with whether each channel may
 * be used (accessStateInfo).
 */
public class BankCardAndALipayHttpBean implements Serializable {

    private AccessStateInfoBean accessStateInfo;
    private AlipayInfoBean alipayInfo;
    private List<CardsBean> cards;

    public AccessStateInfoBean getAccessStateInfo() {
        return accessStateInfo;
    }

    public AlipayInfoBean getAlipayInfo() {
        return alipayInfo;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    /**
     * Whether withdrawal to Alipay and to cards is open ("1" open) and the access code a
     * withdrawal sends for each.
     */
    public static class AccessStateInfoBean implements Serializable {

        private String alipayState;
        private String alipayAccessCode;
        private String cardsState;
        private String cardsAccessCode;

        public String getAlipayState() {
            return alipayState;
        }

        public String getAlipayAccessCode() {
            return alipayAccessCode;
        }

        public String getCardsState() {
            return cardsState;
        }

        public String getCardsAccessCode() {
            return cardsAccessCode;
        }
    }

    /**
     * The bound Alipay account and its id.
     */
    public static class AlipayInfoBean implements Serializable {

        private String id;
        private String alipayAccount;

        public String getId() {
            return id;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }
    }

    /**
     * One bank card: id, bank, full card number, holder name (uname) and checkedstate ("1" the
     * default card). dialogBankName and isChecked are set by the choose-card dialog.
     */
    public static class CardsBean implements Serializable {

        private String id;
        private String bankName;
        private String cardNo;
        private String uname;
        private String checkedstate;
        public String dialogBankName;
        public ObservableField<Boolean> isChecked = new ObservableField<>();

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getUname() {
            return uname;
        }

        public String getCheckedstate() {
            return checkedstate;
        }
    }
}
