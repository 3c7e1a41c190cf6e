package com.dorraro.daily_motivation_quotes.model.item;

import java.io.Serializable;

/**
 * Serializable holder for one quote in a category's list: quote id, quote text, category name and
 * category id. Values come from the four-argument constructor or from setters after the empty
 * constructor, which leaves all four null.
 */
public class Item_CategoryQuoteList_Activity implements Serializable {
    private String CategoryListId;
    private String CategoryListQuotes;
    private String CategoryListCatName;
    private String CategoryListCatId;

    /**
     * Argument order is quote id, text, category name, then category id; name and id are both
     * strings, so passing them in the wrong order still compiles.
     */
    public Item_CategoryQuoteList_Activity(String id, String quotes, String categoryName, String categoryId) {
        CategoryListId = id;
        CategoryListQuotes = quotes;
        CategoryListCatName = categoryName;
        CategoryListCatId = categoryId;
    }

    public Item_CategoryQuoteList_Activity() {
        super();
    }

    public String getCategoryListQuotes() {
        return CategoryListQuotes;
    }

    public void setCategoryListQuotes(String quotes) {
        this.CategoryListQuotes = quotes;
    }

    public String getCategoryListId() {
        return CategoryListId;
    }

    public void setCategoryListId(String id) {
        this.CategoryListId = id;
    }

    public String getCategoryListCatName() {
        return CategoryListCatName;
    }

    public void setCategoryListCatName(String cname) {
        this.CategoryListCatName = cname;
    }

    public String getCategoryListCatId() {
        return CategoryListCatId;
    }

    public void setCategoryListCatId(String cid) {
        this.CategoryListCatId = cid;
    }
}
