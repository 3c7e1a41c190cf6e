/*
 * Mutable holder for one author's id, name and image URL, filled either by the three-argument
 * constructor or by setters after the no-argument one. Getter and setter names end in "Imageurl",
 * while the field is AuthorImageUrl.
 */
package com.dorraro.daily_motivation_quotes.model.item;

public class Item_AuthorList_Activity {
    private String AuthorId;
    private String AuthorName;
    private String AuthorImageUrl;

    /**
     * Argument order is id, name, image URL.
     */
    public Item_AuthorList_Activity(String id, String name, String imageUrl) {
        AuthorId = id;
        AuthorName = name;
        AuthorImageUrl = imageUrl;
    }

    public Item_AuthorList_Activity() {
        super();
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String cname) {
        this.AuthorName = cname;
    }

    public String getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(String id) {
        this.AuthorId = id;
    }

    public String getAuthorImageurl() {
        return AuthorImageUrl;
    }

    public void setAuthorImageurl(String cimage) {
        this.AuthorImageUrl = cimage;
    }
}
