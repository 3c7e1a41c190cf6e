/*
 * Follows quotes from list screens into All_Inflater_Activity. It covers paging with next and
 * previous, marking and unmarking a favourite while the favourites section changes, and submitting
 * a search from a quote list. open builds a screen from an intent. tap clicks a row and returns
 * the intent that screen started, which the next open takes as its input.
 */
package com.dorraro.daily_motivation_quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class QuoteFavouritesSearchTest extends AppTest {

    /**
     * The intent may be null for quote list screens, which read their id from Constant instead.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent tap(ListView list, int position) {
        // Passes the same number as view position, adapter position and id.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /**
     * Waits only for an adapter, not a count, so an empty result also ends the wait.
     */
    private static ListView loaded(AuthorQuoteList_Activity activity) throws Exception {
        waitUntil(() -> activity.listView.getAdapter() != null);
        return activity.listView;
    }

    /**
     * Joins quote and author so one assertion checks both.
     */
    private static String shown(All_Inflater_Activity quote) {
        return quote.text_quote.getText() + " / " + quote.text_author.getText();
    }

    @Test
    public void quoteScreenPagesThroughItsList() {
        // The second text holds an HTML entity. The expected "Second & more" shows that the screen
        // decodes it.
        ArrayList<ItemQuotes> list = new ArrayList<>(List.of(
                new ItemQuotes("1", "First", "", "", "", "A"),
                new ItemQuotes("2", "Second &amp; more", "", "", "", "B"),
                new ItemQuotes("3", "Third", "", "", "", "C")));
        All_Inflater_Activity quote = open(All_Inflater_Activity.class,
                new Intent().putExtra("array", list).putExtra("POSITION", 1));
        assertEquals("Second & more / B", shown(quote));

        quote.button_next.performClick();
        assertEquals("Third / C", shown(quote));
        // Next is disabled on the last quote, and previous on the first one.
        assertFalse(quote.button_next.isEnabled());
        quote.button_previous.performClick();
        quote.button_previous.performClick();
        assertEquals("First / A", shown(quote));
        assertFalse(quote.button_previous.isEnabled());
    }

    @Test
    public void quoteMarkedAsFavouriteIsListedUntilUnmarked() throws Exception {
        // Author 4's first quote is the one later expected in favourites.
        Constant.AUTHOR_IDD = "4";
        Intent toQuote = tap(loaded(open(AuthorQuoteList_Activity.class, null)), 0);
        All_Inflater_Activity quote = open(All_Inflater_Activity.class, toQuote);
        quote.button_favourite.performClick();
        assertEquals("Remove from favourites", quote.button_favourite.getText().toString());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onNavigationItemSelected(main.get().navigationView.getMenu().findItem(R.id.nav_fav));
        waitUntil(() -> main.get().fm.findFragmentByTag("fav") != null);
        ListView favourites = main.get().findViewById(R.id.all_list);
        assertEquals(1, favourites.getAdapter().getCount());

        quote = open(All_Inflater_Activity.class, tap(favourites, 0));
        assertEquals("A journey of a thousand miles begins with a single step. / Lao Tzu", shown(quote));
        quote.button_favourite.performClick();
        assertEquals("Add to favourites", quote.button_favourite.getText().toString());
        // Pausing and resuming makes the favourites section reload. It then finds no rows and
        // shows its empty text.
        main.pause().resume();
        assertEquals(0, favourites.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.textView_empty).getVisibility());
    }

    @Test
    public void searchSubmittedOnAQuoteListFindsQuotesHoldingTheWord() throws Exception {
        Constant.AUTHOR_IDD = "1";
        AuthorQuoteList_Activity author = open(AuthorQuoteList_Activity.class, null);
        MenuItem item = author.toolbar.getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("NOT STOP", true);
        Intent toSearch = shadowOf(author).getNextStartedActivity();
        assertTrue(author.isFinishing());

        ListView found = loaded(open(Search.class, toSearch));
        // "NOT STOP" finds the one quote holding "not stop", so the match ignores case.
        assertEquals(1, found.getAdapter().getCount());
        Intent toQuote = tap(found, 0);
        assertEquals("It does not matter how slowly you go as long as you do not stop. / Confucius",
                shown(open(All_Inflater_Activity.class, toQuote)));

        // Search takes its query from the "search" extra.
        Search none = open(Search.class, new Intent().putExtra("search", "no such words"));
        assertEquals(0, loaded(none).getAdapter().getCount());
        assertEquals(View.VISIBLE, none.textView_empty.getVisibility());
    }
}
