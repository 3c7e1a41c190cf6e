/*
 * Checks the main screen's shell. The first start loads the newest quotes and the app details, and
 * a drawer choice swaps the shown section. A drawer choice made on a quote list is carried out by
 * the main screen when it comes back. An empty server answer brings up the server error toast and
 * dialog.
 */
package com.dorraro.daily_motivation_quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.model.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShellTest extends AppTest {

    @Test
    public void startShowsTheNewestQuotesAndLoadsTheAppDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listView);
        // The quotes and the app details load separately, so the wait covers both.
        waitUntil(() -> list.getChildCount() > 0 && !Constant.mListItem.isEmpty());

        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.text_dis);
        assertEquals("Nature does not hurry, yet everything is accomplished.", first.getText().toString());
        assertEquals("Latest", activity.toolbar.getTitle().toString());
        assertEquals("Daily Motivation Quotes", Constant.mListItem.get(0).getApp_name());
        // AppTest sets AD_COUNT_SHOW to 0, so the 3 here comes from the details load.
        assertEquals(3, Constant.AD_COUNT_SHOW);
    }

    @Test
    public void drawerChoiceReplacesTheSection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_author));
        waitUntil(() -> activity.fm.findFragmentByTag("author") != null);

        // The newest quotes fragment is replaced, not kept beside the new one.
        assertTrue(activity.fm.findFragmentByTag("latest") == null);
        assertEquals("Authors", activity.toolbar.getTitle().toString());
    }

    @Test
    public void choiceRecordedOnAQuoteListIsCarriedOutOnReturn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Stops the main screen as if it were behind the quote list.
        main.pause().stop();
        Constant.AUTHOR_IDD = "1";
        AuthorQuoteList_Activity quotes = Robolectric.buildActivity(AuthorQuoteList_Activity.class).setup().get();
        // On a quote list the choice is only recorded in Constant, and the screen finishes.
        quotes.onNavigationItemSelected(quotes.navigationView.getMenu().findItem(R.id.nav_fav));
        assertTrue(quotes.isFinishing());

        // The restart path is where the main screen reads the recorded choice and opens that
        // section.
        main.restart().start().resume();
        waitUntil(() -> main.get().fm.findFragmentByTag("fav") != null);
        assertEquals("Favourites", main.get().toolbar.getTitle().toString());
    }

    @Test
    public void emptyAnswerShowsTheServerError() throws Exception {
        String latest = Constant.LATEST_URL;
        // An unknown action is expected to give an empty answer. ListTask then shows the toast and
        // the maintenance dialog.
        Constant.LATEST_URL = Constant.SERVER_URL + "api.php?unknown";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            Constant.LATEST_URL = latest;
        }
        assertEquals("Server error", ShadowToast.getTextOfLatestToast());
        assertEquals("The server is under maintenance. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
