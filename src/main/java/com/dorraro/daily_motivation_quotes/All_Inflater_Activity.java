/*
 * Shows one quote at a time from the list passed in the intent, with previous/next paging and a
 * favourite toggle. The list and the current index live in fields. Every button first changes the
 * index or the favourites table and then calls showQuote, which redraws the text, the favourite
 * label and the enabled state of both paging buttons. Favourite state is never cached here: it is
 * read from Latest_DatabaseHandler by quote id on each redraw.
 */
package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorraro.daily_motivation_quotes.model.favorite.Latest_DatabaseHandler;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.item.Item_Latest_QuoteList_Activity;
import com.dorraro.daily_motivation_quotes.model.util.Constant;

import java.util.ArrayList;

/**
 * The quote screen: shows quote "POSITION" of the "array" extra, pages through that list and marks
 * or unmarks the shown quote as a favourite.
 */
public class All_Inflater_Activity extends AppCompatActivity {

    ArrayList<ItemQuotes> arrayList;
    int position;
    Latest_DatabaseHandler db;
    TextView text_quote;
    TextView text_author;
    Button button_favourite;
    Button button_previous;
    Button button_next;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_activity);

        // The extra must be a serialized ArrayList of ItemQuotes, as Favorite_Fragment sends; the
        // cast is unchecked, so any other type fails on first use.
        arrayList = (ArrayList<ItemQuotes>) getIntent().getSerializableExtra("array");
        // Defaults to the first quote when no POSITION extra is given.
        position = getIntent().getIntExtra("POSITION", 0);
        db = new Latest_DatabaseHandler(this);

        text_quote = findViewById(R.id.text_quote);
        text_author = findViewById(R.id.text_author);
        button_favourite = findViewById(R.id.button_favourite);
        button_previous = findViewById(R.id.button_previous);
        button_next = findViewById(R.id.button_next);

        // There is no bounds check here; showQuote disables previous at index 0 and next at the
        // last index, so position stays in range while the starting POSITION is.
        button_previous.setOnClickListener(v -> {
            position--;
            showQuote();
        });
        button_next.setOnClickListener(v -> {
            position++;
            showQuote();
        });
        button_favourite.setOnClickListener(v -> {
            ItemQuotes quote = arrayList.get(position);
            Item_Latest_QuoteList_Activity favourite = new Item_Latest_QuoteList_Activity(quote.getQID(),
                    quote.getQuotes(), quote.getAname());
            // The toggle goes by the stored row, not the button label: an existing row is removed,
            // otherwise one is added, and showQuote then relabels the button.
            if (isFavourite(quote)) {
                db.RemoveFav(favourite);
            } else {
                db.AddtoFavoritelatest(favourite);
            }
            showQuote();
        });
        showQuote();
    }

    private boolean isFavourite(ItemQuotes quote) {
        // A quote counts as a favourite when at least one stored row has its id.
        return !db.getFavRow(quote.getQID()).isEmpty();
    }

    private void showQuote() {
        ItemQuotes quote = arrayList.get(position);
        // fromHtml parses markup and toString drops the styling, so "<b>Hi</b>" shows as plain
        // "Hi".
        text_quote.setText(Html.fromHtml(quote.getQuotes()).toString());
        text_author.setText(quote.getAname());
        button_favourite.setText(isFavourite(quote) ? R.string.remove_favourite : R.string.add_favourite);
        button_previous.setEnabled(position > 0);
        // With 3 quotes, position 2 disables next and position 0 disables previous; a single quote
        // disables both.
        button_next.setEnabled(position < arrayList.size() - 1);
    }
}
