/*
 * Lists the saved favourite quotes from Latest_DatabaseHandler and opens the quote screen at the
 * one tapped. onResume reads the table again and builds a new adapter over the fresh list. The
 * click listener reads the arrayList field, so it sends the same list the adapter shows, with the
 * tapped index as POSITION.
 */
package com.dorraro.daily_motivation_quotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorraro.daily_motivation_quotes.model.adapter.Favorite_Activity_Adapter;
import com.dorraro.daily_motivation_quotes.model.favorite.Latest_DatabaseHandler;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;

import java.util.ArrayList;

/**
 * The saved quotes. The list is read again on every resume, so a quote unmarked on the quote
 * screen is gone on return.
 */
public class Favorite_Fragment extends Fragment {

    ListView listView;
    ArrayList<ItemQuotes> arrayList = new ArrayList<>();
    Latest_DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alllist_activity, container, false);
        db = new Latest_DatabaseHandler(getActivity());
        listView = view.findViewById(R.id.all_list);
        // The empty view shows in place of the list when no favourites are stored.
        listView.setEmptyView(view.findViewById(R.id.textView_empty));
        listView.setOnItemClickListener((adapterView, row, i, l) -> {
            Intent intent = new Intent(getActivity(), All_Inflater_Activity.class);
            // The row index equals the list index because the adapter is built from this same
            // arrayList.
            intent.putExtra("POSITION", i);
            intent.putExtra("array", arrayList);
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so db and listView are already set when the list is
        // read here.
        arrayList = db.getAllData();
        listView.setAdapter(new Favorite_Activity_Adapter(getActivity(), R.layout.alllist_item, arrayList));
    }
}
