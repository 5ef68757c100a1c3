/*
 * Robolectric tests for the tabbed browser screen: the first tab loading the home page, adding and
 * closing tabs, bookmarks saved to the "BOOKMARKS" preferences as JSON and reloaded on the next
 * visit, the rule for the "link" extra and for a VIEW intent's data, and bookmarking a
 * long-pressed link. Every tab has its own copy of the browser views, so helpers find the front
 * copy by id. Page loads are completed through BrowserActivityTest's helpers, and the popup menu
 * is driven through its listener. The https proxy properties make favicon loads fail at once and
 * are cleared after each test.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

/** TabSwitcherActivity: home tab, add/remove tabs, bookmarks kept across visits, the link dialog's bookmark; the "link" extra's rule. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitcherActivityTest {
    /**
     * The controller is kept so a test can pause or destroy the screen, which is when the
     * bookmarks are written to preferences.
     */
    private ActivityController<TabSwitcherActivity> controller;
    private TabSwitcherActivity tabs;

    /** Opened as MainActivity's browse button does, or with a "link" extra as GetPremiumActivity's terms button. */
    private void open(String extra, String value) {
        open(new Intent(RuntimeEnvironment.getApplication(), TabSwitcherActivity.class).putExtra(extra, value));
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(TabSwitcherActivity.class, intent).setup();
        tabs = controller.get();
        // Runs the tasks posted while the screen starts, so the first tab exists and its load has
        // begun.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tab has its own browser views; the shown tab's are drawn last, on top of the others. */
    @SuppressWarnings("unchecked")
    private <T extends View> T front(int id) {
        // Collects every view with the id in depth-first order and takes the last one, the copy
        // belonging to the shown tab; it throws if no view has the id.
        ArrayList<View> all = new ArrayList<>();
        collect(tabs.getWindow().getDecorView(), id, all);
        return (T) all.get(all.size() - 1);
    }

    private static void collect(View view, int id, ArrayList<View> into) {
        if (view.getId() == id) into.add(view);
        // The loop condition also checks for ViewGroup, so a leaf view ends the recursion without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, into);
    }

    private TabSwitcher switcher() {
        return tabs.findViewById(R.id.tab_switcher);
    }

    private String loaded() {
        return shadowOf((WebView) front(R.id.webview)).getLastLoadedUrl();
    }

    private void pageDone() {
        // Completes the load in the front WebView, then idles so the screen's reaction to the
        // finished page runs.
        BrowserActivityTest.pageDone(front(R.id.webview));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        EditText bar = front(R.id.searchBarLink);
        bar.setText(text);
        // IME_ACTION_GO submits the bar's text as if the keyboard's go key were pressed; pageDone
        // then completes that load.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        pageDone();
    }

    private void menu(int item) {
        front(R.id.menuBtn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the menu item, the same path a tap on the item
        // takes, then runs what it posted.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheHomeTabAndKeepsOneTabWhenTheLastIsClosed() {
        open("firstscreen", "true");
        assertEquals(1, switcher().getCount());
        // The first tab loads the home page, and three seconds after the page is done the starter
        // screen is gone and the WebView is shown.
        assertEquals("https://google.com", loaded());
        pageDone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, front(R.id.webview).getVisibility());
        assertEquals(View.GONE, front(R.id.starter_screen).getVisibility());

        // A new tab is selected at once, named by its number, counted in the tab counter and loads
        // the home page too.
        menu(R.id.add_new_tab_menu_item);
        assertEquals(2, switcher().getCount());
        assertEquals("Tab 2", switcher().getSelectedTab().getTitle().toString());
        assertEquals("2", ((TextView) front(R.id.tvTabCount)).getText().toString());
        assertEquals("https://google.com", loaded());
        pageDone();
        menu(R.id.remove_tab_menu_item);
        assertEquals(1, switcher().getCount());
        Tab last = switcher().getSelectedTab();
        assertEquals("Tab 1", last.getTitle().toString());

        pageDone();
        // Closing the only tab opens a new one, so the count stays 1 but the selected Tab is a
        // different object.
        menu(R.id.remove_tab_menu_item);
        assertEquals("closing the last tab opens a fresh one", 1, switcher().getCount());
        assertNotSame(last, switcher().getSelectedTab());
    }

    @Test
    public void bookmarksAreSavedReloadedMovedUpAndDeleted() throws Exception {
        // Favicons come from an outside site: a closed local proxy makes each load fail at once, as offline.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
        open("firstscreen", "true");
        pageDone();
        type("https://news.example/a");
        front(R.id.bookMark).performClick();
        type("https://shop.example/b");
        front(R.id.bookMark).performClick();
        // Destroying the screen saves the two bookmarks in the order they were added.
        controller.pause().stop().destroy();
        assertEquals("[https://news.example/a, https://shop.example/b]", saved());

        open("firstscreen", "true");
        pageDone();
        // The bookmark menu item shows the bookmark list built from the saved JSON.
        menu(R.id.bookMarkBtn);
        assertEquals(View.VISIBLE, front(R.id.llBookmarks).getVisibility());
        assertEquals(2, rows().getAdapter().getItemCount());
        // The row clicks wait until both rows' image requests have ended.
        Wait.until("the favicon loads to fail and the avatar loads to end", 10000, () -> loadEnded(0) && loadEnded(1));
        row(1, R.id.btnDots).performClick();
        // Moving the second bookmark up puts it in row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMoveUpBookmark).performClick();
        assertEquals("https://shop.example/b", ((TextView) row(0, R.id.bookMarkName)).getText().toString());

        row(0, R.id.btnDots).performClick();
        assertFalse("the first cannot move up", ShadowDialog.getLatestDialog().findViewById(R.id.btnMoveUpBookmark).isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteBookmark).performClick();
        assertEquals(1, rows().getAdapter().getItemCount());
        // Pausing alone writes the list again, now holding only the remaining bookmark.
        controller.pause();
        assertEquals("[https://news.example/a]", saved());
    }

    @After
    public void clearProxy() {
        // System properties are shared by the whole JVM, so the proxy would otherwise affect every
        // later test.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private boolean loadEnded(int position) {
        // Glide stores the row image's request under this tag. The result stays false while there
        // is no Request or while it is still running, so the wait keeps polling.
        Object request = row(position, R.id.bookMarkImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && !((Request) request).isRunning();
    }

    private RecyclerView rows() {
        RecyclerView list = front(R.id.rvBookmarks);
        // A short idle lets the list lay out its rows before a view holder is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private View row(int position, int id) {
        return rows().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The saved bookmark URLs, in order. */
    private String saved() {
        // Mode 0 is MODE_PRIVATE; the list is a JSON array of objects, and only their "url" fields
        // are kept, in array order.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("BOOKMARKS", 0).getString("bookmarkList", null);
        ArrayList<String> urls = new ArrayList<>();
        for (JsonElement bookmark : JsonParser.parseString(json).getAsJsonArray()) urls.add(bookmark.getAsJsonObject().get("url").getAsString());
        return urls.toString();
    }

    @Test
    public void linkExtraOpensOnlyWebLinks() {
        // Spaces around a web link are trimmed before it is loaded; a link with no scheme or a
        // non-web scheme falls back to the home page.
        open("link", " https://app.example/p/terms.html ");
        pageDone();
        assertEquals("https://app.example/p/terms.html", loaded());

        open("link", "app.example/p/terms.html");
        pageDone();
        assertEquals("a link without a scheme is dropped", "https://google.com", loaded());
        open("link", "file:///sdcard/terms.html");
        pageDone();
        assertEquals("a non-web scheme is dropped", "https://google.com", loaded());
    }

    @Test
    public void dataLinkKeepsItsPortQueryAndFragment() {
        // A VIEW intent's data is loaded whole, port, query and fragment included.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example:8443/p?id=7#reviews"), RuntimeEnvironment.getApplication(), TabSwitcherActivity.class));
        pageDone();
        assertEquals("https://shop.example:8443/p?id=7#reviews", loaded());
    }

    @Test
    public void progressBeforeTheFirstPageCommitsShowsTheBookmarkButton() {
        open("firstscreen", "true");
        // Progress reported before any page commits must still show the bookmark button.
        BrowserActivityTest.progressBeforeTheFirstCommit(front(R.id.webview));
        assertEquals(View.VISIBLE, front(R.id.bookMark).getVisibility());
    }

    /** A WebView whose focused node is a link with no text: requestFocusNodeHref gives its "url" and no "title". */
    @Implements(WebView.class)
    public static class ShadowIconLinkWebView extends ShadowWebView {
        /**
         * Only "url" is put into the reply's data, so the screen sees a link with no title.
         */
        @Implementation
        protected void requestFocusNodeHref(Message hrefMsg) {
            // This is the same address as the hit test result below, so the dialog gets one link
            // from both sources.
            hrefMsg.getData().putString("url", "https://news.example/world/story-42");
        }
    }

    @Test
    @Config(shadows = ShadowIconLinkWebView.class)
    public void linkWithoutTextIsBookmarkedUnderItsAddress() {
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
        open("firstscreen", "true");
        pageDone();
        type("https://news.example/world");
        WebView web = front(R.id.webview);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://news.example/world/story-42"));
        // A long press on an anchor opens the link dialog whose bookmark button saves the link.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBookmark).performClick();
        controller.pause();
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("BOOKMARKS", 0).getString("bookmarkList", null);
        // With no title the bookmark is named by its address, and it is the only entry since
        // nothing else was bookmarked.
        assertEquals("[{\"name\":\"https://news.example/world/story-42\",\"url\":\"https://news.example/world/story-42\"}]", json);
    }
}
