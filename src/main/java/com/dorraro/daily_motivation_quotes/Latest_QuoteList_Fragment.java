package com.dorraro.daily_motivation_quotes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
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
import com.dorraro.daily_motivation_quotes.model.util.AlertDialogManager;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home section: the newest quotes from the server.
 */
public class Latest_QuoteList_Fragment extends Fragment {

    RecyclerView listView;
    ArrayList<ItemQuotes> arrayList = new ArrayList<>();
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.author_activity, container, false);
        ((TextView) view.findViewById(R.id.txt_toolbar_name)).setText(R.string.latest);
        listView = view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new MyTask().execute(Constant.LATEST_URL);
        } else {
            Toast.makeText(getActivity(), getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
        return view;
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
                        arrayList.add(new ItemQuotes(objJson.getString("id"), objJson.getString("quote"),
                                "", "", "", objJson.getString("author_name")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Quotes read before a parse failure are still shown.
                listView.setAdapter(new AdapterLatestQuote(getActivity(), arrayList));
            } else {
                Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_LONG).show();
                alert.showAlertDialog(getActivity(), getString(R.string.server_error), getString(R.string.server_maintenance), false);
            }
        }
    }
}
