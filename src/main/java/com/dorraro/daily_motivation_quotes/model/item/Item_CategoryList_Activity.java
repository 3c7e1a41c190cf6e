/*
 * Mutable holder for one category's id, name and image URL. Values come from the three-argument
 * constructor or from setters after the no-argument constructor, which leaves them null.
 */
package com.dorraro.daily_motivation_quotes.model.item;

public class Item_CategoryList_Activity {
    private String CategoryId;
    private String CategoryName;
    private String CategoryImageUrl;

    public Item_CategoryList_Activity(String id, String name, String imageUrl) {
        CategoryId = id;
        CategoryName = name;
        CategoryImageUrl = imageUrl;
    }

    public Item_CategoryList_Activity() {
        super();
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String cname) {
        this.CategoryName = cname;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String id) {
        this.CategoryId = id;
    }

    public String getCategoryImageUrl() {
        return CategoryImageUrl;
    }

    public void setCategoryImageUrl(String cimage) {
        this.CategoryImageUrl = cimage;
    }
}
