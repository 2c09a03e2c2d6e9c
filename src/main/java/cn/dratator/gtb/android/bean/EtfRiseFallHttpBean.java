/*
 * Holds one index row as Strings and derives display values from it: the name splits around its
 * first "购" or "沽", the rise gains a percent sign, and isUp reads the raw rise.
 */
package cn.dratator.gtb.android.bean;

import java.io.Serializable;

public class EtfRiseFallHttpBean implements Serializable{
	/**
	 * 指数代码
	 */
	private String indexCode;
	/**
	 * 指数名称
	 */
	private String indexName;
	/**
	 * 指数成交额
	 */
	private String indexAmount;
	/**
	 * 指数盈亏
	 */
	private String indexProLoss;
	/**
	 * 指数涨跌
	 */
	private String indexRise;

	private int type;
    private int method;

    /**
     * Returns the name up to and including the first "购", else the first "沽". For "ABC购DEF" the
     * cut is 3+1=4, giving "ABC购". With neither character it returns "", and a null name throws.
     */
    public String getShowNameOne(){
		int  lenght = 0;
		if(indexName.indexOf("购") != -1){
			lenght = indexName.indexOf("购") +1;
			return indexName.substring(0,lenght);
		}
		if(indexName.indexOf("沽") != -1){
			lenght = indexName.indexOf("沽") +1;
			return indexName.substring(0,lenght);
		}
		return "";
	}

	/**
	 * Uses the same cut as getShowNameOne but keeps what follows, so "ABC购DEF" gives "DEF".
	 */
	public String getShowNameTwo(){
		int  lenght = 0;
		if(indexName.indexOf("购") != -1){
			lenght = indexName.indexOf("购") +1;
			return indexName.substring(lenght);
		}
		if(indexName.indexOf("沽") != -1){
			lenght = indexName.indexOf("沽") +1;
			return indexName.substring(lenght);
		}
		return "";
	}

	/**
	 * Parses the stored rise, not the "%" form: "0" and negatives give false, and null or
	 * non-numeric text throws.
	 */
	public boolean isUp(){
    	if (Double.valueOf(indexRise) > 0){
    		return true;
		}
		return false;
	}

	public String getIndexCode() {
		return indexCode;
	}
	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
	}
	public String getIndexName() {
		return indexName;
	}
	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	public String getIndexAmount() {
		return indexAmount;
	}
	public void setIndexAmount(String indexAmount) {
		this.indexAmount = indexAmount;
	}
	public String getIndexProLoss() {
		return indexProLoss;
	}
	public void setIndexProLoss(String indexProLoss) {
		this.indexProLoss = indexProLoss;
	}
	/**
	 * Adds "%" on every read, so storing this result back through setIndexRise would show "%%" and
	 * break isUp.
	 */
	public String getIndexRise() {
		return indexRise+"%";
	}
	public void setIndexRise(String indexRise) {
		this.indexRise = indexRise;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getMethod() {
		return method;
	}
	public void setMethod(int method) {
		this.method = method;
	}
}
