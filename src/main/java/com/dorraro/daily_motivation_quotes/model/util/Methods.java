/*
 * Provides shared screen helpers: navigation-drawer dispatch, theme choice from a stored color,
 * window styling, and banner ads. A drawer click either swaps a fragment into frameLayout_main and
 * retitles the toolbar, or launches an intent. The privacy entry and both ad methods read
 * Constant.mListItem, a shared static list that loadAppDetails fills by fetching
 * Constant.URL_ABOUT_US on a background task. Only item 0 is consulted, for the privacy HTML, the
 * banner flag and unit id, and the interstitial click count. The ad methods show a banner only
 * after that list has been filled, while the privacy entry downloads the details on demand.
 */
package com.dorraro.daily_motivation_quotes.model.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorraro.daily_motivation_quotes.AboutActivity;
import com.dorraro.daily_motivation_quotes.AuthorList_Fragment;
import com.dorraro.daily_motivation_quotes.CategoryList_Fragment;
import com.dorraro.daily_motivation_quotes.Favorite_Fragment;
import com.dorraro.daily_motivation_quotes.Latest_QuoteList_Fragment;
import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.SettingsActivity;
import com.dorraro.daily_motivation_quotes.model.item.ItemAbout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance methods use the stored context for strings, resources and starting activities, while
 * the static ad methods take the activity as a parameter instead.
 */
public class Methods {

    Context context;
    public static boolean personalization_ad ;

    public Methods(Context context) {
        this.context = context;
    }

