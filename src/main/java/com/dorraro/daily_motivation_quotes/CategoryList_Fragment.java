/*
 * Shows categories in a two-column grid with a search box that filters them by name. ListTask is
 * started with this fragment as its listener. onItem turns one JSON object into a category, saves
 * it to Au_Cat_DatabaseHandler and appends it to arrayOfcategory, and onLoaded then builds the
 * adapter. Offline, the list is read from the database at once. arrayOfcategory always holds the
 * full list: search filters a copy of it into the adapter, and collapsing the search view puts the
 * full list back.
 */
package com.dorraro.daily_motivation_quotes;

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
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;
import com.dorraro.daily_motivation_quotes.model.util.ListTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category list screen, the twin of AuthorList_Fragment. Online, it loads the categories from the
 * server and saves each one locally; offline, it shows the saved categories.
 */
public class CategoryList_Fragment extends Fragment implements ListTask.Listener {

    ArrayList<Item_CategoryList_Activity> arrayOfcategory;
    RecyclerView listView;
    Category_Adapter categoryadapter;
    /**
     * Opened in onCreateView; used both for offline reads and for saving each category read
     * online.
     */
    public Au_Cat_DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.author_activity, container, false);

        db = new Au_Cat_DatabaseHandler(getActivity());
        listView = view.findViewById(R.id.listView);
        // Two columns, so categories fill the grid row by row in list order.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts empty so onItem can append the server's categories in the order they arrive.
        arrayOfcategory = new ArrayList<>();
        ((TextView) view.findViewById(R.id.txt_toolbar_name)).setText(R.string.category);

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new ListTask(getActivity(), this).execute(Constant.CATEGORY_URL);
        } else {
            // Replaces the empty list with the stored one; an empty table means nothing was ever
            // loaded online, so a toast asks for a connection and the grid stays empty.
            arrayOfcategory = db.getAllCategories();
            if (arrayOfcategory.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.first_load_app_internet), Toast.LENGTH_SHORT).show();
            }
            setAdapterToListview();
        }

        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the search
        // box does not appear.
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
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters again from the full list, so deleting characters widens
                // the results again.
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
                // Collapsing the search view shows the full list again, whatever was typed.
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
        // The query is lowercased once and each name per item, so "LOVE" matches "Self Love". An
        // empty query matches every category, because contains("") is true.
        query = query.toLowerCase();
        final List<Item_CategoryList_Activity> filteredModelList = new ArrayList<>();
        for (Item_CategoryList_Activity model : models) {
            if (model.getCategoryName().toLowerCase().contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onItem(JSONObject objJson) throws JSONException {
        // getString throws JSONException when a key is missing, and the throws clause hands that
        // to the caller; nothing is saved or added for that item.
        Item_CategoryList_Activity objItem = new Item_CategoryList_Activity(objJson.getString("cid"),
                objJson.getString("category_name"), objJson.getString("category_image"));
        // keep the category in the local database for offline use
        db.AddtoFavoritecat(objItem);
        arrayOfcategory.add(objItem);
    }

    @Override
    public void onLoaded() {
        setAdapterToListview();
    }

    public void setAdapterToListview() {
        // A new adapter is built over the arrayOfcategory list object current at the time of the
        // call.
        categoryadapter = new Category_Adapter(getActivity(), arrayOfcategory);
        listView.setAdapter(categoryadapter);
    }
}
