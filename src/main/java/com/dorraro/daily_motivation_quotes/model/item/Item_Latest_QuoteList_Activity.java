/*
 * Serializable holder for a quote's id, text and author name. Latest_DatabaseHandler stores these
 * three values in its latid, latquotes and latname columns and rebuilds objects through the
 * setters in getFavRow. Its id is the key for both lookup and removal there.
 */
package com.dorraro.daily_motivation_quotes.model.item;

import java.io.Serializable;

public class Item_Latest_QuoteList_Activity implements Serializable {
    private String AllListId;
    private String AllListQuotes;
    private String AllListAuthorName;

    public Item_Latest_QuoteList_Activity(String id, String quotes, String authorName) {
        AllListId = id;
        AllListQuotes = quotes;
        AllListAuthorName = authorName;
    }

    public Item_Latest_QuoteList_Activity() {
        super();
    }

    public String getAllListQuotes() {
        return AllListQuotes;
    }

    public void setAllListQuotes(String quotes) {
        this.AllListQuotes = quotes;
    }

    public String getAllListId() {
        return AllListId;
    }

    public void setAllListId(String id) {
        this.AllListId = id;
    }

    public String getAllListAuthorName() {
        return AllListAuthorName;
    }

    public void setAllListAuthorName(String cname) {
        this.AllListAuthorName = cname;
    }
}
