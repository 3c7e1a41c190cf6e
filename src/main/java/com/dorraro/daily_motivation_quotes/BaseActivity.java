/*
 * Base screen that the list screens extend. It applies the theme from Constant, sets the drawer
 * layout with its toolbar, marks the window secure, and wires the drawer toggle. Subclasses then
 * inflate their own content into the layout and set the navigation listener.
 */
package com.dorraro.daily_motivation_quotes;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.Methods;

public class BaseActivity extends AppCompatActivity {

    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    FragmentManager fm;
    public NavigationView navigationView;
    Toolbar toolbar;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout inflates with the chosen theme.
        setTheme(Constant.theme);

        setContentView(R.layout.activity_base);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        toolbar = findViewById(R.id.toolbar_base);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        methods = new Methods(this);
        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow(),toolbar);

        Log.e("base", "" + Constant.isToggle);

        fm = this.getSupportFragmentManager();

        drawer = findViewById(R.id.drawer_layout);

        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Public so that subclasses can register themselves as the navigation listener after this
        // onCreate returns.
        navigationView = findViewById(R.id.nav_view);

    }
}
