/*
 * Serializable quote record carrying quote id, text, category id and name, and author id and name.
 * It has getters but no setters, so its values are fixed by the six-argument constructor.
 * Latest_DatabaseHandler.getAllData builds these with the category fields and author id set to "".
 */
package com.dorraro.daily_motivation_quotes.model.item;

import java.io.Serializable;

public class ItemQuotes implements Serializable {

	private String qid;
	private String quotes;
	private String catId;
	private String catName;
	private String aid;
	private String aname;
	

	public ItemQuotes(String qid,String quotes,String catId,String catName,String aid,String aname) {
		
		this.qid=qid;
		this.quotes=quotes;
		this.catId=catId;
		this.catName=catName;
		this.aid=aid;
		this.aname=aname;
		
	}

	/**
	 * Leaves every field null.
	 */
	public ItemQuotes() {
		super();

	}
	
	public String getQID(){
		return qid;
	}
	
	public String getQuotes(){
		return quotes;
	}
	
	public String getCatId(){
		return catId;
	}
	
	public String getCatName(){
		return catName;
	}
	
	public String getAID(){
		return aid;
	}
	
	public String getAname(){
		return aname;
	}
	

}
