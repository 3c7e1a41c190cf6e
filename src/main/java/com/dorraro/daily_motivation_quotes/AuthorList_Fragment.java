/*
 * Shows a searchable list of authors. When the network is up, MyTask fetches the author JSON off
 * the main thread, copies each entry into the local database and appends it to the shared static
 * list, then binds an adapter. When offline, the list is read back from that database instead. The
 * search field filters the same static list on every keystroke, and the static getPos looks up an
 * author's index in it.
 */
package com.dorraro.daily_motivation_quotes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.model.adapter.AuthorList_Activity_Adapter;
import com.dorraro.daily_motivation_quotes.model.favorite.Au_Cat_DatabaseHandler;
import com.dorraro.daily_motivation_quotes.model.item.Item_AuthorList_Activity;
import com.dorraro.daily_motivation_quotes.model.util.AlertDialogManager;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorList_Fragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment and by getPos. onCreateView
     * replaces it, so getPos always sees the list from the most recently created view.
     */
    static ArrayList<Item_AuthorList_Activity> arrayOfauthor;
    RecyclerView listView;
    AuthorList_Activity_Adapter authoradapter;
    AlertDialogManager alert = new AlertDialogManager();
    TextView txt_toolbar_name;
    Item_AuthorList_Activity itemauthor;
    public MenuItem searchItem;
    public Au_Cat_DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.author_activity, container, false);

        db = new Au_Cat_DatabaseHandler(getActivity());

        listView = view.findViewById(R.id.listView);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());

        listView.setLayoutManager(layoutManager);

        // Reset before either branch runs. The online path only appends in onPostExecute, so
        // without this a static list left from an earlier view would show every author twice.
        arrayOfauthor = new ArrayList<>();

        txt_toolbar_name = view.findViewById(R.id.txt_toolbar_name);
        txt_toolbar_name.setText(R.string.author);

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute(Constant.AUTHORLIST_URL);
        } else {
            // Returns only what an earlier online load stored. A size of zero means the app has
            // never loaded authors online, which is the case the toast reports.
            arrayOfauthor = db.getAllData();
            if ((arrayOfauthor.size() == 0)) {
                Toast.makeText(getActivity(), getString(R.string.first_load_app_internet), Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();
        }

        // Without this the host never calls onCreateOptionsMenu, and the search field never
        // appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Always filters the full list rather than the adapter's current rows, so deleting
                // characters widens the results again.
                List<Item_AuthorList_Activity> filteredModelList = filter(arrayOfauthor, s);
                authoradapter.setFilter(filteredModelList);
                authoradapter.notifyDataSetChanged();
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
                // Collapsing the search view puts the full list back in the adapter.
                authoradapter.setFilter(arrayOfauthor);
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches a case-insensitive substring of the author name. For example, "ein" matches "Albert
     * Einstein", and an empty query keeps every author because contains("") is true.
     */
    private List<Item_AuthorList_Activity> filter(List<Item_AuthorList_Activity> models, String query) {
        query = query.toLowerCase();

        final List<Item_AuthorList_Activity> filteredModelList = new ArrayList<>();
        for (Item_AuthorList_Activity model : models) {
            final String text = model.getAuthorName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * The progress dialog cannot be cancelled and is shown before the fetch; onPostExecute
     * dismisses it on the UI thread whether or not the fetch succeeded.
     */
    @SuppressLint("StaticFieldLeak")
    private class MyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(getActivity());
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

            // A null or empty response is treated as a server failure, not as an empty author
            // list.
            if (json != null && json.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    JSONArray jsonArray = mainJson.getJSONArray("QUOTES_RPO_APP");
                    JSONObject objJson;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_AuthorList_Activity objItem = new Item_AuthorList_Activity();

                        // keep the author in the local database for offline use
                        Item_AuthorList_Activity auth = new Item_AuthorList_Activity
                                (objJson.getString("author_id"), objJson.getString("author_name"),"");
                        // The database write comes before the list add. If a later entry lacks a
                        // key, the JSONException stops the loop, but the entries already read stay
                        // stored and listed, and the adapter is still set below.
                        db.AddtoFavoriteauth(auth);

                        objItem.setAuthorId(objJson.getString("author_id"));
                        objItem.setAuthorName(objJson.getString("author_name"));

                        arrayOfauthor.add(objItem);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setAdapterToListview();
            } else {
                showToast(getString(R.string.server_error));
                alert.showAlertDialog(getActivity(), getString(R.string.server_error), getString(R.string.server_maintenance), false);
                // an empty list still gets an adapter, so the search field has one to filter
                setAdapterToListview();
            }
        }

    }

    /**
     * Compares ids as ints and returns the index of the first match. For ids ["7","12","3"],
     * getPos("12") gives 1, while getPos("99") gives 0, the same result as a match at index 0. An
     * id that is not numeric throws NumberFormatException.
     */
    public static int getPos(String Id) {
        int id = Integer.parseInt(Id);
        int position = 0;

        for (int i = 0; i < arrayOfauthor.size(); i++) {
            int catId = Integer.parseInt(arrayOfauthor.get(i).getAuthorId());
            if (id == catId) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Builds a new adapter around whatever list object arrayOfauthor holds now. It must run after
     * the offline branch reassigns that field, or the adapter would wrap the discarded empty list.
     */
    public void setAdapterToListview() {
        authoradapter = new AuthorList_Activity_Adapter(getActivity(), arrayOfauthor);

        listView.setAdapter(authoradapter);
    }

    /**
     * Shown for the long duration, unlike the short toast used when offline.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

}
