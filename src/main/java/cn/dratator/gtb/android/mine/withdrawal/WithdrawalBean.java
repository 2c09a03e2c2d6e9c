/*
 * Serializable holder for a withdrawal's bank, card, identity, name, branch and money strings.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import java.io.Serializable;

public class WithdrawalBean implements Serializable {
    public String bankName;
    public String cardNumber;
    public String identityCard;
    public String money;
    public String realName;
    public String subBranch;
}
