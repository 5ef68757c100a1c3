package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** J9 BrowserActivity: home link, typed URL and search, back/forward, zoom saved; its page rules. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private BrowserActivity browser;
    private WebView web;

    /** The browser as its VIEW link filter or a caller starts it; the WebView only records loads. */
    private void open() {
        browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)).setup().get();
        web = browser.findViewById(R.id.webview);
    }

    private String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private void type(String text) {
        EditText bar = browser.findViewById(R.id.searchBarLink);
        bar.setText(text);
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** What a real WebView does once the page loads (host's part): history entry, then the events. */
    static void pageDone(WebView web) {
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    private boolean shown(int id) {
        return browser.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsHomeTypedUrlAndSearchGoesBackAndForwardAndKeepsZoom() {
        open();
        assertEquals("https://google.com", loaded());
        pageDone(web);
        assertTrue("home page shows the app's bottom bar", shown(R.id.bottombar));
        assertFalse(shown(R.id.topBar));

        type("https://news.example/today");
        assertEquals("https://news.example/today", loaded());
        pageDone(web);
        type("cheap flights");
        assertEquals("https://www.google.com/search?q=cheap%20flights", loaded());
        pageDone(web);
        assertTrue(shown(R.id.topBar));
        assertTrue(shown(R.id.bottomBarBox));

        browser.findViewById(R.id.prevBtn).performClick();
        assertEquals("https://news.example/today", web.getUrl());
        browser.findViewById(R.id.nextBtn).performClick();
        assertEquals("https://www.google.com/search?q=cheap%20flights", web.getUrl());

        assertEquals("Zoom Enabled", zoom().getTitle().toString());
        assertTrue(new Preference(browser).isBooleenPreference("browser_zoom_enabled"));
        assertTrue(web.getSettings().getBuiltInZoomControls());
        open();
        assertEquals("the saved choice is read back, so this toggle turns it off", "Zoom Disabled", zoom().getTitle().toString());
        assertFalse(new Preference(browser).isBooleenPreference("browser_zoom_enabled"));
    }

    /** Taps the menu button, then the popup's zoom item. */
    private MenuItem zoom() {
        browser.findViewById(R.id.menuBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = menu.getMenu().findItem(R.id.zoomBtn);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        return item;
    }

    @Test
    public void listedGameHostsTurnOffPullToRefreshAndBars() {
        open();
        SwipeRefreshLayout swipe = browser.findViewById(R.id.swipeRefreshLayout);
        type("https://poki.com/en/g/subway");
        pageDone(web);
        assertFalse(swipe.isEnabled());
        assertFalse(shown(R.id.topBar));
        assertFalse(shown(R.id.bottombar));

        type("https://www.poki.com/en");
        pageDone(web);
        assertTrue("only exact hosts are listed", swipe.isEnabled());
        assertTrue(shown(R.id.topBar));
    }

    @Test
    public void blankSearchLoadsNothingAndShowsTheCurrentUrl() {
        open();
        type("https://news.example/today");
        type("   ");
        assertEquals("https://news.example/today", loaded());
        assertEquals("https://news.example/today", ((EditText) browser.findViewById(R.id.searchBarLink)).getText().toString());
    }
}
