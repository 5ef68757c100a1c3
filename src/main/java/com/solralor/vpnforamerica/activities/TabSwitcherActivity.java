/*
 * Runs an in-app web browser whose pages live in the tabs of a TabSwitcher. It adds bookmarks,
 * long-press dialogs for links and images, an address bar that either navigates or searches, and
 * interstitial ads counted per finished page. Decorator.onShowTab inflates activity_browser for a
 * tab and rebinds the activity's view fields (webView, searchBar, the bars and both dialogs) to
 * the views it finds, so later handlers act on whatever that call wired last. Bookmarks sit in one
 * static list: onCreate fills it from SharedPreferences JSON, the toolbar, dialogs and bookmark
 * panel edit it, and onPause writes it back. While a page loads, the WebChromeClient's progress
 * callback picks full browsing chrome or home-style chrome and rebuilds the overflow menu.
 * HelloWebViewClient's page-finished callback syncs the address bar and bookmark icon, advances
 * the ad counter, and shares the isHomePageLoaded flag with a 3-second timer that reveals the
 * WebView.
 */
package com.solralor.vpnforamerica.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flurry.android.FlurryAgent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.adapters.BookmarksAdapter;
import com.solralor.vpnforamerica.databinding.ActivityTabSwitcherBinding;
import com.solralor.vpnforamerica.models.Bookmark;
import com.solralor.vpnforamerica.utils.GoogleAdsManager;
import com.solralor.vpnforamerica.utils.NetworkStateUtility;
import com.solralor.vpnforamerica.utils.Utils;

import de.mrapp.android.tabswitcher.AbstractState;
import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PeekAnimation;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabPreviewListener;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;
import de.mrapp.android.util.multithreading.AbstractDataBinder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the TabSwitcher's listener, so adding, removing or clearing tabs re-inflates the toolbar
 * menu and offers undo. It is also the bookmark list's click listener. Most view fields below
 * point at the views wired by the latest Decorator.onShowTab call, so they change whenever another
 * tab is shown.
 */
