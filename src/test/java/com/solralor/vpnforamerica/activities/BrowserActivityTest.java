/*
 * Drives BrowserActivity through Robolectric's WebView, which records loads and history but never
 * fetches pages, so tests call pageDone to play the host's part after each load. Typing goes
 * through the search bar's GO action. The tests then read the last loaded URL, the current history
 * entry, which bars are visible, the swipe-refresh state and the saved zoom preference.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.util.ReflectionHelpers;

/** BrowserActivity: home link, typed URL and search, back/forward, zoom saved; its page rules. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Reassigned by each open call, so the helpers always act on the latest activity.
     */
    private BrowserActivity browser;
    private WebView web;

    /** The browser as its VIEW link filter or a caller starts it; the WebView only records loads. */
    private void open() {
        open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
    }

    private void open(Intent intent) {
        // setup takes the activity through create, start and resume, so the first load has already
        // been requested when this returns.
        browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        web = browser.findViewById(R.id.webview);
    }

    /**
     * The last URL the activity asked to load, as recorded by the shadow.
     */
    private String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private void type(String text) {
        EditText bar = browser.findViewById(R.id.searchBarLink);
        bar.setText(text);
        // Fires the keyboard's go action, which makes the activity act on the bar's text.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** What a real WebView does once the page loads (host's part): history entry, then the events. */
    static void pageDone(WebView web) {
        // History comes first so prev and next have entries to move through; progress 100 is
        // reported before onPageFinished.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    /** A real WebView reports progress before its first page commits, while getUrl() is still null. */
    static void progressBeforeTheFirstCommit(WebView web) {
        // Clearing the shadow's originalUrl through reflection makes getUrl() return null; this
        // depends on that private field's name.
        ReflectionHelpers.setField(shadowOf(web), "originalUrl", null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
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
        // Text that is not a URL becomes a search, with the space encoded as %20.
        assertEquals("https://www.google.com/search?q=cheap%20flights", loaded());
        pageDone(web);
        assertTrue(shown(R.id.topBar));
        assertTrue(shown(R.id.bottomBarBox));

        // Back and forward move through the entries that pageDone pushed, so the check reads
        // getUrl rather than loaded().
        browser.findViewById(R.id.prevBtn).performClick();
        assertEquals("https://news.example/today", web.getUrl());
        browser.findViewById(R.id.nextBtn).performClick();
        assertEquals("https://www.google.com/search?q=cheap%20flights", web.getUrl());

        // The first toggle turns zoom on: the title shows the new state, the preference is saved
        // and built-in zoom controls are enabled.
        assertEquals("Zoom Enabled", zoom().getTitle().toString());
        assertTrue(new Preference(browser).isBooleenPreference("browser_zoom_enabled"));
        assertTrue(web.getSettings().getBuiltInZoomControls());
        open();
        assertEquals("the saved choice is read back, so this toggle turns it off", "Zoom Disabled", zoom().getTitle().toString());
        assertFalse(new Preference(browser).isBooleenPreference("browser_zoom_enabled"));
    }

    /** Taps the menu button, then the popup's zoom item. */
    private MenuItem zoom() {
        // The popup is never really shown, so its click listener is called directly with the zoom
        // item.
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
        // An exact listed game host turns off pull-to-refresh and hides both bars.
        assertFalse(swipe.isEnabled());
        assertFalse(shown(R.id.topBar));
        assertFalse(shown(R.id.bottombar));

        // The same site under www is not on the list, so refresh and the top bar come back.
        type("https://www.poki.com/en");
        pageDone(web);
        assertTrue("only exact hosts are listed", swipe.isEnabled());
        assertTrue(shown(R.id.topBar));
    }

    @Test
    public void blankSearchLoadsNothingAndShowsTheCurrentUrl() {
        open();
        type("https://news.example/today");
        // Whitespace-only input loads nothing, and the bar is reset to the current page's URL.
        type("   ");
        assertEquals("https://news.example/today", loaded());
        assertEquals("https://news.example/today", ((EditText) browser.findViewById(R.id.searchBarLink)).getText().toString());
    }

    @Test
    public void deepLinkLoadsItsWholeAddress() {
        // A VIEW intent's data must be loaded whole, query and fragment included.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/today?page=2#top"), RuntimeEnvironment.getApplication(), BrowserActivity.class));
        pageDone(web);
        assertEquals("https://news.example/today?page=2#top", loaded());
    }

    @Test
    public void progressBeforeTheFirstPageCommitsShowsTheBars() {
        open();
        // getUrl() is null here, and the progress callback must still run and show the top bar.
        progressBeforeTheFirstCommit(web);
        assertTrue(shown(R.id.topBar));
    }

    @Test
    public void homePageBottomBarOpensPremiumPlansAndGoesHome() {
        open();
        pageDone(web);
        // On the home page, the bottom bar's pro button opens the plans and closes the browser.
        browser.findViewById(R.id.bn_pro).performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(browser.isFinishing());

        // The firstscreen extra is the string true; with it, the home button opens MainActivity.
        open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("firstscreen", "true"));
        browser.findViewById(R.id.bn_home).performClick();
        assertEquals("opened first, it goes back to the home screen", MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(browser.isFinishing());
    }
}
