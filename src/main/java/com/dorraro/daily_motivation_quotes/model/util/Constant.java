package com.dorraro.daily_motivation_quotes.model.util;

import com.dorraro.daily_motivation_quotes.BuildConfig;
import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.ItemAbout;

import java.util.ArrayList;

/**
 * The server's URLs and the state that the screens share: the chosen author or category, the app
 * details, the ad count and the theme.
 */
public class Constant {

    // The quotes.api system property points the app at another server, such as one on this machine.
    public static String SERVER_URL = System.getProperty("quotes.api", BuildConfig.My_api);
    public static String api_key = BuildConfig.MY_app_key;

    public static String AUTHORLIST_URL = SERVER_URL + "api.php?author_list&API-KEY=" + api_key;
    // The quote lists end where the id or the search text begins.
    public static String AUTHOR_QUOTES_URL = SERVER_URL + "api.php?author_id=";
    public static String CATEGORY_URL = SERVER_URL + "api.php?cat_list&API-KEY=" + api_key;
    public static String CATEGORY_QUOTES_URL = SERVER_URL + "api.php?cat_id=";
    public static String LATEST_URL = SERVER_URL + "api.php?latest&API-KEY=" + api_key;
    public static String SEARCH_URL = SERVER_URL + "api.php?search_text=";
    public static String URL_ABOUT_US = SERVER_URL + "api.php?app_details&API-KEY=" + api_key;

    // The chosen author and category, set by the list adapters before their quote screens start.
    public static String AUTHOR_IDD;
    public static String AUTHOR_NAMEE;
    public static String CATEGORYLIST_CIDD;
    public static String CATEGORYLIST_NAMEE;

    // App details: privacy policy, about and ads settings.
    public static ArrayList<ItemAbout> mListItem = new ArrayList<>();

    public static int AD_COUNT = 0;
    public static int AD_COUNT_SHOW = 0;

    // The saved settings are kept under these names in SharedPreferences.
    public static final String PREFS = "settings";
    public static final String PREF_COLOR = "color";
    public static final String PREF_PERSONALIZATION_AD = "personalization_ad";
    public static int color = -26624;
    public static int theme = R.style.AppTheme;

    public static boolean isToggle;
    // A drawer choice made on a quote list screen, carried out by the main screen.
    public static boolean isNavClicked = false;
    public static int nav_clicked_id;
}