public class TabSwitcherActivity extends AppCompatActivity implements TabSwitcherListener, BookmarksAdapter.ItemClickListener {
    /**
     * Key in a tab's parameter Bundle. createTab stores index + 1 under it (createTab(0) stores
     * 1), and Decorator.getViewType reads it back, falling back to 0 when a tab has no parameters.
     */
    private static final String VIEW_TYPE_EXTRA = TabSwitcherActivity.class.getName() + "::ViewType";
    private static final String URL = TabSwitcherActivity.class.getName() + "::URL";
    /**
     * Format pattern whose %s is filled with the tab title in Decorator.onSaveInstanceState. For a
     * tab titled "Tab 2", the key becomes this class's State name followed by "::Tab
     * 2::AdapterState".
     */
    private static final String ADAPTER_STATE_EXTRA = State.class.getName() + "::%s::AdapterState";
    private static final int HIDE_THRESHOLD = 100;
    /**
     * Number of tabs onCreate adds before anything else happens; with 1, the switcher starts with
     * a single tab built by createTab(0).
     */
    private static final int TAB_COUNT = 1;
    /**
     * Static, so every instance of the activity shares one list. Positions in it matter:
     * isBookmarked returns an index, the dialog swaps neighbours, and removals go by that index.
     * getAllBookmarks replaces it and saveBookmarks serialises it.
     */
    private static ArrayList<Bookmark> bookmarks = new ArrayList<>();
    /**
     * Holds the last isBookmarked result inside the bookmark toggle handlers; -1 means the URL was
     * not found and a new Bookmark gets appended.
     */
    private static int bookmarkIndex = -1;
    /**
     * Read from the "browser_link" preference in onShowTab, defaulting to the Google home page.
     * Trimmed WebView URLs are compared against it to decide whether the home-style chrome
     * applies. It is null until the first onShowTab.
     */
    public String HOMEPAGE_URL;
    int scrollYPos = 0;
    /**
     * Counts finished page loads for the ad logic in onPageFinished. Only the callback passed to
     * showInterstitialAds resets it to 0.
     */
    int pagesSinceLastAd = 0;
    /**
     * Replaced with a new BookmarksAdapter each time the bookmarks menu item is chosen.
     * onItemClick and the bookmark dialog read from the current instance.
     */
    BookmarksAdapter adapter;
    boolean safeAnimation = true;
    /**
     * Flipped by the desktopModeBtn menu item; it selects the user agent passed to setDesktopMode
     * and the menu item's label and icon.
     */
    boolean desktopMode = false;
    /**
     * Built anew in every onMenuClick call; its button handlers dismiss it through this field.
     */
    Dialog bookmarkDialog;
    /**
     * imageDialog and linkDialog are rebuilt on every onShowTab and shown by the WebView
     * long-click handler.
     */
    Dialog imageDialog;
    Dialog linkDialog;
    /**
     * llTabView and llBookmarks swap visibility: opening the bookmark panel hides the tab view,
     * while onItemClick, onBackPressed and the panel's back button show it again.
     */
    LinearLayout llTabView;
    LinearLayout llBookmarks;
    ConstraintLayout topBar;
    Preference preference;
    /**
     * Covers the WebView until both the first page finish and the 3-second timer in onShowTab have
     * run; see isHomePageLoaded.
     */
    View starterScreen;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    WebView webView;
    ImageView micBtn, refreshBtn, clearTextBtn, prevBtn, nextBtn, homeBtn;
    LinearLayout bottomBarBox;
    ConstraintLayout clOptions;
    /**
     * Mobile user agent, set on every tab's WebView in onShowTab and restored when desktop mode is
     * turned off.
     */
    private String UserAgentAndroid = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Mobile Safari/537.36";
    /**
     * Desktop user agent, applied by setDesktopMode(true) together with wide viewport and overview
     * mode.
     */
    private String UserAgentDesktop = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Safari/537.36";
    EditText searchBar;
    private ActivityTabSwitcherBinding binding;
    private DataBinder dataBinder;
    private TabSwitcher tabSwitcher;
    private Decorator decorator;
    /**
     * mBackPressed holds the time of the previous back press that did not open the exit dialog; a
     * second press within 2000 ms opens it.
     */
    private long mAnimationTime, mBackPressed;
    /**
     * Link handed in by the launching intent. The first progress callback loads it and sets it
     * back to null, so it is opened only once.
     */
    private String startingLink = null;
    /**
     * Set when the activity starts with intent data, or with the "firstscreen" extra equal to
     * "true".
     */
    private boolean isFirstActivity = false;
    /**
     * Request code for the speech recogniser; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 2;
    /**
     * Loaded from the "browser_zoom_enabled" preference in onShowTab. It is applied to the WebView
     * on every page finish and when the zoom menu item toggles it.
     */
    private boolean isZoomEnabled = false;
    /**
     * State of the refresh button: 2 shows the refresh icon and reloads, 3 shows the cross and
     * stops loading, and any other value makes the button run searchOrRedirect. onProgressChanged
     * switches between 2 and 3.
     */
    int iconMode = 2;
    @Override
    public void onItemClick(View view, int position) {
        // Leaves the bookmark panel, opens a fresh tab in front with the reveal animation, and
        // loads the chosen bookmark's URL through the webView field.
        llTabView.setVisibility(View.VISIBLE);
        llBookmarks.setVisibility(View.GONE);
        Tab tab = createTab(tabSwitcher.getCount());
        tabSwitcher.addTab(tab, 0, createRevealAnimation());
        webView.loadUrl(adapter.getItem(position).getUrl());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the speech request is handled. The first recognised phrase replaces the search bar
        // text, and requireNonNull throws if the results extra is missing. The bar then takes
        // focus so the user can edit the phrase or submit it.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result;
                result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                searchBar.setText(Objects.requireNonNull(result).get(0));
                searchBar.requestFocus();
            }
        }
    }

    @Override
    public void onMenuClick(Bookmark model) {
        bookmarkDialog = new Dialog(this) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                TextView btnDeleteBookmark = findViewById(R.id.btnDeleteBookmark);
                TextView btnMoveUpBookmark = findViewById(R.id.btnMoveUpBookmark);
                ImageView icMoveUpBookmark = findViewById(R.id.icMoveUpBookmark);
                int index = isBookmarked(model.getUrl());
                // The first bookmark cannot move higher, so the move-up button is disabled and its
                // text and icon are tinted gray_dark.
                if (index == 0) {
                    btnMoveUpBookmark.setEnabled(false);
                    btnMoveUpBookmark.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.gray_dark)));
                    icMoveUpBookmark.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_dark)));
                }
                btnDeleteBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // -1 means the URL is no longer in the list, for example after a removal
                        // elsewhere; then the dialog just closes.
                        if (index != -1) {
                            bookmarks.remove(index);
                            Toast.makeText(TabSwitcherActivity.this, "Bookmark removed", Toast.LENGTH_SHORT).show();
                            adapter.updateData(bookmarks);
                        }
                        bookmarkDialog.dismiss();
                    }
                });
                btnMoveUpBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving up swaps the entry with its predecessor; for index 3, positions 3
                        // and 2 trade places. The change only reaches storage at the next onPause.
                        if (index != -1 && index != 0) {
                            Collections.swap(bookmarks, index, index - 1);
                            adapter.updateData(bookmarks);
                        } else {
                            Toast.makeText(TabSwitcherActivity.this, "Cannot move up", Toast.LENGTH_SHORT).show();
                        }
                        bookmarkDialog.dismiss();
                    }
                });

            }
        };
        // The content view must be set before create(), because the subclass's onCreate looks up
        // its buttons during create().
        bookmarkDialog.setContentView(R.layout.custom_bookmark_dialog);
        bookmarkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Re-applies the window's own attribute width and height as the layout size, together with
        // the transparent background set above.
        bookmarkDialog.getWindow().setLayout(bookmarkDialog.getWindow().getAttributes().width, bookmarkDialog.getWindow().getAttributes().height);
        bookmarkDialog.setCancelable(true);
        bookmarkDialog.create();
        bookmarkDialog.show();
    }

    @Override
    public final void onSwitcherShown(final TabSwitcher tabSwitcher) {

    }

    @Override
    public final void onSwitcherHidden(final TabSwitcher tabSwitcher) {
        // Hiding the switcher dismisses any pending undo snackbar. snackbar stays null until the
        // first removal or clear shows one.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void onSelectionChanged(final TabSwitcher tabSwitcher, final int selectedTabIndex,
                                         @Nullable final Tab selectedTab) {
    }

    @Override
    public final void onTabAdded(final TabSwitcher tabSwitcher, final int index,
                                 @NonNull final Tab tab, @NonNull final Animation animation) {
        // After every add, remove or clear, the toolbar menu is inflated again and the switcher
        // button is re-bound to toggle the switcher.
        inflateMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, createTabSwitcherButtonListener());
    }

    @Override
    public final void onTabRemoved(final TabSwitcher tabSwitcher, final int index,
                                   @NonNull final Tab tab, @NonNull final Animation animation) {
        // The removed tab and its old index go to the snackbar, so Undo can put the tab back where
        // it was.
        showUndoSnackbar(getString(R.string.removed_tab_snackbar, tab.getTitle()), index, tab);
        inflateMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, createTabSwitcherButtonListener());
    }

    @Override
    public final void onAllTabsRemoved(final TabSwitcher tabSwitcher, @NonNull final Tab[] tabs,
                                       @NonNull final Animation animation) {
        // Clearing offers one Undo for all removed tabs, restored starting at index 0.
        showUndoSnackbar(getString(R.string.cleared_tabs_snackbar), 0, tabs);
        inflateMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, createTabSwitcherButtonListener());
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabSwitcherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Status bar colour is set from a colour resource id, here black.
        changeColor(R.color.black);
        dataBinder = new DataBinder(this);
        decorator = new Decorator();
        tabSwitcher = findViewById(R.id.tab_switcher);
        // Saved tab states are kept after removal so Undo can bring a tab back intact. The
        // snackbar callback clears them once the snackbar closes without Undo.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, createWindowInsetsListener());
        tabSwitcher.setDecorator(decorator);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);
        // Bookmarks are read before any tab is added, so bookmark checks made while wiring tab
        // views use the stored list.
        getAllBookmarks();
        // Adds TAB_COUNT tabs; with the value 1, that is one tab from createTab(0), whose view
        // type is 1.
        for (int i = 0; i < TAB_COUNT; i++) {
            Tab tab = createTab(i);
            tabSwitcher.addTab(tab);
        }
        // Wires the add-tab button, the plus navigation icon and the switcher button, then
        // inflates the toolbar menu.
        tabSwitcher.showAddTabButton(createAddTabButtonListener());
        tabSwitcher.setToolbarNavigationIcon(R.drawable.ic_plus_24dp, createAddTabListener());
        TabSwitcher.setupWithMenu(tabSwitcher, createTabSwitcherButtonListener());
        inflateMenu();

        // Three launch cases, checked in order. If the intent carries data, a link is kept only
        // when its scheme is http or https, and isFirstActivity is set either way. Otherwise a
        // non-empty http(s) "link" extra is kept after trimming. Otherwise "firstscreen" equal to
        // "true" sets the flag and logs a Flurry event.
        Uri data = getIntent().getData();
        if (data != null) {
            String scheme = data.getScheme();
            if (isWebScheme(scheme)) {
                startingLink = data.toString();
            }
            isFirstActivity = true;
        } else if (getIntent().getStringExtra("link") != null) {
            startingLink = getIntent().getStringExtra("link").trim();
            if (startingLink.equals("") || !isWebScheme(Uri.parse(startingLink).getScheme())) {
                startingLink = null;
            }
        } else if (getIntent().getStringExtra("firstscreen") != null && getIntent().getStringExtra("firstscreen").equals("true")) {
            isFirstActivity = true;
            FlurryAgent.logEvent("notification_btn_browser");
        }
    }

    /**
     * Case-insensitive, so "HTTPS" passes. A null scheme gives false, because equalsIgnoreCase
     * returns false for null.
     */
    private static boolean isWebScheme(@Nullable String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Bookmark edits live only in the static list until here; this is where they are written
        // to SharedPreferences.
        saveBookmarks();
    }

    @NonNull
    private OnApplyWindowInsetsListener createWindowInsetsListener() {
        // Pads the switcher by the system insets and adds swipe and pull-down drag gestures over a
        // band one action bar tall, just below the top inset. For example, top inset 63 px and
        // action bar 56 px give a band from y 63 to y 119. In the tablet layout the band starts
        // lower by tablet_tab_container_height.
        return (view, insets) -> {
            int left = insets.getSystemWindowInsetLeft();
            int top = insets.getSystemWindowInsetTop();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            tabSwitcher.setPadding(left, top, right, bottom);

            float touchableAreaTop = top;

            if (tabSwitcher.getLayout() == Layout.TABLET) {
                Resources resources = getResources();
                touchableAreaTop += (float) resources
                        .getDimensionPixelSize(R.dimen.tablet_tab_container_height);
            }

            RectF touchableArea = new RectF(left, touchableAreaTop, DisplayUtil.getDisplayWidth(this) - right,
                    touchableAreaTop + ThemeUtil.getDimensionPixelSize(this, R.attr.actionBarSize));
            // Runs each time insets are applied, adding a new swipe gesture and a new pull-down
            // gesture with the band computed above.
            tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(touchableArea).create());
            tabSwitcher.addDragGesture(new PullDownGesture.Builder().setTouchableArea(touchableArea).create());

            return insets;
        };
    }


    @NonNull
    private View.OnClickListener createAddTabListener() {
        return v -> {
            // The plus icon inserts a new tab at position 0, with the reveal animation starting
            // from the navigation icon.
            int count = tabSwitcher.getCount();
            Animation animation = createRevealAnimation();
            Tab tab = createTab(count);
            tabSwitcher.addTab(tab, 0, animation);
        };
    }

    @NonNull
    private Toolbar.OnMenuItemClickListener createToolbarMenuListener() {
        // Adding a tab reveals it when the switcher is open and peeks it when a tab is shown
        // full-screen. clear() removes every tab and triggers onAllTabsRemoved with its Undo
        // offer. Any other item returns false.
        return item -> {
            switch (item.getItemId()) {
                case R.id.add_tab_menu_item:
                    int count = tabSwitcher.getCount();
                    Tab tab = createTab(count);

                    if (tabSwitcher.isSwitcherShown()) {
                        Animation animation = createRevealAnimation();
                        tabSwitcher.addTab(tab, 0, animation);
                    } else {
                        Animation peek = createPeekAnimation();
                        tabSwitcher.addTab(tab, 0, peek);
                    }
                    return true;
                case R.id.clear_tabs_menu_item:
                    tabSwitcher.clear();
                    return true;
                default:
                    return false;
            }
        };
    }

    private void inflateMenu() {
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, createToolbarMenuListener());
    }

    @NonNull
    private View.OnClickListener createTabSwitcherButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                tabSwitcher.toggleSwitcherVisibility();
            }
        };
    }

    @NonNull
    private AddTabButtonListener createAddTabButtonListener() {
        // The built-in add-tab button inserts a new tab at the front without an animation
        // argument. The lambda parameter hides the tabSwitcher field.
        return tabSwitcher -> tabSwitcher.addTab(createTab(tabSwitcher.getCount()), 0);
    }

    @NonNull
    private View.OnClickListener createUndoSnackbarListener(@NonNull final Snackbar snackbar, final int index,
                                                            @NonNull final Tab... tabs) {

        return v -> {
            // The action is cleared first, so the Undo button cannot run twice for the same
            // snackbar.
            snackbar.setAction(null, null);

            // With the switcher open, every removed tab goes back at its old index. With a tab
            // shown full-screen, only a single removed tab is restored, peeking in at the front,
            // and a multi-tab clear is not restored.
            if (tabSwitcher.isSwitcherShown()) {
                tabSwitcher.addAllTabs(tabs, index);
            } else if (tabs.length == 1) {
                tabSwitcher.addTab(tabs[0], 0, createPeekAnimation());
            }
        };
    }

    @NonNull
    private BaseTransientBottomBar.BaseCallback<Snackbar> createUndoSnackbarCallback(
            @NonNull final Tab... tabs) {
        return new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(final Snackbar transientBottomBar, final int event) {
                // Any dismissal other than pressing the action, such as a timeout, a swipe or
                // replacement by a newer snackbar, discards the tabs' saved states in both the
                // switcher and the decorator.
                if (event != DISMISS_EVENT_ACTION) {
                    for (Tab tab : tabs) {
                        tabSwitcher.clearSavedState(tab);
                        decorator.clearState(tab);
                    }
                }
            }
        };
    }

    private void showUndoSnackbar(@NonNull final CharSequence text, final int index,
                                  @NonNull final Tab... tabs) {
        // Stored in the field so onSwitcherHidden can dismiss it. The action text is white and the
        // snackbar stays up for LENGTH_LONG.
        snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.setAction(R.string.undo, createUndoSnackbarListener(snackbar, index, tabs));
        snackbar.addCallback(createUndoSnackbarCallback(tabs));
        snackbar.show();
    }

    @NonNull
    private Animation createRevealAnimation() {
        // The reveal starts at (0, 0) when no navigation button is found. Otherwise it starts at
        // the button's centre in window coordinates; a 48×48 button at (16, 40) gives (40, 64).
        float revealX = 0, revealY = 0;
        View view = getNavigationMenuItem();

        if (view != null) {
            int[] viewLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            revealX = viewLocation[0] + view.getWidth() / 2f;
            revealY = viewLocation[1] + view.getHeight() / 2f;
        }

        return new RevealAnimation.Builder()
                .setX(revealX)
                .setY(revealY)
                .create();
    }

    @NonNull
    private Animation createPeekAnimation() {
        // The peek animation enters at the horizontal centre; a 1080 px wide switcher gives x =
        // 540.
        float peekX = tabSwitcher.getWidth() / 2f;
        return new PeekAnimation.Builder()
                .setX(peekX)
                .create();
    }

    @Nullable
    private View getNavigationMenuItem() {
        // With more than one toolbar the second one is searched, otherwise the first. Its first
        // ImageButton child is taken as the navigation button. A null toolbar array yields null.
        Toolbar[] toolbars = tabSwitcher.getToolbars();
        View view = null;

        if (toolbars != null) {
            Toolbar toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];
            int count = toolbar.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = toolbar.getChildAt(i);

                if (child instanceof ImageButton) {
                    view = child;
                    break;
                }
            }
        }

        return view;
    }

    @NonNull
    private Tab createTab(final int index) {
        // The number shown is index + 1, and the same value is stored as the view type. For index
        // 2, both the title argument and VIEW_TYPE_EXTRA are 3.
        String title = getString(R.string.tab_title, index + 1);
        Tab tab = new Tab(title);
        Bundle parameters = new Bundle();
        parameters.putInt(VIEW_TYPE_EXTRA, index + 1);
        tab.setParameters(parameters);
        return tab;
    }

    private void checkInternetConnection() {
        // When offline, opens errorActivity with mode "no_internet" using a fade transition, falls
        // back to a plain start if starting with the options throws, and finishes this activity in
        // both cases.
        if (!NetworkStateUtility.isOnline(this)) {
            Intent intent = new Intent(getApplicationContext(), errorActivity.class);
            intent.putExtra("mode", "no_internet");
            try {
                startActivity(intent, ActivityOptionsCompat
                        .makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            } catch (Exception e) {
                startActivity(intent);
            }
            finish();
        }
    }


    private void resetFavicon() {
        // Puts the generic globe icon back in the favicon slot; used before a new navigation and
        // when returning to the home page.
        ImageView faviconView = findViewById(R.id.favicon);
        faviconView.setImageResource(R.drawable.ic_earth);
    }


    /**
     * Picks the VPN status icon. If the "vpnstatus" preference is false it shows the unsecure
     * icon. If it is true and no server is selected it shows lightning. Otherwise it shows the
     * server flag, either as a drawable resource id or loaded by Glide. The view may be absent,
     * hence the early return.
     */
    private void updateFlag() {
        ImageView vpnstatus = findViewById(R.id.vpnStatus);
        if (vpnstatus == null) {
            return;
        }
        if (!preference.isBooleenPreference("vpnstatus")) {
            vpnstatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_unsecure));
        } else {
            if (MainActivity.SelectedServer == null) {
                vpnstatus.setImageDrawable(getResources().getDrawable(R.drawable.lightning));
                return;
            }
            if (MainActivity.SelectedServer.isFlagDrawable()) {
                vpnstatus.setImageResource((Integer) MainActivity.SelectedServer.getFlag());

            } else {
                Glide.with(this).load(MainActivity.SelectedServer.getFlag()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Handle the error here
                        vpnstatus.setImageResource(getResources().getIdentifier("drawable/lightning", null, getPackageName()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded flag into the view itself.
                        return false;
                    }
                }).into(vpnstatus);
            }
        }
    }


    /**
     * Swaps the user agent, turns wide viewport and overview mode on for desktop and off for
     * mobile, then reloads so the page is requested again with the new agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            newUserAgent = UserAgentDesktop;
        } else {
            newUserAgent = UserAgentAndroid;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.reload();
    }

    public void setDesktopMode(boolean enabled) {
        setDesktopMode(webView, enabled);
    }


    private boolean shouldRefreshPage() {
        ArrayList<String> domains = new ArrayList<>();
        domains.add("poki.com");
        domains.add("vendor.example");
        domains.add("app.vendor.example");
        domains.add("crazygames.com");
        try {
            for (String domain : domains) {
                URL url = new URL(webView.getUrl());
                String host = url.getHost();
                Log.d("debugTest", webView.getUrl() + " " + host + " " + domain);
                if (host.equals(domain)) {
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d("debugTest", e.getMessage());
            return true;
        }
        return true;
    }


    private void logDomain(String URL) {
        try {
            URL url = new URL(URL);
            String host = url.getHost();
            HashMap<String, String> params = new HashMap<>();
            params.put("browser_domain", String.valueOf(host));
            FlurryAgent.logEvent("browser_domain", params);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press first returns from the bookmark panel to the tab view.
        llTabView.setVisibility(View.VISIBLE);
        llBookmarks.setVisibility(View.GONE);
        // With the switcher open, back closes it. On the home page, back opens the switcher.
        // Elsewhere it shows the top bar, then goes back in history, or opens the switcher when
        // there is no history.
        if (tabSwitcher.isSwitcherShown()) {
            tabSwitcher.hideSwitcher();
        } else if (webView.getUrl().trim().equals(HOMEPAGE_URL)) {
            tabSwitcher.showSwitcher();
        } else {
            appBarDown(topBar);
            if (webView.canGoBack() == true) {
                webView.goBack();
                resetFavicon();
            } else {
                tabSwitcher.showSwitcher();
            }
        }
        // super.onBackPressed is never called, so back alone does not finish the activity. A
        // second press within 2000 ms opens the exit sheet and returns without updating the
        // timestamp; any other press shows the hint toast and records its time.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            showBrowserCloseDialog();
            return;
        } else {
            Toast.makeText(getBaseContext(), "Press back Button Again to close Browser", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * Set to true 500 ms after a downward scroll hides the bars, and to false 500 ms after an
     * upward scroll or a return to the top shows them. Until the delay passes, the old value still
     * decides which branch of the scroll listener may run.
     */
    private boolean mControlsVisible = false;

    /**
     * Hides the view. It does nothing if the view is already GONE, plays a 200 ms translate with
     * fillAfter, and sets GONE from a Handler 200 ms later so the animation can play first.
     */
    public void appBarUp(ConstraintLayout view) {

        if (view.getVisibility() == View.GONE) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 200);

        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0); // View height is the distance to move
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public void appBarDown(ConstraintLayout view) {
        // Shows the view. It does nothing if the view is already visible, otherwise it plays
        // slide_down and makes the view visible.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        android.view.animation.Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    public void bottomBarUp(LinearLayout view) {
        // Shows the view with a 100 ms translate that starts offset by the view's height and ends
        // at rest; it does nothing if the view is already visible.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0); // View height is the distance to move
        animation.setDuration(100);
        animation.setFillAfter(true);
        view.startAnimation(animation);

        view.setVisibility(View.VISIBLE);
    }

    public void bottomBarDown(LinearLayout view) {
        // Hides the view with a 100 ms translate by its own height, then sets GONE at once; it
        // does nothing if the view is already GONE.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(100);
        animation.setFillAfter(true);
        view.startAnimation(animation);

        view.setVisibility(View.GONE);
    }

    public int isBookmarked(String url) {
        for (Bookmark currentBookmark : bookmarks) {
            if (currentBookmark.getUrl().equals(url)) {
                // The URL of the current Bookmark object is equal to the given URL
                return bookmarks.indexOf(currentBookmark);
            }
        }
        // The URL was not found in the list of Bookmark objects
        return -1;
    }

    /**
     * Writes the whole static list as Gson JSON under "bookmarkList" in the private "BOOKMARKS"
     * preferences. apply() writes to disk asynchronously.
     */
    public void saveBookmarks() {
        SharedPreferences sharedPref = getSharedPreferences(
                "BOOKMARKS", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        String json = new GsonBuilder().create().toJson(bookmarks);
        editor.putString("bookmarkList", json);
        editor.apply();

    }

    /**
     * Replaces the static list with a new one. If nothing is stored the list stays empty;
     * otherwise the stored JSON is parsed back into Bookmark objects through a TypeToken.
     */
    public void getAllBookmarks() {
        bookmarks = new ArrayList<>();
        SharedPreferences sharedPref = getSharedPreferences(
                "BOOKMARKS", Context.MODE_PRIVATE);
        String json = sharedPref.getString("bookmarkList", null);

        if (json != null) {
            ArrayList<Bookmark> arrayList = new GsonBuilder().create().fromJson(json, new TypeToken<ArrayList<Bookmark>>() {
            }.getType());
            bookmarks.addAll(arrayList);
        }
    }


    /**
     * Takes a colour resource id, not a colour value, and resolves it before applying it to the
     * status bar.
     */
    public void changeColor(int color) {
        getWindow().setStatusBarColor(
                ContextCompat.getColor(getApplicationContext(), color));
    }

    /**
     * Filled when imageDialog and linkDialog run their creation code in onShowTab; the WebView
     * long-click handler fills them with the pressed link or image.
     */
    ImageView linkImage;
    ImageView imageBackground;
    ImageView linkBackground;
    ImageView bookmarkImage;
    TextView bookmarkUrl;
    TextView linkUrl;

    @Override
    protected void onDestroy() {
        // Ends the timed "browser_screen" event that onShowTab starts with logEvent(..., true).
        FlurryAgent.endTimedEvent("browser_screen");
        super.onDestroy();
    }

    protected void showBrowserCloseDialog() {
        // Reuses the close_app_bottomsheet layout with new labels: the former rate button becomes
        // "Keep Browsing", which only dismisses, and "Close Browser" finishes the activity. The
        // cancel button is made INVISIBLE, so it keeps its space.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.close_app_bottomsheet);
        ((TextView) bottomSheetDialog.findViewById(R.id.title)).setText("Exit Browser");
        ((TextView) bottomSheetDialog.findViewById(R.id.subtitle)).setText("Are you sure you want to exit browser? \nAll your tabs will be closed and logs will be deleted.");
        ((TextView) bottomSheetDialog.findViewById(R.id.rate_app_btn)).setText("Keep Browsing");
        ((TextView) bottomSheetDialog.findViewById(R.id.close_app_btn)).setText("Close Browser");
        bottomSheetDialog.findViewById(R.id.cancel_btn).setVisibility(View.INVISIBLE);

        bottomSheetDialog.findViewById(R.id.close_app_btn).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            Utils.startHapticFeedback(bottomSheetDialog.findViewById(R.id.close_app_btn));
            finish();
        });

        bottomSheetDialog.findViewById(R.id.rate_app_btn).setOnClickListener(v -> {
            Utils.startHapticFeedback(bottomSheetDialog.findViewById(R.id.rate_app_btn));
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            Utils.startHapticFeedback(bottomSheetDialog.findViewById(R.id.cancel_btn));
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();

    }


    /**
     * Loads a list adapter for a Tab off the main thread through AbstractDataBinder and attaches
     * it to a ListView afterwards. It keeps the application context rather than the activity.
     */
    private static class DataBinder extends
            AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> {


        public DataBinder(@NonNull final Context context) {
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> doInBackground(final Tab key, final Void... params) {
            String[] values = new String[10];

            for (int i = 0; i < values.length; i++) {
                // Ten labels built from the tab title; for a title "Tab 1" they run from "Tab 1,
                // item 1" to "Tab 1, item 10".
                values[i] = String.format(Locale.getDefault(), "%s, item %d", key.getTitle(), (i + 1));
            }
            try {
                // Waits one second before returning. An interruption is ignored and the adapter is
                // still returned.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, values);
        }

        @Override
        protected void onPostExecute(final ListView view, final ArrayAdapter<String> adapter,
                                     final long returnTime, final Void... params) {
            // A null adapter leaves the ListView as it was.
            if (adapter != null) {
                view.setAdapter(adapter);
            }
        }

    }

    /**
     * Per-tab state that listens for DataBinder results and for tab preview requests.
     */
    private class State extends AbstractState implements
            AbstractDataBinder.Listener<ArrayAdapter<String>, Tab, ListView, Void>, TabPreviewListener {

        State(@NonNull Tab tab) {
            super(tab);
        }

        @Override
        public final void saveInstanceState(@NonNull final Bundle outState) {
            // Only logs; nothing is written to the bundle.
            Log.d("LOGGER", "onSaveInstanceStateCalled1");
        }

        @Override
        public void restoreInstanceState(@NonNull final Bundle savedInstanceState) {
        }

        @Override
        public boolean onLoadData(
                @NonNull final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> dataBinder,
                @NonNull final Tab key, final Void... params) {
            // Returning true lets the binder go ahead with the load.
            return true;
        }

        @Override
        public void onFinished(
                @NonNull final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> dataBinder,
                @NonNull final Tab key, @NonNull final ArrayAdapter<String> data,
                @NonNull final ListView view, final Void... params) {
            // Results for other tabs are ignored. Once this state's own tab is loaded, the adapter
            // is set and the state unregisters from the binder.
            if (getTab().equals(key)) {
                view.setAdapter(data);
                dataBinder.removeListener(this);
            }
        }

        @Override
        public void onCanceled(
                @NonNull final AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> dataBinder) {
        }

        @Override
        public boolean onLoadTabPreview(@NonNull final TabSwitcher tabSwitcher,
                                        @NonNull final Tab tab) {
            // Returns false for this state's own tab and true for any other tab.
            return !getTab().equals(tab);
        }

    }

    /**
     * isPageLoaded collapses repeated onPageFinished calls: after one runs, further calls within
     * one second return early.
     */
    public class HelloWebViewClient extends WebViewClient {
        Boolean isPageLoaded;

        public HelloWebViewClient() {
            isPageLoaded = false;
            isPageLoaded = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Schemes other than http and https, such as "mailto:" or "tel:", go to an outside app
            // through ACTION_VIEW. If no app can handle one, the exception is swallowed and
            // nothing opens.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } catch (Exception e) {

                }
            } else {
                // http and https links load in the same WebView and bring the top bar back.
                // Returning true tells the WebView not to load the URL a second time itself.
                view.loadUrl(url);
                appBarDown(topBar);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Second half of the debounce: the flag set here is cleared by a Handler one second
            // later, so only the first finish in that window does the work below.
            if (isPageLoaded) {
                return;
            }

            isPageLoaded = true;
            new Handler().postDelayed(() -> {
                isPageLoaded = false;
            }, 1000);


            // On the home page the address bar is emptied. On any other page, both bars are shown,
            // the bookmark icon is filled or outlined to match the saved list, and the bar shows
            // the URL.
            if (view.getUrl().trim().equals(HOMEPAGE_URL)) {
                searchBar.setText("");
            } else {
                appBarDown(topBar);
                bottomBarUp(bottomBarBox);
                if (findViewById(R.id.bookMark) != null) {
                    if (isBookmarked(webView.getUrl()) == -1) {
                        ((ImageView) findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark);
                    } else {
                        ((ImageView) findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark_filled);
                    }
                }
                searchBar.setText(webView.getUrl());
            }
            clearTextBtn.setVisibility(View.INVISIBLE);
            searchBar.clearFocus();
            // Play Store app-detail links are also handed to ACTION_VIEW, so an installed store
            // app can open them; the prefix check ignores case.
            if (url.toLowerCase().startsWith("https://play.google.com/store/apps/details?id=")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            pagesSinceLastAd++;

            // Reads the "browser_activity_ads_interval" preference; 0 or below turns ads off. With
            // an interval of 5, an ad is preloaded once the counter reaches 3 and shown once it
            // reaches 5. Both checks repeat on later pages until the counter is reset.
            if (preference.getIntpreference("browser_activity_ads_interval") > 0 && pagesSinceLastAd >= preference.getIntpreference("browser_activity_ads_interval") - 2) {
                if (ads.canShowAds()) {
                    ads.loadInterstitialAds();
                }
            }
            if (preference.getIntpreference("browser_activity_ads_interval") > 0 && pagesSinceLastAd >= preference.getIntpreference("browser_activity_ads_interval")) {
                if (ads.canShowAds()) {
                    // The first callback resets the counter and preloads the next ad; the second
                    // opens the premium push dialog.
                    ads.showInterstitialAds(() -> {
                        pagesSinceLastAd = 0;
                        ads.loadInterstitialAds();
                        return null;
                    }, () -> {
                        ads.showPremiumPushDialog();
                        return null;
                    });
                }
            }

            logDomain(url);

            // Zoom settings are reapplied after every load from isZoomEnabled.
            webView.getSettings().setSupportZoom(isZoomEnabled);
            webView.getSettings().setBuiltInZoomControls(isZoomEnabled);

            // isHomePageLoaded is a two-step handshake with the 3-second timer in onShowTab.
            // Whichever of the two runs first only sets the flag, and the second one reveals the
            // WebView and hides the starter screen. The starter screen therefore stays up for at
            // least 3 s and until the first page finishes. Later finishes reveal again, which
            // changes nothing.
            if (isHomePageLoaded) {
                webView.setVisibility(View.VISIBLE);
                starterScreen.setVisibility(View.GONE);
            }

            isHomePageLoaded = true;
        }
    }

    private boolean isHomePageLoaded = false;
    /**
     * Latest undo snackbar, replaced by every showUndoSnackbar call.
     */
    private Snackbar snackbar;
    /**
     * Created anew by onShowTab with the "browser_screen" placement name and used by the ad checks
     * in onPageFinished.
     */
    private GoogleAdsManager ads;

    /**
     * Supplies the tab views to the switcher and wires each one when shown. onCreateState returns
     * null, so this decorator never builds a State object.
     */
    private class Decorator extends StatefulTabSwitcherDecorator<State> {

        @Override
        protected final State onCreateState(@NonNull final Context context,
                                            @NonNull final TabSwitcher tabSwitcher,
                                            @NonNull final View view, @NonNull final Tab tab,
                                            final int index,
                                            final int viewType,
                                            @Nullable final Bundle savedInstanceState) {

            return null;
        }

        @Override
        protected final void onClearState(@NonNull final State state) {
            // Unregisters the state from preview callbacks when the switcher drops a tab's state.
            tabSwitcher.removeTabPreviewListener(state);
        }

        @Override
        protected final void onSaveInstanceState(@NonNull final View view, @NonNull final Tab tab,
                                                 final int index, final int viewType,
                                                 @NonNull final State state,
                                                 @NonNull final Bundle outState) {
            // Saves the search text under a key built from the tab title. The text comes from the
            // searchBar field, which holds the bar wired by the most recent onShowTab.
            outState.putString(String.format(ADAPTER_STATE_EXTRA, tab.getTitle()), searchBar.getText().toString());
            if (state != null) {
                state.saveInstanceState(outState);
            }
        }

        @NonNull
        @Override
        public View onInflateView(@NonNull final LayoutInflater inflater,
                                  @Nullable final ViewGroup parent, final int viewType) {
            View view;
            // Every view type inflates the same activity_browser layout.
            if (viewType == 0 || viewType == 1) {
                view = inflater.inflate(R.layout.activity_browser, parent, false);
            } else {
                view = inflater.inflate(R.layout.activity_browser, parent, false);

            }

            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getViewType(@NonNull final Tab tab, final int index) {
            // Reads back the index + 1 that createTab stored, giving 0 for a tab without
            // parameters. A tab made with createTab(2) returns 3.
            Bundle parameters = tab.getParameters();
            return parameters != null ? parameters.getInt(VIEW_TYPE_EXTRA) : 0;
        }

        @Override
        public void onShowTab(@NonNull final Context context, @NonNull final TabSwitcher tabSwitcher,
                              @NonNull final View view, @NonNull final Tab tab, final int index,
                              final int viewType, @Nullable final State state,
                              @Nullable final Bundle savedInstanceState) {

            // All lookups go through the activity's findViewById, which searches the whole window
            // rather than the passed view.
            topBar = findViewById(R.id.topBar);
            LinearLayout bottomBrowserBar = findViewById(R.id.bottomBrowserBar);
            // The top bar stays hidden while the switcher grid is shown.
            if (tabSwitcher.isSwitcherShown()) {
                topBar.setVisibility(View.GONE);
            } else {
                topBar.setVisibility(View.VISIBLE);
            }
            // The tab counter and the switcher button are refreshed each time a tab view is shown.
            int tabCount = tabSwitcher.getCount();

            findViewById(R.id.ivSwitcher).setOnClickListener(v -> {
                tabSwitcher.showSwitcher();
            });
            ((TextView) findViewById(R.id.tvTabCount)).setText(String.valueOf(tabCount));

            ImageView bookMarkBtn = findViewById(R.id.bookMark);
            llTabView = findViewById(R.id.llTabView);
            llBookmarks = findViewById(R.id.llBookmarks);
            RecyclerView rvBookmarks = findViewById(R.id.rvBookmarks);

            // Starts a timed Flurry event that onDestroy ends.
            FlurryAgent.logEvent("browser_screen", true);

            // The preference helper, the ads manager and HOMEPAGE_URL are re-read on every
            // onShowTab, so a changed "browser_link" preference takes effect here.
            preference = new Preference(TabSwitcherActivity.this);
            ads = new GoogleAdsManager(TabSwitcherActivity.this, "browser_screen");
            HOMEPAGE_URL = preference.getStringpreference("browser_link", "https://google.com");


            webView = findViewById(R.id.webview);
            starterScreen = findViewById(R.id.starter_screen);
            searchBar = findViewById(R.id.searchBarLink);
            prevBtn = findViewById(R.id.prevBtn);
            nextBtn = findViewById(R.id.nextBtn);
            homeBtn = findViewById(R.id.homeBtn);
            clearTextBtn = findViewById(R.id.clearTextBtn);
            micBtn = findViewById(R.id.btnMic);
            bottomBarBox = findViewById(R.id.bottomBarBox);
            refreshBtn = findViewById(R.id.refreshBtn);
            progressBar = findViewById(R.id.progressBar);
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            ImageView menuBtn = findViewById(R.id.menuBtn);
            RelativeLayout searchContainer = findViewById(R.id.searchContainer);
            clOptions = findViewById(R.id.clOptions);


            linkDialog = new Dialog(TabSwitcherActivity.this) {
                @Override
                public void create() {
                    super.create();
                    TextView btnNewTab = findViewById(R.id.btnNewTab);
                    TextView btnBackgroundTab = findViewById(R.id.btnBackgroundTab);
                    TextView btnBookmark = findViewById(R.id.btnBookmark);
                    TextView shareLink = findViewById(R.id.btnShareLink);
                    TextView copyLink = findViewById(R.id.btnCopyLink);
                    linkUrl = findViewById(R.id.bgBookMarkLink);
                    linkImage = findViewById(R.id.bookMarkLinkDialog);
                    linkBackground = findViewById(R.id.bgLinkBookmarkImage);

                    // Toggles a bookmark for the pressed link. A new entry uses the link's "title"
                    // value, falling back to the URL when that key is absent. The page's bookmark
                    // button icon is switched to match.
                    btnBookmark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            linkDialog.dismiss();
                            Message m = new Handler().obtainMessage();
                            webView.requestFocusNodeHref(m);
                            String url = m.getData().getString("url");
                            Log.d("IMG_URL", url);
                            bookmarkIndex = isBookmarked(url);
                            if (bookmarkIndex == -1) {
                                bookmarks.add(new Bookmark(m.getData().getString("title", url), url));
                                bookMarkBtn.setImageResource(R.drawable.ic_bookmark_filled);
                                Toast.makeText(TabSwitcherActivity.this, "Added to Bookmarks", Toast.LENGTH_SHORT).show();
                            } else {
                                bookmarks.remove(bookmarkIndex);
                                bookMarkBtn.setImageResource(R.drawable.ic_bookmark);
                                Toast.makeText(TabSwitcherActivity.this, "Removed from Bookmarks", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // Opens a new front tab with the reveal animation and loads the link through
                    // the webView field.
                    btnNewTab.setOnClickListener(v -> {
                        linkDialog.dismiss();
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        int count = tabSwitcher.getCount();
                        tabSwitcher.addTab(createTab(count), 0, createRevealAnimation());
                        webView.loadUrl(url);
                    });

                    // Inserts a new tab at position 1, behind the front tab, with the peek
                    // animation. Then it loads the link through the webView field and writes it
                    // into the address bar.
                    btnBackgroundTab.setOnClickListener(v -> {
                        linkDialog.dismiss();
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        int count = tabSwitcher.getCount();
                        tabSwitcher.addTab(createTab(count), 1, createPeekAnimation());
                        webView.loadUrl(url);
                        searchBar.setText(url);
                    });

                    shareLink.setOnClickListener(v -> {
                        linkDialog.dismiss();
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        String imgUrl = m.getData().getString("src");
                        // The link's "url" wins over an image "src" when both are present.
                        if (url != null) {
                            imgUrl = url;
                        }

                        if (imgUrl != null) {
                            // A data URI such as "data:image/png;base64,..." is decoded from after
                            // its first comma into a bitmap, saved to the shared image store, and
                            // shared as an image stream. Any other value is shared as plain text.
                            if (imgUrl.contains("base64")) {
                                byte[] decodedString = Base64.decode(imgUrl.substring(imgUrl.indexOf(",") + 1), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), decodedByte, "Image", null);
                                new ShareCompat.IntentBuilder(TabSwitcherActivity.this)
                                        .setChooserTitle("Share using")
                                        .setType("image/*")
                                        .setStream(Uri.parse(path))
                                        .startChooser();
                            } else {
                                new ShareCompat.IntentBuilder(TabSwitcherActivity.this)
                                        .setChooserTitle("Share using")
                                        .setType("text/plain")
                                        .setText(url)
                                        .startChooser();
                            }
                        } else {
                            Toast.makeText(TabSwitcherActivity.this, "URL cannot be shared.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    copyLink.setOnClickListener(v -> {
                        linkDialog.dismiss();
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        String imgUrl = m.getData().getString("src");
                        // Copies the link URL, falling back to the image source when the press was
                        // not on a link.
                        if (url == null) {
                            url = imgUrl;
                        }
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("CopyLink", url);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(TabSwitcherActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                    });
                }
            };
            linkDialog.setContentView(R.layout.custom_link_dialog);
            linkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            linkDialog.getWindow().setLayout(linkDialog.getWindow().getAttributes().width, linkDialog.getWindow().getAttributes().height);
            linkDialog.setCancelable(true);
            linkDialog.create();


            TextView textView = findViewById(R.id.starter_screen_text);

            // The starter screen text starts transparent and fades in over two seconds; the null
            // check covers layouts without it.
            if (textView != null) {
                // Update the text view visibility to "invisible"
                textView.setAlpha(0.0f);

                // Animate the visibility to "visible" over 2 seconds
                textView.animate().alpha(1.0f).setDuration(2000).setListener(null);
            }
            // The timer half of the isHomePageLoaded handshake described in onPageFinished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isHomePageLoaded) {
                        findViewById(R.id.webview).setVisibility(View.VISIBLE);
                        findViewById(R.id.starter_screen).setVisibility(View.GONE);
                    }

                    isHomePageLoaded = true;
                }
            }, 3000);


            imageDialog = new Dialog(TabSwitcherActivity.this) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    TextView btnViewImage = findViewById(R.id.btnViewImage);
                    TextView btnDownloadImage = findViewById(R.id.btnDownloadImage);
                    TextView btnShareImage = findViewById(R.id.btnShareImage);
                    TextView btnCopyImageLink = findViewById(R.id.btnCopyImageLink);
                    bookmarkImage = findViewById(R.id.bookMarkImageDialog);
                    bookmarkUrl = findViewById(R.id.bgBookMarkUrl);
                    imageBackground = findViewById(R.id.bgImgBookmarkImage);

                    // Opens the image source in a new front tab through the webView field; does
                    // nothing when there is no "src".
                    btnViewImage.setOnClickListener(v -> {
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String imgUrl = m.getData().getString("src");

                        imageDialog.dismiss();

                        if (imgUrl != null) {
                            int count = tabSwitcher.getCount();
                            tabSwitcher.addTab(createTab(count), 0, createRevealAnimation());
                            webView.loadUrl(imgUrl);
                        }
                    });

                    btnDownloadImage.setOnClickListener(v -> {
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String imgUrl = m.getData().getString("src");
                        imageDialog.dismiss();
                        if (imgUrl != null) {
                            // Base64 data URIs are decoded and saved to the shared image store
                            // under the title "Image". Any other image URL goes to ACTION_VIEW, so
                            // an outside app fetches it.
                            if (imgUrl.contains("base64")) {
                                byte[] decodedString = Base64.decode(imgUrl.substring(imgUrl.indexOf(",") + 1), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                MediaStore.Images.Media.insertImage(getContentResolver(), decodedByte, "Image", null);
                                Toast.makeText(TabSwitcherActivity.this, "Image saved successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(imgUrl));
                                startActivity(intent);
                            }

                        }

                    });

                    btnShareImage.setOnClickListener(v -> {
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        String imgUrl = m.getData().getString("src");
                        imageDialog.dismiss();
                        // Same sharing path as the link dialog, but the text shared for non-data
                        // URLs is the resolved imgUrl, which is the link URL if the image sits
                        // inside a link.
                        if (url != null) {
                            imgUrl = url;
                        }
                        if (imgUrl != null) {
                            if (imgUrl.contains("base64")) {
                                byte[] decodedString = Base64.decode(imgUrl.substring(imgUrl.indexOf(",") + 1), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), decodedByte, "Image", null);
                                new ShareCompat.IntentBuilder(TabSwitcherActivity.this)
                                        .setChooserTitle("Share using")
                                        .setType("image/*")
                                        .setStream(Uri.parse(path))
                                        .startChooser();
                            } else {
                                new ShareCompat.IntentBuilder(TabSwitcherActivity.this)
                                        .setChooserTitle("Share using")
                                        .setType("text/plain")
                                        .setText(imgUrl)
                                        .startChooser();
                            }
                        } else {
                            Toast.makeText(TabSwitcherActivity.this, "URL cannot be shared.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    btnCopyImageLink.setOnClickListener(v -> {
                        Message m = new Handler().obtainMessage();
                        webView.requestFocusNodeHref(m);
                        String url = m.getData().getString("url");
                        String imgUrl = m.getData().getString("src");
                        imageDialog.dismiss();
                        // Copies the link URL when the image is inside a link, otherwise the image
                        // source.
                        if (url == null) {
                            url = imgUrl;
                        }
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("CopyImageLink", url);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(TabSwitcherActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();

                    });
                }
            };
            // The content view is set before create(), so onCreate can find the dialog's views.
            imageDialog.setContentView(R.layout.custom_image_dialog);
            imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            imageDialog.getWindow().setLayout(imageDialog.getWindow().getAttributes().width, imageDialog.getWindow().getAttributes().height);
            imageDialog.setCancelable(true);
            imageDialog.create();

            // Zoom defaults to off when the preference has never been set.
            isZoomEnabled = preference.isBooleenPreference("browser_zoom_enabled", false);


            // Runs on every onShowTab; when offline, the activity switches to errorActivity and
            // finishes.
            checkInternetConnection();
            AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_down);
            AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_up);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);


            // Initial bookmark icon for whatever URL this WebView holds when the tab is shown.
            if (isBookmarked(webView.getUrl()) == -1) {
                bookMarkBtn.setImageResource(R.drawable.ic_bookmark);
            } else {
                bookMarkBtn.setImageResource(R.drawable.ic_bookmark_filled);
            }

            // Toggles the current page: it appends a Bookmark with the page title and URL, or
            // removes the entry found at bookmarkIndex, then updates the icon.
            bookMarkBtn.setOnClickListener(v -> {
                bookmarkIndex = isBookmarked(webView.getUrl());
                if (bookmarkIndex == -1) {
                    bookmarks.add(new Bookmark(webView.getTitle(), webView.getUrl()));
                    bookMarkBtn.setImageResource(R.drawable.ic_bookmark_filled);
                    Toast.makeText(TabSwitcherActivity.this, "Added to Bookmarks", Toast.LENGTH_SHORT).show();
                } else {
                    bookmarks.remove(bookmarkIndex);
                    bookMarkBtn.setImageResource(R.drawable.ic_bookmark);
                    Toast.makeText(TabSwitcherActivity.this, "Removed from Bookmarks", Toast.LENGTH_SHORT).show();
                }
            });

            // Tapping the VPN badge shows a toast built from the "vpnstatus" preference and, when
            // a server is selected, that server's hostname.
            findViewById(R.id.vpnStatus).setOnClickListener(v -> {
                Utils.startHapticFeedback(v);
                if (preference.isBooleenPreference("vpnstatus") == true) {
                    if (MainActivity.SelectedServer == null) {
                        Toast.makeText(TabSwitcherActivity.this, "VPN is Connected. Your browsing is secure", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TabSwitcherActivity.this, "VPN is Connected to " + MainActivity.SelectedServer.getHostname() + ". Your browsing is secure", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TabSwitcherActivity.this, "VPN Not Connected. Connect VPN for better experience", Toast.LENGTH_SHORT).show();
                }
            });
            /* Context Menu */


            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long presses on the home page are ignored. Images open imageDialog, and
                    // links or linked images open linkDialog. Returning false leaves the long
                    // click unconsumed, so the WebView's own handling still runs.
                    WebView.HitTestResult result = ((WebView) view).getHitTestResult();
                    if (!webView.getUrl().equals(HOMEPAGE_URL)) {
                        switch (result.getType()) {
                            case WebView.HitTestResult.IMAGE_TYPE: {
                                Message m = new Handler().obtainMessage();
                                webView.requestFocusNodeHref(m);
                                String url = m.getData().getString("url");
                                String imgUrl = m.getData().getString("src");

                                Handler m_oHandler = new Handler();
                                // imageDialog.create() in onShowTab already assigned bookmarkUrl,
                                // bookmarkImage and imageBackground, so they can be filled right
                                // after show().
                                imageDialog.show();
                                if (imageDialog.isShowing()) {
                                    if (imgUrl != null) {
                                        bookmarkUrl.setVisibility(View.VISIBLE);
                                        bookmarkImage.setVisibility(View.VISIBLE);
                                        imageBackground.setVisibility(View.VISIBLE);
                                        bookmarkUrl.setText(imgUrl);
                                        // Loads a 64 px favicon for the link URL from a favicon
                                        // service. If that fails, a generated avatar named after
                                        // the image source is posted through the main-thread
                                        // Handler; a returned false keeps Glide's own failure
                                        // handling.
                                        Glide.with(TabSwitcherActivity.this)
                                                .load("https://t3.gstatic.com/faviconV2?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=" + url + "&size=64")
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        m_oHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (!imgUrl.isEmpty()) {
                                                                    Glide.with(TabSwitcherActivity.this)
                                                                            .load("https://ui-avatars.com/api/?background=random&name=" + imgUrl.replaceFirst("^(http[s]?://www\\.|http[s]?://|www\\.)", ""))
                                                                            .into(bookmarkImage);
                                                                }
                                                            }
                                                        });
                                                        // Handle the error here
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        return false;
                                                    }
                                                })
                                                .into(bookmarkImage);
                                    } else {
                                        // Without an image source, the URL label, the preview and
                                        // its background are hidden.
                                        bookmarkUrl.setVisibility(View.GONE);
                                        bookmarkImage.setVisibility(View.GONE);
                                        imageBackground.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            }
                            case WebView.HitTestResult.ANCHOR_TYPE:
                            case WebView.HitTestResult.SRC_ANCHOR_TYPE: {
                                Message m = new Handler().obtainMessage();
                                webView.requestFocusNodeHref(m);
                                String url = m.getData().getString("url");
                                String imgUrl = m.getData().getString("src");

                                linkDialog.show();
                                Handler m_oHandler = new Handler();
                                if (linkDialog.isShowing()) {
                                    // Same favicon and avatar fallback as the image case, keyed on
                                    // the link URL; without a URL the three preview views are
                                    // hidden.
                                    if (url != null) {
                                        linkUrl.setText(url);
                                        Glide.with(TabSwitcherActivity.this)
                                                .load("https://t3.gstatic.com/faviconV2?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=" + url + "&size=64")
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        m_oHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (!url.isEmpty()) {
                                                                    Glide.with(TabSwitcherActivity.this)
                                                                            .load("https://ui-avatars.com/api/?background=random&name=" + url.replaceFirst("^(http[s]?://www\\.|http[s]?://|www\\.)", ""))
                                                                            .into(linkImage);
                                                                }
                                                            }
                                                        });
                                                        // Handle the error here
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        return false;
                                                    }
                                                })
                                                .into(linkImage);
                                    } else {
                                        linkUrl.setVisibility(View.GONE);
                                        linkImage.setVisibility(View.GONE);
                                        linkBackground.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    return false;
                }
            });


            /* Context Menu */

            webView.getSettings().setUserAgentString(UserAgentAndroid);
            // JavaScript, DOM storage and script-opened windows are enabled. Support for multiple
            // windows makes the WebView call onCreateWindow below.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(true);

            webView.setWebChromeClient(new WebChromeClient() {
                // Holds the full-screen view supplied by the page, such as video. It is attached
                // to the decor view at MATCH_PARENT while the WebView is hidden.
                View customView = null;

                @Override
                public void onHideCustomView() {
                    // Brings the WebView back and hides the page's full-screen view; the view
                    // stays attached to the decor view until the next onShowCustomView replaces
                    // it.
                    super.onHideCustomView();
                    webView.setVisibility(View.VISIBLE);
                    if (customView == null) {
                        return;
                    }
                    customView.setVisibility(View.GONE);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // Hides the WebView, removes any earlier full-screen view from the decor view,
                    // then attaches the new one at full size.
                    super.onShowCustomView(view, callback);

                    webView.setVisibility(View.GONE);

                    if (customView != null) {
                        FrameLayout frame = (FrameLayout) getWindow().getDecorView();
                        frame.removeView(customView);
                    }

                    customView = view;

                    FrameLayout frame = (FrameLayout) getWindow().getDecorView();
                    frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    customView.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                              Message resultMsg) {
                    // Hands the page a new helper WebView through the transport message;
                    // sendToTarget completes the handoff. Returning true tells the WebView that a
                    // window was supplied.
                    WebView newWebView = new WebView(view.getContext());
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();

                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            // The request-based overload forwards to the String overload, so both
                            // API levels follow the same path.
                            return shouldOverrideUrlLoading(view, request.getUrl().toString());
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The helper's first navigation opens a new front tab and loads the
                            // URL through the webView field. Returning false lets the helper
                            // itself go on loading.
                            if (url != null && !url.isEmpty()) {
                                int count = tabSwitcher.getCount();
                                Tab tab = createTab(count);
                                tabSwitcher.addTab(tab, 0, createRevealAnimation());
                                webView.loadUrl(url);
                            }
                            return false;
                        }
                    });

                    return true;
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                    ((ImageView) findViewById(R.id.favicon)).setImageBitmap(icon);
                    // The icon goes to the favicon view and to the Tab passed to this onShowTab,
                    // so the switcher preview shows it.
                    tab.setIcon(icon);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Page titles replace the tab's "Tab n" title in the switcher.
                    tab.setTitle(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Runs on every progress update, so the VPN badge and everything below are
                    // refreshed repeatedly during a load.
                    updateFlag();
                    // At the start of a load, at 10 % or less, the address bar shows the URL being
                    // loaded and the keyboard is closed.
                    if (newProgress <= 10) {
                        searchBar.setText(webView.getUrl());
                        closeKeyboard();
                    }
                    // Between 10 and 95 % on API 24 and later, the bar shows animated progress.
                    // Any other value, and every value on older APIs, hides the bar and stops the
                    // pull-to-refresh spinner.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && newProgress >= 10 && newProgress <= 95) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress, true);
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The launch link is loaded on the first progress callback of the first tab's
                    // home page load, which replaces that load, and is then cleared.
                    if (startingLink != null) {
                        Toast.makeText(TabSwitcherActivity.this, "Loading " + startingLink, Toast.LENGTH_SHORT).show();
                        webView.loadUrl(startingLink);
                        startingLink = null;
                    }

                    // From 11 to 89 % the refresh button shows a cross and iconMode 3 makes it
                    // stop loading; otherwise it shows refresh with iconMode 2. At 50 % the mode
                    // is 3; at 100 % it is 2.
                    if (newProgress > 10 && newProgress < 90) {
                        refreshBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                        iconMode = 3;
                    } else {
                        refreshBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_refresh));
                        iconMode = 2;
                    }
                    swipeRefreshLayout.setEnabled(false);
                    // Regular pages, and a load whose URL is not known yet, get the full browsing
                    // chrome and the browser_menu. The home page, and hosts for which
                    // shouldRefreshPage returns false, get the home-style chrome and
                    // broswer_menu_home.
                    if ((webView.getUrl() == null || !webView.getUrl().trim().equals(HOMEPAGE_URL)) && shouldRefreshPage()) {
                        appBarDown(topBar);
                        bottomBarUp(bottomBarBox);
                        bookMarkBtn.setVisibility(View.VISIBLE);

                        // Link to the app shared by the share menu item, read from the
                        // "app_download_link" preference with a store-page default.
                        String downloadLink = preference.getStringpreference("app_download_link", "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica");

                        // A new PopupMenu is built on every progress update, and menuBtn's click
                        // listener is replaced, so the latest menu is the one that opens.
                        PopupMenu pm = new PopupMenu(TabSwitcherActivity.this, menuBtn);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Menu icons are forced visible only on API 29 and later.
                            pm.setForceShowIcon(true);
                        }
                        pm.getMenuInflater().inflate(R.menu.browser_menu, pm.getMenu());
                        pm.setOnMenuItemClickListener(item -> {
                            Utils.startHapticFeedback(menuBtn);
                            switch (item.getItemId()) {
                                case R.id.add_new_tab_menu_item:
                                    int count = tabSwitcher.getCount();
                                    Tab tab = createTab(count);
                                    tabSwitcher.isSwitcherShown();
                                    tabSwitcher.addTab(tab, 0, createRevealAnimation());
                                    break;
                                case R.id.remove_tab_menu_item:
                                    Tab selectedTab = tabSwitcher.getSelectedTab();
                                    int tabCount = tabSwitcher.getCount();
                                    // Removing the only tab adds a replacement at once, numbered
                                    // from the old count: with 1 tab, createTab(1) is used. It
                                    // reveals in the switcher or peeks otherwise, and the removal
                                    // still offers Undo.
                                    if (tabCount == 1) {
                                        tabSwitcher.removeTab(selectedTab);
                                        Tab newTab = createTab(tabCount);
                                        if (tabSwitcher.isSwitcherShown()) {
                                            tabSwitcher.addTab(newTab, 0, createRevealAnimation());
                                        } else {
                                            tabSwitcher.addTab(newTab, 0, createPeekAnimation());
                                        }
                                    } else {
                                        // With several tabs, the selected one is removed if there
                                        // is one.
                                        if (selectedTab != null) {
                                            tabSwitcher.removeTab(selectedTab);
                                        }
                                    }
                                    break;
                                case R.id.exitBrowserBtn:
                                    showBrowserCloseDialog();
                                    break;
                                case R.id.refreshBtn:
                                    webView.reload();
                                    break;
                                case R.id.rateAppBtn:
                                    MainActivity.showRateAppPopup(TabSwitcherActivity.this);
                                    break;
                                case R.id.hideToolbarBtn:
                                    // Toggles the bottom browser bar with the 100 ms slide
                                    // animations.
                                    if (bottomBrowserBar.getVisibility() == View.VISIBLE) {
                                        bottomBarDown(bottomBrowserBar);
                                    } else {
                                        bottomBarUp(bottomBrowserBar);
                                    }
                                    break;
                                case R.id.openExternalBtn:
                                    // Opens the current page's URL in an outside app through
                                    // ACTION_VIEW.
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(webView.getUrl())));
                                    break;
                                case R.id.clearCacheBtn:
                                    // Deletes web storage, cookies (flushed to disk), the cache
                                    // including disk files, form data, history and stored SSL
                                    // choices. The progress bar is then shown at 20 % and the page
                                    // reloads two seconds later.
                                    WebStorage.getInstance().deleteAllData();
                                    CookieManager.getInstance().removeAllCookies(null);
                                    CookieManager.getInstance().flush();
                                    webView.clearCache(true);
                                    webView.clearFormData();
                                    webView.clearHistory();
                                    webView.clearSslPreferences();
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress(20);
                                    new Handler().postDelayed(() -> {
                                        webView.reload();
                                    }, 2000);
                                    break;
                                case R.id.desktopModeBtn:
                                    // Flips desktop mode, which reloads with the new user agent,
                                    // and relabels the item to offer the other mode.
                                    desktopMode = !desktopMode;
                                    setDesktopMode(desktopMode);
                                    if (desktopMode) {
                                        pm.getMenu().findItem(R.id.desktopModeBtn).setTitle("Mobile Site");
                                        pm.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_mobile_view);
                                    } else {
                                        pm.getMenu().findItem(R.id.desktopModeBtn).setTitle("Desktop Site");
                                        pm.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_desktop_mode);
                                    }
                                    break;
                                case R.id.zoomBtn:
                                    // Flips zoom, stores it under "browser_zoom_enabled", applies
                                    // it at once and relabels the item; onPageFinished reapplies
                                    // the same value after each load.
                                    isZoomEnabled = !isZoomEnabled;
                                    preference.setBooleanpreference("browser_zoom_enabled", isZoomEnabled);
                                    webView.getSettings().setSupportZoom(isZoomEnabled);
                                    webView.getSettings().setBuiltInZoomControls(isZoomEnabled);
                                    if (isZoomEnabled) {
                                        pm.getMenu().findItem(R.id.zoomBtn).setTitle("Zoom Enabled");
                                    } else {
                                        pm.getMenu().findItem(R.id.zoomBtn).setTitle("Zoom Disabled");
                                    }
                                    break;
                                case R.id.shareBtn:
                                    // The subject carries the current URL plus the promotional
                                    // line, and the body carries the download link.
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, webView.getUrl() + "\n\nI use this Amazing VPN Browser App to unblock all blocked content and websites for free!");
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, downloadLink);
                                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                                    break;
                                case R.id.bookMarkBtn:
                                    // Opens the bookmark panel with a new adapter over the static
                                    // list; this activity receives item and menu clicks through
                                    // onItemClick and onMenuClick.
                                    llTabView.setVisibility(View.GONE);
                                    llBookmarks.setVisibility(View.VISIBLE);
                                    adapter = new BookmarksAdapter(TabSwitcherActivity.this);
                                    adapter.updateData(bookmarks);
                                    adapter.setClickListener(TabSwitcherActivity.this);
                                    rvBookmarks.setAdapter(adapter);
                                    rvBookmarks.setLayoutManager(new LinearLayoutManager(TabSwitcherActivity.this));
                                    break;

                                default:
                                    return false;
                            }
                            return true;
                        });
                        // Each tap shows the menu and sets the desktop and toolbar items' titles
                        // and icons from desktopMode and the bottom bar's visibility.
                        menuBtn.setOnClickListener(v -> {
                            Utils.startHapticFeedback(menuBtn);
                            pm.show();
                            if (desktopMode) {
                                pm.getMenu().findItem(R.id.desktopModeBtn).setTitle("Mobile Site");
                                pm.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_mobile_view);
                            } else {
                                pm.getMenu().findItem(R.id.desktopModeBtn).setTitle("Desktop Site");
                                pm.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_desktop_mode);
                            }
                            if (bottomBrowserBar.getVisibility() == View.VISIBLE) {
                                pm.getMenu().findItem(R.id.hideToolbarBtn).setTitle("Hide Toolbar");
                                pm.getMenu().findItem(R.id.hideToolbarBtn).setIcon(R.drawable.ic_download);
                            } else {
                                pm.getMenu().findItem(R.id.hideToolbarBtn).setTitle("Show Toolbar");
                                pm.getMenu().findItem(R.id.hideToolbarBtn).setIcon(R.drawable.ic_up);
                            }
                        });
                    } else {
                        // Home-style chrome hides the bottom bar and the bookmark button. The
                        // address bar is emptied only on the home page itself, so hosts listed in
                        // shouldRefreshPage keep their URL text.
                        bottomBarDown(bottomBarBox);
                        bookMarkBtn.setVisibility(View.GONE);
                        if (webView.getUrl().trim().equals(HOMEPAGE_URL)) {
                            searchBar.setText("");
                        }
                        searchBar.clearFocus();

                        String downloadLink = preference.getStringpreference("app_download_link", "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica");

                        PopupMenu popupMenu = new PopupMenu(TabSwitcherActivity.this, menuBtn);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            popupMenu.setForceShowIcon(true);
                        }
                        // The listener handles a shorter set of items than the browsing menu; any
                        // other item id returns false.
                        popupMenu.getMenuInflater().inflate(R.menu.broswer_menu_home, popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(item -> {
                            Utils.startHapticFeedback(menuBtn);
                            switch (item.getItemId()) {
                                case R.id.add_new_tab_menu_item:
                                    int count = tabSwitcher.getCount();
                                    Tab tab = createTab(count);
                                    tabSwitcher.isSwitcherShown();
                                    tabSwitcher.addTab(tab, 0, createRevealAnimation());
                                    break;
                                case R.id.remove_tab_menu_item:
                                    Tab selectedTab = tabSwitcher.getSelectedTab();
                                    int tabCount = tabSwitcher.getCount();
                                    if (tabCount == 1) {
                                        tabSwitcher.removeTab(selectedTab);
                                        Tab newTab = createTab(tabCount);
                                        if (tabSwitcher.isSwitcherShown()) {
                                            tabSwitcher.addTab(newTab, 0, createRevealAnimation());
                                        } else {
                                            tabSwitcher.addTab(newTab, 0, createPeekAnimation());
                                        }
                                    } else {
                                        if (selectedTab != null) {
                                            tabSwitcher.removeTab(selectedTab);
                                        }
                                    }
                                    break;
                                case R.id.exitBrowserBtn:
                                    showBrowserCloseDialog();
                                    break;
                                case R.id.rateAppBtn:
                                    MainActivity.showRateAppPopup(TabSwitcherActivity.this);
                                    break;
                                case R.id.clearCacheBtn:
                                    WebStorage.getInstance().deleteAllData();
                                    CookieManager.getInstance().removeAllCookies(null);
                                    CookieManager.getInstance().flush();
                                    webView.clearCache(true);
                                    webView.clearFormData();
                                    webView.clearHistory();
                                    webView.clearSslPreferences();
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress(20);
                                    new Handler().postDelayed(() -> {
                                        webView.reload();
                                    }, 2000);
                                    break;
                                case R.id.bookMarkBtn:
                                    llTabView.setVisibility(View.GONE);
                                    llBookmarks.setVisibility(View.VISIBLE);
                                    adapter = new BookmarksAdapter(TabSwitcherActivity.this);
                                    adapter.updateData(bookmarks);
                                    adapter.setClickListener(TabSwitcherActivity.this);
                                    rvBookmarks.setAdapter(adapter);
                                    rvBookmarks.setLayoutManager(new LinearLayoutManager(TabSwitcherActivity.this));
                                    // The panel's back button is wired only on this home-style
                                    // path; onBackPressed also returns from the panel.
                                    findViewById(R.id.btnBackBookmarks).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            llTabView.setVisibility(View.VISIBLE);
                                            llBookmarks.setVisibility(View.GONE);
                                        }
                                    });
                                    break;
                                default:
                                    return false;
                            }
                            return true;
                        });

                        menuBtn.setOnClickListener(v -> {
                            Utils.startHapticFeedback(menuBtn);
                            popupMenu.show();
                        });

                    }
                    // The back and forward buttons are tinted white when history allows the move
                    // and gray_dark when it does not. A WebView with no back history also gets an
                    // empty address bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (webView.canGoBack() == true) {
                            prevBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        } else {
                            prevBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_dark)));
                            searchBar.setText("");
                        }
                        if (webView.canGoForward() == true) {
                            nextBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        } else {
                            nextBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_dark)));
                        }

                    }

                }
            });

            // Pulling to refresh shows the top bar and reloads; the progress callback's
            // setRefreshing(false) stops the spinner.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    appBarDown(topBar);
                    webView.reload();
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Available from API 23. Any scroll off the home page closes the keyboard.
                webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (!webView.getUrl().trim().equals(HOMEPAGE_URL)) {
                            closeKeyboard();
                        }
                        mAnimationTime = System.currentTimeMillis();
                        // Reaching the top, or scrolling up by more than 30 px, shows the top bar
                        // while mControlsVisible is true; the bottom bar comes back only when not
                        // at the top. Going from 500 to 450 px counts as a 50 px upward scroll.
                        if (scrollY == 0 || (oldScrollY - scrollY > 30)) {
                            if (mControlsVisible) {
                                Log.d("APPBAR", "appBarDown called");
                                appBarDown(topBar);
                                if (scrollY != 0) {
                                    bottomBarUp(bottomBrowserBar);
                                }
                                new Handler().postDelayed(() -> {
                                    mControlsVisible = false;
                                }, 500);
                            }
                        } else {
                            // Scrolling down by more than 30 px from a positive position hides
                            // both bars while mControlsVisible is false; going from 500 to 540 px
                            // triggers it.
                            if (scrollY > 0 && (scrollY - oldScrollY) > 30) {
                                if (!mControlsVisible) {
                                    Log.d("APPBAR", "appBarUp called");
                                    appBarUp(topBar);
                                    bottomBarDown(bottomBrowserBar);
                                    new Handler().postDelayed(() -> {
                                        mControlsVisible = true;
                                    }, 500);
                                }
                            }
                        }
                    }
                });
            }

            // A fresh tab loads the home page. A restored one loads nothing here and only hides
            // the progress bar, whatever the search bar holds.
            webView.setWebViewClient(new HelloWebViewClient());
            if (savedInstanceState == null) {
                webView.loadUrl(HOMEPAGE_URL);
            } else {
                if (searchBar.getText().toString().isEmpty()) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Uses iconMode as set by the last progress update: 2 reloads, 3 stops the load, and
            // any other value searches. The keyboard is closed afterwards.
            refreshBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(refreshBtn);
                switch (iconMode) {
                    case 2:
                        webView.reload();
                        break;
                    case 3:
                        webView.stopLoading();
                        break;
                    default:
                        searchOrRedirect();
                        break;
                }
                closeKeyboard();
            });
            // Goes back when history allows, and resets the favicon when the WebView then reports
            // the home page URL.
            prevBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(prevBtn);
                if (webView.canGoBack() == true) {
                    webView.goBack();
                }
                if (Objects.equals(webView.getUrl(), HOMEPAGE_URL)) {
                    resetFavicon();
                }
            });
            nextBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(nextBtn);
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            });
            // Loads the home page URL and puts the globe icon back.
            homeBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(homeBtn);
                webView.loadUrl(HOMEPAGE_URL);
                resetFavicon();
            });
            searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // With focus, the search container widens to the screen width minus 85 px and
                    // the options row hides. Without focus, the width is 70 % of the screen on the
                    // home page and 60 % elsewhere. A 1080 px screen gives 995, 756 and 648 px.
                    if (hasFocus) {
                        Utils.startHapticFeedback(searchBar);
                        clearTextBtn.setVisibility(View.VISIBLE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        searchContainer.getLayoutParams().width = metrics.widthPixels - 85;
                        clOptions.setVisibility(View.GONE);
                    } else {
                        clearTextBtn.setVisibility(View.INVISIBLE);
                        clOptions.setVisibility(View.VISIBLE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        if (webView.getUrl().equals(HOMEPAGE_URL)) {
                            searchContainer.getLayoutParams().width = (int) (metrics.widthPixels * 0.7);
                        } else {
                            searchContainer.getLayoutParams().width = (int) (metrics.widthPixels * 0.6);
                        }
                    }
                }
            });

            clearTextBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(clearTextBtn);
                clearTextBtn.setVisibility(View.INVISIBLE);
                searchBar.setText("");
                searchBar.requestFocus();
            });

            // Starts free-form speech recognition in the device locale with request code 2;
            // onActivityResult receives the text. If no recogniser can be started, the exception
            // message is shown in a toast.
            micBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text");

                    try {
                        startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
                    } catch (Exception e) {
                        Toast.makeText(TabSwitcherActivity.this, " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            });

            // onShowTab runs again for the same view, so the watcher added last time is removed
            // first.
            searchBar.removeTextChangedListener((TextWatcher) searchBar.getTag(R.id.searchBarLink));
            // Shows the clear button whenever the bar has text and hides it when the bar is empty.
            TextWatcher clearButtonWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (searchBar.getText().toString().equals("")) {
                        clearTextBtn.setVisibility(View.INVISIBLE);
                    } else {
                        clearTextBtn.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is stored as a tag under the bar's own id, so the next onShowTab can
            // find and remove it before adding a new one.
            searchBar.setTag(R.id.searchBarLink, clearButtonWatcher);
            searchBar.addTextChangedListener(clearButtonWatcher);

            // Any editor action, whatever its id, triggers searchOrRedirect; returning true
            // consumes it.
            searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    searchOrRedirect();
                    return true;
                }
            });

        }

    }

    private void searchOrRedirect() {
        String query = searchBar.getText().toString().trim();
        if (query.equals(HOMEPAGE_URL) || isBookmarked(query) != -1) {
            ((ImageView) findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark_filled);
        } else {
            ((ImageView) findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark);
        }
        if (query.equals("")) {
            searchBar.setText(webView.getUrl());
            searchBar.clearFocus();
            closeKeyboard();
            return;
        }
        resetFavicon();
        if (query.startsWith("https://") || query.startsWith("http://")) {
            webView.loadUrl(query);
        } else {
            webView.loadUrl("https://www.google.com/search?q=" + Uri.encode(query));
        }
        closeKeyboard();
    }

    /**
     * Drops the bar's focus and hides the clear button on every API level, but asks the input
     * method manager to hide the keyboard only on API 23 and later.
     */
    private void closeKeyboard() {
        searchBar.clearFocus();
        clearTextBtn.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
        }
    }
}
