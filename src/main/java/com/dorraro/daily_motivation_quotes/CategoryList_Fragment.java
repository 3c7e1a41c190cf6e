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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.model.adapter.Category_Adapter;
import com.dorraro.daily_motivation_quotes.model.favorite.Au_Cat_DatabaseHandler;
import com.dorraro.daily_motivation_quotes.model.item.Item_CategoryList_Activity;
import com.dorraro.daily_motivation_quotes.model.util.AlertDialogManager;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category list screen, the twin of AuthorList_Fragment. Online, it loads the categories from the
 * server and saves each one locally; offline, it shows the saved categories.
 */
public class CategoryList_Fragment extends Fragment {

    ArrayList<Item_CategoryList_Activity> arrayOfcategory;
    RecyclerView listView;
    Category_Adapter categoryadapter;
    AlertDialogManager alert = new AlertDialogManager();
    public Au_Cat_DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = localLayoutInflater.inflate(R.layout.author_activity, container, false);

        db = new Au_Cat_DatabaseHandler(getActivity());
        listView = view.findViewById(R.id.listView);
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        arrayOfcategory = new ArrayList<>();
        ((TextView) view.findViewById(R.id.txt_toolbar_name)).setText(R.string.category);

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute(Constant.CATEGORY_URL);
        } else {
            arrayOfcategory = db.getAllCategories();
            if (arrayOfcategory.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.first_load_app_internet), Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();
        }

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                categoryadapter.setFilter(filter(arrayOfcategory, s));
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
                categoryadapter.setFilter(arrayOfcategory);
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Case-insensitive substring match on the category name.
     */
    private List<Item_CategoryList_Activity> filter(List<Item_CategoryList_Activity> models, String query) {
        query = query.toLowerCase();
        final List<Item_CategoryList_Activity> filteredModelList = new ArrayList<>();
        for (Item_CategoryList_Activity model : models) {
            if (model.getCategoryName().toLowerCase().contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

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

            if (json != null && json.length() != 0) {
                try {
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("QUOTES_RPO_APP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        Item_CategoryList_Activity objItem = new Item_CategoryList_Activity(objJson.getString("cid"),
                                objJson.getString("category_name"), objJson.getString("category_image"));
                        // keep the category in the local database for offline use
                        db.AddtoFavoritecat(objItem);
                        arrayOfcategory.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Categories parsed before a failure are still shown.
                setAdapterToListview();
            } else {
                Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_LONG).show();
                alert.showAlertDialog(getActivity(), getString(R.string.server_error), getString(R.string.server_maintenance), false);
            }
        }
    }

    public void setAdapterToListview() {
        categoryadapter = new Category_Adapter(getActivity(), arrayOfcategory);
        listView.setAdapter(categoryadapter);
    }
}
