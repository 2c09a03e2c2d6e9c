package cn.dratator.gtb.android.bean;

import java.io.Serializable;

/**
 * One main contract quote (third/queryMainContract): name, price and change, each shown as it
 * comes, and the signed change (indexProLoss) that picks the colour.
 */
public class MainContractHttpBean implements Serializable {

    private String indexName;
    private String indexAmount;
    private String indexRise;
    private String indexProLoss;

    public String getIndexName() {
        return indexName;
    }

    public String getIndexAmount() {
        return indexAmount;
    }

    public String getIndexRise() {
        return indexRise;
    }

    public String getIndexProLoss() {
        return indexProLoss;
    }
}
