package cn.dratator.gtb.android.stock;

import java.io.Serializable;

/**
 * One stock of the server's lists. The all-stock list (stock/list) fills sharesCode, sharesName,
 * abbreviation and pinyin; the user's optional list (share/getOptionalList) fills id, shareCode
 * and shareName. suspension: 0 normal, 2 suspended, 3 banned.
 */
public class StockBean implements Serializable {

    private String id;
    private String shareCode;
    private String shareName;
    private String sharesCode;
    private String sharesName;
    /**
     * Lower-case initials of the name, matched against the lower-cased search text.
     */
    private String abbreviation;
    /**
     * Shown in front of the code in the stock lists and the sell screen.
     */
    private String pinyin;
    private int suspension;

    public String getId() {
        return id;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareName() {
        return shareName;
    }

    public String getSharesCode() {
        return sharesCode;
    }

    public String getSharesName() {
        return sharesName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getSuspension() {
        return suspension;
    }
}
