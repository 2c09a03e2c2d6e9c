package cn.dratator.gtb.android.home.homegoldstock;

import java.io.Serializable;

/**
 * Description: 首页：金股bean
 */

public class HomeGoldStockBean implements Serializable{
    /**
     * id	id
     * title	标题
     * reason	原因
     * sharesCode	股票代码
     * sharesName	股票名称
     */
    public String id;
    /**
     * All fields are nullable strings bound directly by the layout, so an empty response leaves
     * them null.
     */
    public String title;
    public String reason;
    public String sharesCode;
    public String sharesName;
}
