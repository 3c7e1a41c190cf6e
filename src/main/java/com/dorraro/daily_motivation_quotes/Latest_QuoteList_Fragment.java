/*
 * Shows the newest quotes in a vertical list. Online, it starts ListTask on LATEST_URL with itself
 * as the listener. onItem appends each JSON object as an ItemQuotes holding only id, text and
 * author name, and onLoaded then sets the adapter. Offline it only shows a toast; nothing is
 * stored, so the list stays empty.
 */
package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.model.adapter.AdapterLatestQuote;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;
import com.dorraro.daily_motivation_quotes.model.util.ListTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home section: the newest quotes from the server.
 */
public class Latest_QuoteList_Fragment extends Fragment implements ListTask.Listener {

    RecyclerView listView;
    /**
     * Created with the fragment so onItem can append before any adapter exists.
     */
    ArrayList<ItemQuotes> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.author_activity, container, false);
        ((TextView) view.findViewById(R.id.txt_toolbar_name)).setText(R.string.latest);
        listView = view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new ListTask(getActivity(), this).execute(Constant.LATEST_URL);
        } else {
            Toast.makeText(getActivity(), getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onItem(JSONObject objJson) throws JSONException {
        // The category and author-id fields are empty strings because only id, quote and
        // author_name are read; a missing key throws JSONException and that item is not added.
        arrayList.add(new ItemQuotes(objJson.getString("id"), objJson.getString("quote"),
                "", "", "", objJson.getString("author_name")));
    }

    @Override
    public void onLoaded() {
        // The adapter is set once, after loading, so all quotes appear together rather than one by
        // one.
        listView.setAdapter(new AdapterLatestQuote(getActivity(), arrayList));
    }
}
