/*
 * Serializable form state bound to the layout; phone fields come from the user profile.
 */
package cn.dratator.gtb.android.mine.addbankcard;

import java.io.Serializable;

public class AddBankCardBean implements Serializable {
    public String bankCard;
    public String name;
    public String ID;
    public String phone;
    public String phoneShow;
    public String smsCode;
}
