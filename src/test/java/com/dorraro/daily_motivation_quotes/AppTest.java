package com.dorraro.daily_motivation_quotes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.Methods;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quoteserver.QuoteServer;

/**
 * Runs the app under Robolectric against the quote server replacement, with the app's shared
 * state as at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServerAndResetState() throws Exception {
        // before Constant reads the server's address
        QuoteServer.start();
        Constant.mListItem.clear();
        Constant.isNavClicked = false;
        Constant.AD_COUNT = 0;
        Constant.AD_COUNT_SHOW = 0;
        Constant.color = -26624;
        Constant.theme = R.style.AppTheme;
        Methods.personalization_ad = false;
    }

    /** Runs the main looper until done holds, so that background loads can finish. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
