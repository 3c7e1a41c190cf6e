/*
 * Covers the side features. These are the about screen and privacy policy, which read app details
 * into Constant.mListItem, and the colour and ads choices kept across a start. It also checks the
 * share, more apps and rate intents, and when the banner and interstitial ads appear. ads builds
 * an ItemAbout holding only the two ad switches, which tests put into mListItem themselves instead
 * of loading details.
 */
package com.dorraro.daily_motivation_quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.daily_motivation_quotes.model.item.ItemAbout;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.Methods;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExtrasTest extends AppTest {

    private static void choose(MainActivity activity, int navId) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(navId));
    }

    private static ItemAbout ads(boolean banner, boolean interstitial) {
        ItemAbout details = new ItemAbout();
        details.setBanner_ad(banner);
        details.setInterstital_ad(interstitial);
        return details;
    }

    @Test
    public void aboutShowsTheAppDetailsLoadedFromTheServer() throws Exception {
        String aboutUrl = Constant.URL_ABOUT_US;
        // An author list answer holds no app details. The assertion below expects that to leave
        // mListItem empty.
        Constant.URL_ABOUT_US = Constant.SERVER_URL + "api.php?author_id=none";
        try {
            Robolectric.buildActivity(AboutActivity.class).setup();
            // Waits until the latest dialog has closed, which is taken as the end of the load.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Constant.URL_ABOUT_US = aboutUrl;
        }
        assertTrue(Constant.mListItem.isEmpty());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView name = about.findViewById(R.id.about_name);
        waitUntil(() -> name.getText().length() > 0);

        assertEquals("Daily Motivation Quotes", name.getText().toString());
        String details = ((TextView) about.findViewById(R.id.about_details)).getText().toString();
        // startsWith leaves room for more lines after the email line.
        assertTrue(details, details.startsWith("Version 1.1\nAuthor: The quotes team\nEmail: quotes@example.com"));
    }

    @Test
    public void privacyPolicyIsFetchedWhenNotLoadedAndNeedsTheInternetThen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the main screen's own details load before clearing it. Otherwise that load
        // could refill the list and the privacy choice would not need to fetch.
        waitUntil(() -> !Constant.mListItem.isEmpty());
        Constant.mListItem.clear();
        choose(activity, R.id.nav_priacy);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.webview) != null);
        WebView policy = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // The policy text is handed to the WebView as data, and the shadow keeps the last data
        // loaded.
        assertTrue(shadowOf(policy).getLastLoadData().data.contains("stores your favourite quotes"));

        Constant.mListItem.clear();
        goOffline();
        choose(activity, R.id.nav_priacy);
        // With no details and no network the choice only shows a toast at once, so no wait is
        // needed.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenColourAndAdsChoiceAreKeptAcrossAStart() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LinearLayout colors = settings.findViewById(R.id.settings_colors);
        // Picks the third colour swatch, whose theme the next assertion checks.
        colors.getChildAt(2).performClick();
        settings.findViewById(R.id.settings_personalised_ads).performClick();
        // The theme in Constant changes as soon as a swatch is tapped.
        assertEquals(R.style.AppTheme_blue, Constant.theme);

        // a new run of the app starts from the defaults
        Constant.color = -26624;
        Constant.theme = R.style.AppTheme;
        Methods.personalization_ad = false;
        // The main screen restores the choices saved under Constant.PREFS, so the defaults set
        // just above are overwritten.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.AppTheme_blue, Constant.theme);
        assertEquals(0xFF3F51B5, ((ColorDrawable) main.toolbar.getBackground()).getColor());
        // The ads switch was tapped once from false, so the restored value is true.
        assertTrue(Methods.personalization_ad);
    }

    @Test
    public void shareMoreAppsAndRateStartTheirIntents() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(activity, R.id.nav_shareapp);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dorraro.daily_motivation_quotes"));
        choose(activity, R.id.nav_moreapp);
        assertEquals(activity.getString(R.string.play_more_apps), shadowOf(activity).getNextStartedActivity().getDataString());

        // no app takes market:// here, a browser takes the http address
        String web = "http://play.google.com/store/apps/details?id=com.dorraro.daily_motivation_quotes";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that no activity resolves fails. The market
        // address fails that way, so the rate choice falls back to the http address registered
        // above.
        shadowOf(app).checkActivities(true);
        choose(activity, R.id.nav_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerShowsOnlyWhenTheDetailsTurnItOn() {
        Constant.AUTHOR_IDD = "1";
        Constant.mListItem.add(ads(true, false));
        LinearLayout on = Robolectric.buildActivity(AuthorQuoteList_Activity.class).setup().get().findViewById(R.id.adView);
        // With banner_ad on, the screen adds an AdView to the container.
        assertTrue(on.getChildAt(0) instanceof AdView);

        // Replaces the only entry, so the next screen reads banner_ad off.
        Constant.mListItem.set(0, ads(false, false));
        LinearLayout off = Robolectric.buildActivity(AuthorQuoteList_Activity.class).setup().get().findViewById(R.id.adView);
        assertEquals(0, off.getChildCount());
    }

    @Test
    public void interstitialComesOnEveryAdCountShowthTap() throws Exception {
        Constant.AUTHOR_IDD = "2";
        Constant.mListItem.add(ads(false, true));
        // With AD_COUNT_SHOW 3, PopUpAds counts taps 1 and 2 and returns. Tap 3 resets the count
        // to 0 and loads an ad, and so does tap 6.
        Constant.AD_COUNT_SHOW = 3;
        AuthorQuoteList_Activity activity = Robolectric.buildActivity(AuthorQuoteList_Activity.class).setup().get();
        ListView list = activity.listView;
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);

        // Dialogs shown before the taps, such as the loading dialog, form the baseline.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int tap = 1; tap <= 6; tap++) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            // tap / 3 in integer division gives 0, 0, 1, 1, 1, 2 for taps 1 to 6. Each shown
            // interstitial counts as one more dialog, and the last one carries the message Ad.
            assertEquals("tap " + tap, dialogs + tap / 3, ShadowDialog.getShownDialogs().size());
        }
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
