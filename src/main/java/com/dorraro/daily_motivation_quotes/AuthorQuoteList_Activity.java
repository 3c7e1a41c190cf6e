/*
 * Lists one author's quotes inside the drawer layout that BaseActivity builds. The list comes from
 * the server through MyTask, which passes each entry to store and adds it to the list, or from
 * storedQuotes when offline. Tapping a row opens All_Inflater_Activity with the row index and the
 * whole list. A submitted search hands the query to Search and closes this screen. A drawer choice
 * is written to Constant fields before this screen finishes.
 */
package com.dorraro.daily_motivation_quotes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.navigation.NavigationView;
import com.dorraro.daily_motivation_quotes.model.adapter.AuthorQuoteList_Adapter;
import com.dorraro.daily_motivation_quotes.model.favorite.Au_CatList_DatabaseHandler;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.AlertDialogManager;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;
import com.dorraro.daily_motivation_quotes.model.util.Methods;
import com.dorraro.daily_motivation_quotes.model.util.PopUpAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the quotes of the author in Constant.AUTHOR_IDD. Quotes come from the server when online
 * and from the local database otherwise. Other quote lists override quotesUrl, storedQuotes and
 * store.
 */
public class AuthorQuoteList_Activity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The full list is sent as the "array" extra on every row tap, and the tapped index refers to
     * it.
     */
    ArrayList<ItemQuotes> arrayList;
    ListAdapter authorlistquoteadapter;
    AlertDialogManager alert = new AlertDialogManager();
    ListView listView;
    TextView textView_empty;
    private LinearLayout linearLayout;
    public Au_CatList_DatabaseHandler db;
    public MenuItem searchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because BaseActivity calls setContentView there and
        // Android rejects window feature requests made after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = findViewById(R.id.frame_layout);
        // Needs super.onCreate first, since frame_layout only exists once BaseActivity has set
        // activity_base as the content.
        getLayoutInflater().inflate(R.layout.alllist_activity, frameLayout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The toolbar comes from BaseActivity, and its title comes from a static Constant field
        // that is read here, not from the intent.
        toolbar.setTitle(Constant.AUTHOR_NAMEE);

        linearLayout = findViewById(R.id.adView);
        if (Methods.personalization_ad) {
            Methods.showPersonalizedAds(linearLayout, this);
        } else {
            Methods.showNonPersonalizedAds(linearLayout, this);
        }

        db = new Au_CatList_DatabaseHandler(getApplicationContext());

        listView = findViewById(R.id.all_list);

        arrayList = new ArrayList<>();
        textView_empty = findViewById(R.id.textView_empty);
        // The empty view stays visible while the fetch runs, and whenever the adapter ends up with
        // no rows.
        listView.setEmptyView(textView_empty);

        if (JsonUtils.isNetworkAvailable(AuthorQuoteList_Activity.this)) {
            new MyTask().execute(quotesUrl());
        } else {
            arrayList = storedQuotes();
            setAdapterToListview();
            navigationView.setNavigationItemSelectedListener(AuthorQuoteList_Activity.this);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An interstitial is shown only when the shared config list has an entry and its
                // first entry enables interstitials.
                if (Constant.mListItem.size() > 0) {
                    if (Constant.mListItem.get(0).isInterstital_ad()) {
                        PopUpAds.ShowInterstitialAds(AuthorQuoteList_Activity.this);
                    }
                }

                Intent intent = new Intent(AuthorQuoteList_Activity.this, All_Inflater_Activity.class);
                intent.putExtra("POSITION", i);
                intent.putExtra("array", arrayList);
                startActivity(intent);
            }
        });

        navigationView.setNavigationItemSelectedListener(AuthorQuoteList_Activity.this);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The chosen item is stored in static Constant fields and this screen finishes. The
        // selection is not acted on here.
        Constant.nav_clicked_id = menuItem.getItemId();
        Constant.isNavClicked = true;
        drawer.closeDrawer(GravityCompat.START);
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the SearchView's own submit handling in place after
                // Search has been started.
                startActivity(new Intent(AuthorQuoteList_Activity.this, Search.class).putExtra("search", s));
                finish();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does no live filtering here; only a submitted query has an effect.
                return true;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item is reported as handled, but only the home button does anything.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    @SuppressLint("StaticFieldLeak")
    private class MyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(AuthorQuoteList_Activity.this);
            pDialog.setMessage(getString(R.string.loading));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {

            return JsonUtils.getJSONString(args[0]);

        }

        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // On failure no adapter is set, so the list stays empty and the empty view shows.
            if (json != null && json.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    // Each entry needs "id", "quote", "author_id" and "author_name". A missing key
                    // throws and stops the loop.
                    JSONArray jsonArray = mainJson.getJSONArray("QUOTES_RPO_APP");
                    JSONObject objJson;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);

                        // Storing runs before the list row is built, so an entry that makes store
                        // throw is neither stored nor listed.
                        store(objJson);

                        // The listed copy leaves the author-id field empty; only the stored copy
                        // built in store fills it.
                        ItemQuotes objItem = new ItemQuotes(objJson.getString("id"),
                                objJson.getString("quote"), "", "", "", objJson.getString("author_name"));

                        arrayList.add(objItem);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is set even when parsing stopped part way, so any quotes read before
                // the error are shown.
                setAdapterToListview();
            } else {
                showToast(getString(R.string.server_error));
                alert.showAlertDialog(AuthorQuoteList_Activity.this, getString(R.string.server_error), getString(R.string.server_maintenance), false);
            }
        }
    }

    /**
     * Only "&" separators are added here, so the base URL must already end where the author id
     * value goes. For example, with id "5" the result is the base followed by "5&API-KEY=" and the
     * key.
     */
    String quotesUrl() {
        return Constant.AUTHOR_QUOTES_URL + Constant.AUTHOR_IDD + "&API-KEY=" + Constant.api_key;
    }

    /**
     * Offline rows are selected by the same author id that store saved with each quote.
     */
    ArrayList<ItemQuotes> storedQuotes() {
        return db.getFavRow(Constant.AUTHOR_IDD);
    }

    /**
     * The stored copy keeps the author id for offline use, where getFavRow finds it again.
     */
    void store(JSONObject objJson) throws JSONException {
        ItemQuotes Fav_data = new ItemQuotes(objJson.getString("id"),
                objJson.getString("quote"), "", "", objJson.getString("author_id"),
                objJson.getString("author_name"));
        db.AddtoFavoriteauthlist(Fav_data);
    }

    /**
     * A new adapter is built each time, around the current arrayList object.
     */
    public void setAdapterToListview() {
        authorlistquoteadapter = new AuthorQuoteList_Adapter(AuthorQuoteList_Activity.this, R.layout.alllist_item, arrayList);
        listView.setAdapter(authorlistquoteadapter);
    }

    /**
     * Built on the activity context with the long duration.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
