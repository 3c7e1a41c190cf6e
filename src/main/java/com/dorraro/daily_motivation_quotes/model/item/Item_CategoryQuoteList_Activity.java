package com.dorraro.daily_motivation_quotes.model.item;

import java.io.Serializable;

/**
 * A quote listed under a category. The constructor takes id, quote text, category name, then
 * category id.
 */
public class Item_CategoryQuoteList_Activity implements Serializable {
    private String CategryListId;
    private String CategryListQuotes;
    private String CategryListCatName;
    private String CategryListCatId;

    /**
     * Category name comes before category id, so two string arguments swapped in a call compile
     * without error and store the wrong values.
     */
    public Item_CategoryQuoteList_Activity(String ID, String CL, String CU, String DEC) {
        CategryListId = ID;
        CategryListQuotes = CL;
        CategryListCatName = CU;
        CategryListCatId = DEC;
    }

    public Item_CategoryQuoteList_Activity() {
        super();
    }

    public String getCategryListQuotes() {
        return CategryListQuotes;
    }

    public void setCategryListQuotes(String quotes) {
        this.CategryListQuotes = quotes;
    }

    public String getCategryListId() {
        return CategryListId;
    }

    public void setCategryListId(String id) {
        this.CategryListId = id;
    }

    public String getCategryListCatName() {
        return CategryListCatName;
    }

    public void setCategryListCatName(String cname) {
        this.CategryListCatName = cname;
    }

    public String getCategryListCatId() {
        return CategryListCatId;
    }

    public void setCategryListCatId(String cid) {
        this.CategryListCatId = cid;
    }
}
