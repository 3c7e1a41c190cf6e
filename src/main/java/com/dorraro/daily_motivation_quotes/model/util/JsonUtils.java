/*
 * Checks for a connected network and reads a URL's body as text. ListTask calls getJSONString on a
 * background thread and treats an empty result as a server error.
 */
package com.dorraro.daily_motivation_quotes.model.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null, and goOffline in the
        // tests sets exactly that.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the body of the answer, or an empty string when the request fails, so callers treat
     * both alike.
     */
    public static String getJSONString(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // HttpURLConnection throws an IOException here for an error status. That lands in the
            // catch below and gives the empty string.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 only at the end of the stream, so the body grows in chunks of up
                // to 8192 bytes until then.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the answer declares.
                return body.toString("UTF-8");
            } finally {
                // Runs after the stream is closed, and also when opening or reading it fails.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
