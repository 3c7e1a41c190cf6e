package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;
import android.widget.Toast;

import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the server's quotes whose text holds the "search" extra: the author quotes screen with the
 * search URL. Results are not stored, so offline there is nothing to show.
 */
public class Search extends AuthorQuoteList_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle(getIntent().getStringExtra("search"));
    }

    @Override
    String quotesUrl() {
        try {
            return Constant.SEARCH_URL + URLEncoder.encode(getIntent().getStringExtra("search"), "UTF-8")
                    + "&API-KEY=" + Constant.api_key;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    ArrayList<ItemQuotes> storedQuotes() {
        Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        return new ArrayList<>();
    }

    @Override
    void store(JSONObject objJson) {
    }
}
