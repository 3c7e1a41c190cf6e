/*
 * Fills the about screen from the shared app details in Constant.mListItem, reading only index 0.
 * onCreate applies the theme, then draws at once when the details are already loaded. When the
 * list is empty and the device is online, it asks Methods.loadAppDetails to fetch them and passes
 * showDetails as the callback. When offline it only shows a toast, and the views stay as the
 * layout leaves them.
 */
package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.dorraro.daily_motivation_quotes.model.item.ItemAbout;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;
import com.dorraro.daily_motivation_quotes.model.util.Methods;

/**
 * Shows the app details of the first item of Constant.mListItem, loading them first when the list
 * is empty.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        if (Constant.mListItem.size() > 0) {
            showDetails();
        } else if (JsonUtils.isNetworkAvailable(this)) {
            // showDetails reads index 0, so this callback relies on Constant.mListItem holding at
            // least one item by the time it runs.
            new Methods(this).loadAppDetails(this::showDetails);
        } else {
            Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    private void showDetails() {
        ItemAbout about = Constant.mListItem.get(0);
        ((TextView) findViewById(R.id.about_name)).setText(about.getApp_name());
        ((TextView) findViewById(R.id.about_details)).setText(getString(R.string.about_details,
                about.getApp_version(), about.getAuthor(), about.getEmail(), about.getWebsite(),
                about.getContact(), about.getApp_desc()));
        // The launcher icon stands in until the logo URL has loaded; the load is asynchronous, so
        // the text appears first.
        Picasso.with(this)
                .load(about.getApp_logo())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) findViewById(R.id.about_logo));
    }
}
