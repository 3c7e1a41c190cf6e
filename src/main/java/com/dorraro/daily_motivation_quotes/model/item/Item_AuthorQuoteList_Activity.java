/*
 * Serializable holder for one quote in an author's list: quote id, quote text, author name and
 * author id. Values come from the four-argument constructor or from setters after the empty
 * constructor, which leaves all four null.
 */
package com.dorraro.daily_motivation_quotes.model.item;

import java.io.Serializable;

public class Item_AuthorQuoteList_Activity implements Serializable {
    private String AuthorListId;
    private String AuthorListQuotes;
    private String AuthorListAuthorName;
    private String AuthorListAuthorId;

    /**
     * Argument order is quote id, text, author name, then author id; the two author strings share
     * a type, so swapping them compiles without error.
     */
    public Item_AuthorQuoteList_Activity(String id, String quotes, String authorName, String authorId) {
        AuthorListId = id;
        AuthorListQuotes = quotes;
        AuthorListAuthorName = authorName;
        AuthorListAuthorId = authorId;
    }

    public Item_AuthorQuoteList_Activity() {
        super();
    }

    public String getAuthorListQuotes() {
        return AuthorListQuotes;
    }

    public void setAuthorListQuotes(String quotes) {
        this.AuthorListQuotes = quotes;
    }

    public String getAuthorListId() {
        return AuthorListId;
    }

    public void setAuthorListId(String id) {
        this.AuthorListId = id;
    }

    public String getAuthorListAuthorName() {
        return AuthorListAuthorName;
    }

    public void setAuthorListAuthorName(String cname) {
        this.AuthorListAuthorName = cname;
    }

    public String getAuthorListAuthorId() {
        return AuthorListAuthorId;
    }

    public void setAuthorListAuthorId(String cid) {
        this.AuthorListAuthorId = cid;
    }
}
