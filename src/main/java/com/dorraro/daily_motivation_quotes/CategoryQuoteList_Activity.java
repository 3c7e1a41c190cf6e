package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;

import com.dorraro.daily_motivation_quotes.model.adapter.CategoryQuoteList_Activity_Adapter;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.Constant;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the quotes of the category in Constant.CATEGORYLIST_CIDD: the author quotes screen with
 * the category's URL and stored copy.
 */
public class CategoryQuoteList_Activity extends AuthorQuoteList_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle(Constant.CATEGORYLIST_NAMEE);
    }

    @Override
    String quotesUrl() {
        return Constant.CATEGORY_QUOTES_URL + Constant.CATEGORYLIST_CIDD + "&API-KEY=" + Constant.api_key;
    }

    @Override
    ArrayList<ItemQuotes> storedQuotes() {
        return db.getCategoryRows(Constant.CATEGORYLIST_CIDD);
    }

    /**
     * The stored copy keeps the category id for offline use, where getCategoryRows finds it again.
     */
    @Override
    void store(JSONObject objJson) throws JSONException {
        db.AddtoFavoriteauthlist(new ItemQuotes(objJson.getString("id"), objJson.getString("quote"),
                objJson.getString("cid"), objJson.getString("category_name"), "", objJson.getString("author_name")));
    }

    @Override
    public void setAdapterToListview() {
        authorlistquoteadapter = new CategoryQuoteList_Activity_Adapter(this, R.layout.alllist_item, arrayList);
        listView.setAdapter(authorlistquoteadapter);
    }
}
