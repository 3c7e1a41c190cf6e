/*
 * Plain holder for a numeric id plus quote, id and author strings. The constructors fill only the
 * string fields, so the numeric id stays 0 until setId is called.
 */
package com.dorraro.daily_motivation_quotes.model.favorite;

public class Pojo {

	private int id;
	private String PQuote;
	private String PId;
	private String PAuthor;

	public Pojo() {

	}

	public Pojo(String pId) {
		PId = pId;
	}

	public Pojo(String pId, String pQuote, String pAuthor) {

		PId = pId;
		PQuote = pQuote;
		PAuthor = pAuthor;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPQuote() {
		return PQuote;
	}

	public void setPQuote(String pQuote) {
		PQuote = pQuote;
	}

	public String getPId() {
		return PId;
	}

	public void setPId(String pId) {
		PId = pId;
	}

	public String getPAuthor() {
		return PAuthor;
	}

	public void setPAuthor(String pAuthor) {
		PAuthor = pAuthor;
	}

}
