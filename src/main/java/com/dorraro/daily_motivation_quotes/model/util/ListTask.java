package com.dorraro.daily_motivation_quotes.model.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorraro.daily_motivation_quotes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a server list behind a progress dialog. Each entry of "QUOTES_RPO_APP" goes to onItem,
 * then onLoaded runs, also after a parse failure, so the entries read before it are still shown.
 * An empty or failed answer shows the server error first, and onLoaded then shows an empty list.
 */
@SuppressLint("StaticFieldLeak")
public class ListTask extends AsyncTask<String, Void, String> {

    public interface Listener {
        void onItem(JSONObject objJson) throws JSONException;

        void onLoaded();
    }

    private final Activity activity;
    private final Listener listener;
    private ProgressDialog pDialog;

    public ListTask(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... args) {
        return JsonUtils.getJSONString(args[0]);
    }

    @Override
    protected void onPostExecute(String json) {
        super.onPostExecute(json);
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (json != null && json.length() != 0) {
            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("QUOTES_RPO_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    listener.onItem(jsonArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onLoaded();
        } else {
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            new AlertDialogManager().showAlertDialog(activity, activity.getString(R.string.server_error),
                    activity.getString(R.string.server_maintenance), false);
            listener.onLoaded();
        }
    }
}
