/*
 * Builds one equal-width swatch for each colour in R.array.theme_colors, plus a personalised-ads
 * switch. Tapping a swatch stores the colour in Constant.color and lets Methods.setColorTheme
 * derive Constant.theme. It then saves the colour and calls recreate(), so onCreate runs again
 * with the new theme and the tick moves to the new swatch. The switch updates
 * Methods.personalization_ad and its preference, which MainActivity reads back on start.
 */
package com.dorraro.daily_motivation_quotes;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.Methods;

/**
 * Picks the theme colour (one of those Methods.setColorTheme knows, the chosen one ticked) and the
 * personalised-ads choice; both are saved for the next start.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The current theme is applied before super.onCreate so the screen itself uses it.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        final SharedPreferences settings = getSharedPreferences(Constant.PREFS, MODE_PRIVATE);

        LinearLayout colors = findViewById(R.id.settings_colors);
        for (final int color : getResources().getIntArray(R.array.theme_colors)) {
            TextView swatch = new TextView(this);
            swatch.setBackgroundColor(color);
            swatch.setTextColor(Color.WHITE);
            swatch.setGravity(Gravity.CENTER);
            // Only the swatch equal to the current colour gets the tick; a saved colour missing
            // from the array leaves every swatch unticked.
            swatch.setText(color == Constant.color ? "✓" : "");
            swatch.setOnClickListener(v -> {
                Constant.color = color;
                new Methods(this).setColorTheme();
                // apply() writes the preference in the background; the in-memory Constant.color is
                // already updated for this run.
                settings.edit().putInt(Constant.PREF_COLOR, color).apply();
                // recreate() reruns onCreate, where setTheme picks up the new Constant.theme.
                recreate();
            });
            // Width 0 with weight 1 shares the row equally, so with five colours each swatch takes
            // a fifth.
            colors.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        SwitchCompat personalisedAds = findViewById(R.id.settings_personalised_ads);
        personalisedAds.setChecked(Methods.personalization_ad);
        personalisedAds.setOnCheckedChangeListener((button, checked) -> {
            Methods.personalization_ad = checked;
            settings.edit().putBoolean(Constant.PREF_PERSONALIZATION_AD, checked).apply();
        });
    }
}
