package com.dorraro.daily_motivation_quotes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.JsonUtils;
import com.dorraro.daily_motivation_quotes.model.util.Methods;

/**
 * The launcher screen: the drawer shell with one section at a time in frameLayout_main, Latest
 * first.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved colour picks the theme, which BaseActivity applies in super.onCreate.
        SharedPreferences settings = getSharedPreferences(Constant.PREFS, MODE_PRIVATE);
        Constant.color = settings.getInt(Constant.PREF_COLOR, Constant.color);
        Methods.personalization_ad = settings.getBoolean(Constant.PREF_PERSONALIZATION_AD, Methods.personalization_ad);
        new Methods(this).setColorTheme();
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = findViewById(R.id.frame_layout);
        getLayoutInflater().inflate(R.layout.activity_main, frameLayout);

        navigationView.setNavigationItemSelectedListener(this);
        methods.clickNavDrawer(R.id.nav_Latest, toolbar, fm);

        // The app details (ads, privacy policy, about) are loaded once a run.
        if (Constant.mListItem.isEmpty() && JsonUtils.isNetworkAvailable(this)) {
            methods.loadAppDetails(() -> { });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Carries out a drawer choice that a quote list screen recorded before it closed.
        if (Constant.isNavClicked) {
            Constant.isNavClicked = false;
            methods.clickNavDrawer(Constant.nav_clicked_id, toolbar, fm);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        drawer.closeDrawer(GravityCompat.START);
        methods.clickNavDrawer(menuItem.getItemId(), toolbar, fm);
        return true;
    }
}
