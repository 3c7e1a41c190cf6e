/*
 * Drives the authors and categories sections of the main screen and their quote list screens. Each
 * test opens a section through the drawer and waits for its rows. It then filters with the toolbar
 * search, taps a row and checks which screen starts and which id lands in Constant. The offline
 * halves call goOffline and expect the rows read online earlier in the same test. The last test
 * points both list URLs at an unknown action, so the load fails and search has nothing to find.
 */
package com.dorraro.daily_motivation_quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AuthorsCategoriesTest extends AppTest {

    /** Opens a drawer section of a new main screen and waits for its list to show count rows. */
    private static RecyclerView openSection(MainActivity activity, int navId, String tag, int count) throws Exception {
        // Calls the drawer listener directly instead of tapping the drawer.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(navId));
        // Waits in two steps. First the fragment and its view must exist, because the list is
        // looked up in that view. Then the rows must be both in the adapter and laid out, since
        // names reads only laid-out children.
        waitUntil(() -> activity.fm.findFragmentByTag(tag) != null
                && activity.fm.findFragmentByTag(tag).getView() != null);
        RecyclerView list = activity.fm.findFragmentByTag(tag).getView().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    /**
     * Reads only the children on screen, so the result shows what the filter has left.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_special_item)).getText().toString());
        }
        return names;
    }

    /**
     * setQuery with submit false only filters the shown list. Idling the main looper lets the
     * posted filter work finish before the caller reads the rows.
     */
    private static void search(MainActivity activity, String text) {
        MenuItem item = activity.toolbar.getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new screen each time, and it reads the author or category id from Constant. Callers
     * must set that id before calling.
     */
    private static ListView showQuotes(Class<? extends AuthorQuoteList_Activity> screen, int count) throws Exception {
        AuthorQuoteList_Activity activity = Robolectric.buildActivity(screen).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null && activity.listView.getAdapter().getCount() == count);
        return activity.listView;
    }

    /**
     * Reads the adapter's items, not views, so rows off screen count too.
     */
    private static List<String> authors(ListView quotes) {
        List<String> authors = new ArrayList<>();
        for (int i = 0; i < quotes.getAdapter().getCount(); i++) {
            authors.add(((ItemQuotes) quotes.getAdapter().getItem(i)).getAname());
        }
        return authors;
    }

    @Test
    public void authorsReadOnlineAreListedOffline() throws Exception {
        List<String> all = List.of("Seneca", "Marcus Aurelius", "Confucius", "Lao Tzu");
        assertEquals(all, names(openSection(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.nav_author, "author", 4)));

        goOffline();
        assertEquals(all, names(openSection(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.nav_author, "author", 4)));
    }

    @Test
    public void tapOnAFilteredAuthorOpensThatAuthorsQuotes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openSection(activity, R.id.nav_author, "author", 4);
        // The lower-case quote list uses "aur" and the category test uses "pat", so the filter is
        // expected to ignore case.
        search(activity, "AUR");
        assertEquals(List.of("Marcus Aurelius"), names(list));

        list.getChildAt(0).findViewById(R.id.text_special_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorQuoteList_Activity.class.getName(), next.getComponent().getClassName());
        // The tap itself stores the author's id and name in Constant. Here the server's id for
        // this author is "2".
        assertEquals("2", Constant.AUTHOR_IDD);
        assertEquals("Marcus Aurelius", Constant.AUTHOR_NAMEE);
    }

    @Test
    public void authorQuotesAreStoredForThatAuthorAndOpenTheQuoteScreen() throws Exception {
        // Author 1 is loaded first so the offline check can show that stored quotes stay apart per
        // author.
        Constant.AUTHOR_IDD = "1";
        showQuotes(AuthorQuoteList_Activity.class, 3);
        Constant.AUTHOR_IDD = "2";
        ListView online = showQuotes(AuthorQuoteList_Activity.class, 3);
        // Taps position 1 with id 1. The started quote screen gets that position and all three
        // quotes of the list.
        online.performItemClick(online.getChildAt(1), 1, 1);
        Intent next = shadowOf((AuthorQuoteList_Activity) online.getContext()).getNextStartedActivity();
        assertEquals(All_Inflater_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals(3, ((ArrayList<?>) next.getSerializableExtra("array")).size());

        goOffline();
        ListView offline = showQuotes(AuthorQuoteList_Activity.class, 3);
        // Offline, only author 2's quotes come back, not those of author 1 loaded earlier.
        assertEquals(List.of("Marcus Aurelius", "Marcus Aurelius", "Marcus Aurelius"), authors(offline));
    }

    @Test
    public void categoriesFilterAndOpenTheirQuotesOnlineAndOffline() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openSection(activity, R.id.nav_category, "cat", 3);
        assertEquals(List.of("Courage", "Wisdom", "Patience"), names(list));
        search(activity, "pat");
        assertEquals(List.of("Patience"), names(list));

        // A tap on the row's image opens the category just as a tap on the author's name does.
        list.getChildAt(0).findViewById(R.id.img_special_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryQuoteList_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", Constant.CATEGORYLIST_CIDD);
        List<String> patience = List.of("Marcus Aurelius", "Confucius", "Lao Tzu");
        assertEquals(patience, authors(showQuotes(CategoryQuoteList_Activity.class, 3)));

        goOffline();
        assertEquals(List.of("Courage", "Wisdom", "Patience"), names(openSection(
                Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_category, "cat", 3)));
        assertEquals(patience, authors(showQuotes(CategoryQuoteList_Activity.class, 3)));
    }

    @Test
    public void searchAfterAFailedLoadFindsNothing() throws Exception {
        // The URLs are static and AppTest does not reset them, so the finally block puts them back
        // for later tests.
        String authors = Constant.AUTHORLIST_URL, categories = Constant.CATEGORY_URL;
        Constant.AUTHORLIST_URL = Constant.CATEGORY_URL = Constant.SERVER_URL + "api.php?unknown";
        try {
            for (int navId : new int[]{R.id.nav_author, R.id.nav_category}) {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(navId));
                // Waits for the toast from ListTask's empty-answer branch, which marks the failed
                // load.
                waitUntil(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
                // Clears the toast so the next pass waits for its own failure.
                ShadowToast.reset();
                search(activity, "a");
                RecyclerView list = activity.findViewById(R.id.listView);
                assertEquals(0, list.getAdapter().getItemCount());
            }
        } finally {
            Constant.AUTHORLIST_URL = authors;
            Constant.CATEGORY_URL = categories;
        }
    }
}