    /**
     * Compares itemId against each drawer id in turn, and an id that matches none does nothing.
     * The four fragment entries replace the main content and set the toolbar title, while the
     * other entries start activities and leave the title unchanged.
     */
    public void clickNavDrawer(int itemId, Toolbar toolbar, FragmentManager frgManager) {
        if (itemId == R.id.nav_Latest) {
            Fragment fragment = new Latest_QuoteList_Fragment();
            loadFrag(fragment, "latest", frgManager);
            toolbar.setTitle(context.getString(R.string.latest));
        } else if (itemId == R.id.nav_category) {
            Fragment fragment = new CategoryList_Fragment();
            loadFrag(fragment, "cat", frgManager);
            toolbar.setTitle(context.getString(R.string.category));
        }  else if (itemId == R.id.nav_author) {
            Fragment fragment = new AuthorList_Fragment();
            loadFrag(fragment, "author", frgManager);
            toolbar.setTitle(context.getString(R.string.author));
        } else if (itemId == R.id.nav_fav) {
            Fragment fragment = new Favorite_Fragment();
            loadFrag(fragment, "fav", frgManager);
            toolbar.setTitle(context.getString(R.string.favourite));
        } else if (itemId == R.id.nav_shareapp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The link is built from the running package name, so it points at whatever package
            // this code is installed under.
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + context.getPackageName());
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } else if (itemId == R.id.nav_moreapp) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_more_apps))));
        } else if (itemId == R.id.nav_rate) {
            String packageName = context.getPackageName();
            Log.e("package:", packageName);
            // The market scheme opens the store app; startActivity throws
            // ActivityNotFoundException when nothing handles it, and the catch then opens the same
            // listing as a web URL.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else if (itemId == R.id.nav_about) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        } else if (itemId == R.id.nav_priacy) {
            // Details already cached are reused, so only a visit with an empty list downloads, and
            // the dialog then opens from the task's callback. The cast means this instance must be
            // built with an Activity as its context.
            if (Constant.mListItem.size() > 0) {
                openPrivacyDialog();
            } else {
                if (JsonUtils.isNetworkAvailable((Activity) context)) {
                    loadAppDetails(this::openPrivacyDialog);
                } else {
                    Toast.makeText(context, context.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (itemId == R.id.nav_setting) {
            Intent intent = new Intent(context, SettingsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * replace removes whatever fragment is currently in frameLayout_main, and the tag lets the
     * fragment be found later by name; commit schedules the transaction rather than running it
     * immediately.
     */
    private void loadFrag(Fragment fragment, String name, FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.frameLayout_main, fragment, name);
        ft.commit();
    }

    /**
     * Precondition: Constant.mListItem holds at least one item, because the dialog body is item
     * 0's privacy policy.
     */
    private void openPrivacyDialog() {
        final Dialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(context);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_privacy);
        WebView contentWebView = dialog.findViewById(R.id.webview);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // The policy string is rendered directly as HTML content, not fetched as a URL.
        contentWebView.loadData(Constant.mListItem.get(0).getPrivacy(), "text/html;charset=UTF-8", "utf-8");
        dialog.show();
        // Stretches the shown dialog's window to full width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only writes Constant.theme; nothing here applies it to a window. Any color outside the
     * listed cases gets AppTheme, the same style chosen for -26624.
     */
    public void setColorTheme() {
        switch (Constant.color) {
            case -16537100:
                Constant.theme = R.style.AppTheme_skyblue;
                break;

            case -12627531:
                Constant.theme = R.style.AppTheme_blue;
                break;

            case -11751600:
                Constant.theme = R.style.AppTheme_green;
                break;

            case -10011977:
                Constant.theme = R.style.AppTheme_violet;
                break;

            case -769226:
                Constant.theme = R.style.AppTheme_red;
                break;

            case -6543440:
                Constant.theme = R.style.AppTheme_darkpink;
                break;

            case -1499549:
                Constant.theme = R.style.AppTheme_pink;
                break;

            case -26624:
                Constant.theme = R.style.AppTheme;
                break;

            case -6381922:
                Constant.theme = R.style.AppTheme_grey;
                break;

            case -8825528:
                Constant.theme = R.style.AppTheme_brown;
                break;

            default:
                Constant.theme = R.style.AppTheme;
                break;
        }
    }

    /**
     * Driven by the isRTL string resource compared with the literal "true", so any other value
     * leaves the direction as it is; setLayoutDirection exists from API 17, hence the version
     * guard.
     */
    public void forceRTLIfSupported(Window window) {
        if (context.getResources().getString(R.string.isRTL).equals("true")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
    }

    /**
     * The lint warning is suppressed because setStatusBarColor and setElevation are API 21 calls,
     * both inside the version check below.
     */
    @SuppressLint("NewApi")
    public void setStatusColor(Window window, Toolbar toolbar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has no effect unless the window draws its own system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
            // Screens without a toolbar pass null and get only the status bar color.
            if (toolbar!=null)
                toolbar.setElevation(10f);
        }
    }

    /**
     * Downloads the about/privacy JSON into the shared item list, then runs onLoaded when the list
     * holds an item.
     */
    public void loadAppDetails(Runnable onLoaded) {
        // Must be called on the main thread, since AsyncTask.execute requires it and onPreExecute
        // shows a dialog.
        new MyTask(onLoaded).execute(Constant.URL_ABOUT_US);
    }

    /**
     * Runs in three steps: onPreExecute shows a blocking progress dialog on the UI thread,
     * doInBackground fetches the JSON, and onPostExecute parses it on the UI thread and invokes
     * the callback.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        ProgressDialog pDialog;
        final Runnable onLoaded;

        MyTask(Runnable onLoaded) {
            this.onLoaded = onLoaded;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage(context.getString(R.string.loading));
            // Not cancelable, so the user cannot dismiss it before the response arrives.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Only the first URL argument is fetched.
            return JsonUtils.getJSONString(arg0[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Dismissed before parsing so the dialog also closes when the response is empty or
            // malformed.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // A null or empty response skips parsing and leaves the list unchanged, though the
            // callback below still runs if an earlier load filled it.
            if (json != null && json.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    // Each element of the QUOTES_RPO_APP array becomes one ItemAbout; a missing
                    // key or wrong type throws JSONException, which ends the loop while items
                    // added before it remain.
                    JSONArray jsonArray = mainJson.getJSONArray("QUOTES_RPO_APP");
                    JSONObject objJson;
                    ItemAbout objItem;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        objItem = new ItemAbout();
                        objItem.setApp_name(objJson.getString("app_name"));
                        objItem.setApp_logo(objJson.getString("app_logo"));
                        objItem.setApp_version(objJson.getString("app_version"));
                        objItem.setAuthor(objJson.getString("app_author"));
                        objItem.setEmail(objJson.getString("app_email"));
                        objItem.setWebsite(objJson.getString("app_website"));
                        objItem.setContact(objJson.getString("app_contact"));
                        objItem.setApp_desc(objJson.getString("app_description"));
                        objItem.setPrivacy(objJson.getString("app_privacy_policy"));
                        objItem.setPublisher_id(objJson.getString("publisher_id"));
                        objItem.setApp_id(objJson.getString("app_id"));
                        // org.json's getBoolean accepts a JSON boolean or the strings
                        // "true"/"false" in any case.
                        objItem.setInterstital_ad(objJson.getBoolean("interstital_ad"));
                        objItem.setInterstital_ad_id(objJson.getString("interstital_ad_id"));
                        objItem.setInterstital_ad_click(objJson.getString("interstital_ad_click"));
                        objItem.setBanner_ad(objJson.getBoolean("banner_ad"));
                        objItem.setBanner_ad_id(objJson.getString("banner_ad_id"));
                        // Appends without clearing, so a repeated load adds items after the
                        // existing ones and index 0 stays the first item ever loaded.
                        Constant.mListItem.add(objItem);
                    }

                    // Only the first item sets the interstitial click count, so
                    // interstitial_ad_click must be a decimal integer string such as "5". An empty
                    // answer leaves it as it was.
                    if (Constant.mListItem.size() > 0) {
                        Constant.AD_COUNT_SHOW = Integer.parseInt(Constant.mListItem.get(0).getInterstital_ad_click());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // the next step needs a loaded item
            if (Constant.mListItem.size() > 0) {
                // Runs on the main thread, so the callback may open dialogs such as the privacy
                // view.
                onLoaded.run();
            }
        }
    }

    /**
     * Builds a standard-size banner using item 0's banner unit id, adds it to the container and
     * loads it. When the list is empty or the banner flag is false, the container is only made
     * visible and no ad view is created.
     */
    public static void showPersonalizedAds(LinearLayout adContainer, Activity activity){
        if (Constant.mListItem.size() > 0) {
            if (Constant.mListItem.get(0).isBanner_ad()) {
                AdView adView = new AdView(activity);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(Constant.mListItem.get(0).getBanner_ad_id());
                adView.setAdSize(AdSize.BANNER);
                // Each call adds a fresh AdView, so calling twice on the same container gives two
                // banners.
                adContainer.addView(adView);
                adView.loadAd(adRequest);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as showPersonalizedAds, except that the request carries the extras bundle.
     */
    public static void showNonPersonalizedAds(LinearLayout adContainer, Activity activity){
        // "npa" = "1" asks AdMob for non-personalized ads
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        if (Constant.mListItem.size() > 0) {
            if (Constant.mListItem.get(0).isBanner_ad()) {
                AdView adView = new AdView(activity);
                // Extras are keyed on the AdMob adapter class, so they are passed to that
                // adapter's request.
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.setAdUnitId(Constant.mListItem.get(0).getBanner_ad_id());
                adView.setAdSize(AdSize.BANNER);
                adContainer.addView(adView);
                adView.loadAd(adRequest);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
    }
}
