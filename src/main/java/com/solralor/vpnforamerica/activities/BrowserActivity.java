/*
 * An in-app web browser screen built around one WebView. onCreate reads an incoming link from the
 * intent, wires the views, configures the WebView and attaches every listener. After that, the
 * chrome client's progress callbacks update the search bar, progress bar, refresh icon, bar
 * visibility and back/forward tints on each tick. HelloWebViewClient keeps navigation inside the
 * WebView; on each finished page it counts pages toward an interstitial ad interval read from
 * preferences and logs the domain. The search bar, refresh button and popup menu send URLs back
 * into the WebView, with startingLink, iconMode, pagesSinceLastAd and scrollYPos carrying state
 * between the callbacks.
 */
package com.solralor.vpnforamerica.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flurry.android.FlurryAgent;
import com.solralor.vpnforamerica.MainApp;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.utils.GoogleAdsManager;
import com.solralor.vpnforamerica.utils.NetworkStateUtility;
import com.solralor.vpnforamerica.utils.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BrowserActivity extends AppCompatActivity {

    /**
     * The single WebView that shows every page; history, settings and user agent all live on it.
     */
    WebView webView;

    EditText searchBar;
    LinearLayout bottombar, bottomBarBox;
    ConstraintLayout topBar;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;

    /**
     * scrollYPos is the last scroll position seen. pagesSinceLastAd counts pages finished since an
     * ad was last shown.
     */
    int scrollYPos = 0, pagesSinceLastAd = 0;
    /**
     * desktopMode mirrors the menu toggle and is flipped before being passed to setDesktopMode, so
     * the menu title always names the mode the next tap switches to.
     */
    boolean safeAnimation = true, desktopMode = false;

    public String HOMEPAGE_URL;
    Preference preference;

    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press never closes the browser.
     */
    private long mBackPressed;
    /**
     * Link deferred until the homepage load has reported progress; it is loaded once from
     * onProgressChanged and then set back to null.
     */
    private String startingLink = null;

    /**
     * isFirstActivity is true when the screen was opened by a deep link or with firstscreen=true,
     * so leaving it must start MainActivity first; isZoomEnabled is persisted and reapplied after
     * every page.
     */
    private boolean isFirstActivity = false, isZoomEnabled = false;
    private GoogleAdsManager ads;

    /**
     * The two user agents that setDesktopMode switches between; the mobile one is applied in
     * onCreate to match desktopMode starting false.
     */
    private String
            UserAgentAndroid = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Mobile Safari/537.36",
            UserAgentDesktop = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Safari/537.36";

    /**
     * Chooses what the refresh button does: 2 reloads, 3 stops loading, any other value submits
     * the search bar. onProgressChanged sets it to 3 while a page loads and to 2 otherwise.
     */
    int iconMode = 2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        MainActivity.showUpdateAppPopup(this);
        FlurryAgent.logEvent("browser_screen",true);

        preference = new Preference(this);
        ads = ((MainApp)getApplication()).getGoogleAdsManager(this,"browser_screen");
        // Zoom defaults to off; the value is only pushed into the WebView settings on the menu
        // toggle and in onPageFinished.
        isZoomEnabled = preference.isBooleenPreference("browser_zoom_enabled",false);

        // finish() inside this check does not return from onCreate, so the rest of the setup still
        // runs even when the error screen is launched.
        checkInternetConnection();
        // PROCESS INCOMING LINK
        Uri deepLinkData = getIntent().getData();
        // Precedence is deep-link data, then the "link" extra, then the "firstscreen" flag; only
        // the first and third mark this as the first activity.
        if(deepLinkData != null){
            startingLink = deepLinkData.toString();
            isFirstActivity = true;
        }else if(getIntent().getStringExtra("link") != null){
            startingLink = getIntent().getStringExtra("link");
            startingLink = startingLink.trim();
            // A link that is blank after trimming is dropped, so the homepage stays on screen.
            if(startingLink.equals("")){
                startingLink = null;
            }
        }else if(getIntent().getStringExtra("firstscreen") != null){
            if(getIntent().getStringExtra("firstscreen").equals("true")){
                isFirstActivity = true;
                FlurryAgent.logEvent("notification_btn_browser");
            }
        }

        HOMEPAGE_URL = preference.getStringpreference("browser_link", "https://google.com");
        webView = findViewById(R.id.webview);
        searchBar = findViewById(R.id.searchBarLink);
        bottombar = findViewById(R.id.bottombar);
        // These button fields are declared further down, beside searchOrRedirect.
        prevBtn = findViewById(R.id.prevBtn);
        nextBtn = findViewById(R.id.nextBtn);
        homeBtn = findViewById(R.id.homeBtn);
        clearTextBtn = findViewById(R.id.clearTextBtn);
        bottomBarBox = findViewById(R.id.bottomBarBox);
        topBar = findViewById(R.id.topBar);
        refreshBtn = findViewById(R.id.refreshBtn);
        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        setUpBottomBar();

        // Only the scroll listener uses these, to slide the bottom navigation bar when the
        // homepage is shown.
        Animation bottombarAnimSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        Animation bottombarAnimSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        Animation bottombarAnimFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        ImageView vpnStatus = findViewById(R.id.vpnStatus);
        vpnStatus.setOnClickListener(v -> {
            Utils.startHapticFeedback(findViewById(R.id.vpnStatus));
            // The "vpnstatus" preference decides the message; the server hostname is added only
            // when MainActivity has a selected server.
            if(preference.isBooleenPreference("vpnstatus")){
                if(MainActivity.SelectedServer == null){
                    Toast.makeText(this, "VPN is Connected. Your browsing is secure", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "VPN is Connected to "+MainActivity.SelectedServer.getHostname()+". Your browsing is secure", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "VPN Not Connected. Connect VPN for better experience", Toast.LENGTH_SHORT).show();
            }
        });

        webView.getSettings().setUserAgentString(UserAgentAndroid);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages may open windows from script and request multiple windows.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // The page's icon replaces the favicon; resetFavicon puts the globe icon back
                // before a typed navigation.
                ImageView favicon = findViewById(R.id.favicon);
                favicon.setImageBitmap(icon);
            }
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Runs on every progress tick, so the VPN flag follows preference changes while
                // browsing.
                updateFlag(); // UPDATE FLAG ON TOP SCREEN

                // WHEN LOADING STARTS, PUT THE CURRENT URL IN THE SEARCH BOX
                if (progress <= 10) {
                    searchBar.setText(webView.getUrl());
                    closeKeyboard();
                }

                // UPDATE PROGRESS BAR
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && progress >= 10 && progress <= 95) {
                    // show and set progress bar
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress, true);

                } else {
                    // hide progress bar and hide swipe refresh
                    progressBar.setVisibility(View.INVISIBLE);
                    swipeRefreshLayout.setRefreshing(false);

                    // OPEN STARTING LINK
                    if(startingLink != null){
                        webView.loadUrl(startingLink);
                        startingLink = null;
                    }
                }

                // CHANGE REFRESH ICON
                if(progress > 1 && progress < 100){
                    refreshBtn.setImageResource(R.drawable.ic_cross);
                    iconMode = 3;
                }else{
                    refreshBtn.setImageResource(R.drawable.ic_refresh);
                    iconMode = 2;
                }

                // ENABLE AND DISABLE SWIPE-REFRESH
                swipeRefreshLayout.setEnabled(shouldRefreshPage());

                // HIDE BARS ON HOME PAGE
                // IF SHOULDNOT REFRESH THEN LIKELY THE PAGE IS A GAME AND HAS MOVEMENT CONTROLS SO NO BARS
                if((webView.getUrl() != null && webView.getUrl().trim().equals(HOMEPAGE_URL)) || !shouldRefreshPage()){
                    bottomBarBox.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    if(webView.getUrl().trim().equals(HOMEPAGE_URL)){
                        searchBar.setText("");
                        bottombar.setVisibility(View.VISIBLE);
                    }else{ // HIDE IF NOT IN SHOOULDREFRESH URLS
                        bottombar.setVisibility(View.GONE);
                    }
                }else{
                    bottomBarBox.setVisibility(View.VISIBLE);
                    topBar.setVisibility(View.VISIBLE);
                    bottombar.setVisibility(View.GONE);
                }


                // TINT PREVIOUS BUTTON BY BACK HISTORY
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(webView.canGoBack()){
                        prevBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    }else{
                        prevBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                    }

                    // TINT NEXT BUTTON BY FORWARD HISTORY
                    if(webView.canGoForward()){
                        nextBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    }else{
                        nextBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                    }
                }
            }
        });

        // FIRST INITILIZE POPUP MENU
        ImageView menuBtn = findViewById(R.id.menuBtn);
        // The menu is built once and its items' titles and icons are changed in place, so they
        // keep reflecting the desktop and zoom toggles.
        PopupMenu menu = new PopupMenu(BrowserActivity.this, menuBtn);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menu.setForceShowIcon(true);
        }
        menu.getMenuInflater().inflate(R.menu.browser_menu, menu.getMenu());

        // Download link for the share text, taken from preferences with the store page as default.
        String APP_DL_LINK = preference.getStringpreference("app_download_link","https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica");

        menu.setOnMenuItemClickListener(item -> {
            Utils.startHapticFeedback(menuBtn);
            switch (item.getItemId()) {
                case R.id.refreshBtn:
                    webView.reload();
                    break;
                case R.id.desktopModeBtn:
                    // The item then shows the opposite mode: after switching to desktop it offers
                    // "Mobile Site".
                    desktopMode = !desktopMode;
                    setDesktopMode(desktopMode);
                    if(desktopMode){
                        menu.getMenu().findItem(R.id.desktopModeBtn).setTitle("Mobile Site");
                        menu.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_mobile_view);
                    }else{
                        menu.getMenu().findItem(R.id.desktopModeBtn).setTitle("Desktop Site");
                        menu.getMenu().findItem(R.id.desktopModeBtn).setIcon(R.drawable.ic_desktop_mode);
                    }
                    break;
                // Clears web storage, cookies, cache, form data, history and SSL choices, then
                // shows the bar at 20 and reloads after 2000 ms on a handler bound to this
                // thread's looper.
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
                    new Handler().postDelayed(() -> webView.reload(),2000);
                    break;
                case R.id.openExternalBtn:
                    // Hands the current URL to whichever app handles ACTION_VIEW.
                    Intent externalBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl()));
                    startActivity(externalBrowserIntent);
                    break;
                case R.id.shareBtn:
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    // The page URL and a promotional line go in the subject, while the text body
                    // carries only the download link.
                    String shareMessage = webView.getUrl() + "\n\nI use this Amazing VPN Browser App to unblock all blocked content and websites for free!";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareMessage);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, APP_DL_LINK);
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                    break;
                case R.id.rateAppBtn:
                    MainActivity.showRateAppPopup(this);
                    break;
                case R.id.zoomBtn:
                    // The zoom choice is stored and applied at once; onPageFinished applies it
                    // again on each new page.
                    isZoomEnabled = !isZoomEnabled;
                    preference.setBooleanpreference("browser_zoom_enabled",isZoomEnabled);
                    webView.getSettings().setSupportZoom(isZoomEnabled);
                    webView.getSettings().setBuiltInZoomControls(isZoomEnabled);
                    if(isZoomEnabled){
                        menu.getMenu().findItem(R.id.zoomBtn).setTitle("Zoom Enabled");
                    }else{
                        menu.getMenu().findItem(R.id.zoomBtn).setTitle("Zoom Disabled");
                    }
                    break;
                case R.id.exitBrowserBtn:
                    finish();
                    break;
                default:
                    // Returning false leaves unknown items unhandled.
                    return false;
            }
            return true;
        });

        menuBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(menuBtn);
            menu.show();
        });

        // SWIPE TO REFRESH
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        // CHECK WEBVIEW SCROLL POSITION
        ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                closeKeyboard(); //CLOSE KEYBOARD ON SCROLL
                if(webView.getScrollY() == 0 && shouldRefreshPage()){
                    swipeRefreshLayout.setEnabled(true);
                }else{
                    swipeRefreshLayout.setEnabled(false);
                }

                if(webView.getScrollY()>100 && (webView.getScrollY() - scrollYPos>=0) && shouldRefreshPage() ) {

                    if(webView.getUrl().trim().equals(HOMEPAGE_URL)) {
                        if (bottombar.getVisibility() != View.GONE) {
                            // The animation runs only when visibility actually changes, so
                            // repeated scroll events don't restart it.
                            bottombar.startAnimation(bottombarAnimSlideDown);
                        }
                        bottombar.setVisibility(View.GONE);
                    }else if(safeAnimation){

                    }
                }else {

                    if(webView.getUrl().trim().equals(HOMEPAGE_URL)) {
                        if (bottombar.getVisibility() != View.VISIBLE) {
                            bottombar.startAnimation(bottombarAnimSlideUp);
                        }
                        bottombar.setVisibility(View.VISIBLE);
                    }else if(safeAnimation){

                    }
                }

                // Kept for the direction check on the next scroll event.
                scrollYPos = webView.getScrollY();
            }
        };
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        // Routes link clicks back into this WebView and handles per-page work after each load.
        webView.setWebViewClient(new HelloWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);

        // The homepage always loads first; an incoming link follows from onProgressChanged.
        webView.loadUrl(HOMEPAGE_URL);

        // REFRESH BTN
        refreshBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(refreshBtn);
            // Mode 3 is set only during loading, so the same button stops a load in progress or
            // reloads a finished page.
            switch (iconMode){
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

        // OPEN PREVIOUS PAGE
        prevBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(prevBtn);
            // Guarded so a tap with no history does nothing.
            if(webView.canGoBack()){
                webView.goBack();
            }
        });

        // OPEN NEXT PAGE
        nextBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(nextBtn);
            if(webView.canGoForward()){
                webView.goForward();
            }
        });

        // OPEN HOME PAGE
        homeBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(homeBtn);
            webView.loadUrl(HOMEPAGE_URL);
        });

        // CHECK IF SEARCH BAR IS FOCUSED
        searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows while the search bar has focus; the text watcher below
                // also toggles it by content.
                if(hasFocus){
                    Utils.startHapticFeedback(searchBar);
                    clearTextBtn.setVisibility(View.VISIBLE);
                }else{
                    clearTextBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        // CLEAR SEARCHBAR BTN
        clearTextBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(clearTextBtn);
            clearTextBtn.setVisibility(View.INVISIBLE);
            searchBar.setText("");
            searchBar.clearFocus();
        });


        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the clear button and any text shows it.
                if(searchBar.getText().toString().equals("")){
                    clearTextBtn.setVisibility(View.INVISIBLE);
                }else{
                    clearTextBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, including Enter or the keyboard's go key, submits the box.
                searchOrRedirect();
                return true;
            }
        });


    }

    private boolean shouldRefreshPage(){
        List<String> shouldNotRefresh = new ArrayList<String>();
        shouldNotRefresh.add("poki.com");
        shouldNotRefresh.add("vendor.example");
        shouldNotRefresh.add("vpn.vendor.example");
        shouldNotRefresh.add("crazygames.com");
        try {
            for(String url : shouldNotRefresh){
                URL refUrl = new URL(webView.getUrl());
                String hostName = refUrl.getHost();
                Log.d("debugTest",webView.getUrl()+" "+ hostName+" "+ url);
                if((hostName.equals(url))){
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d("debugTest",e.getMessage());
        }
        return true;
    }

    /**
     * Sends the page's host, not the full URL, as the "browser_domain" parameter; URLs that cannot
     * be parsed are not logged.
     */
    private void logDomain(String url){
        try {
            URL aURL = new URL(url);
            String hostName = aURL.getHost();
            Map<String, String> domainParams = new HashMap<String, String>();
            domainParams.put("browser_domain", String.valueOf(hostName));
            FlurryAgent.logEvent("browser_domain", domainParams);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true after loadUrl keeps every clicked link inside this WebView instead of handing
     * it to another app.
     */
    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished (WebView view, String url){
            super.onPageFinished(view, url);
            // Shows the final URL after any redirects and drops focus so the keyboard does not
            // stay up.
            searchBar.setText(webView.getUrl());
            searchBar.clearFocus();
            // Play Store app pages are opened in an external app, while the page still counts
            // toward the ad interval below.
            if(url.toLowerCase().startsWith("https://play.google.com/store/apps/details?id=")){
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(playStoreIntent);
            }
            // With interval N above 0, ads load once the count reaches N-2 and show at N. For N=5
            // loading starts on page 3 and showing on page 5; an interval of 0 or below turns both
            // off.
            pagesSinceLastAd++;
            // LOAD ADS TO BE READY TWO PAGES BEFORE THE INTERVAL
            if(preference.getIntpreference("browser_activity_ads_interval") > 0 &&
                            pagesSinceLastAd >= preference.getIntpreference("browser_activity_ads_interval")-2 &&
                            ads.canShowAds()){
                ads.loadInterstitialAds();
            }

            // SHOW ADS IF PAGE COUNT HIT THE LIMIT
            if(preference.getIntpreference("browser_activity_ads_interval") > 0 &&
                            pagesSinceLastAd >= preference.getIntpreference("browser_activity_ads_interval") &&
                            ads.canShowAds()){
                // Only a shown ad resets the counter; when none is shown the premium dialog
                // appears and the count stays, so the next page tries again.
                ads.showInterstitialAds(()->{
                    // RESET COUNT ON AD SHOWN
                    pagesSinceLastAd = 0;
                    return null;
                },()->{
                    //AD NOT SHOWN, SHOW PREMIUM PUSH DIALOG
                    ads.showPremiumPushDialog();
                    return null;
                });
            }

            // LOG DOMAIN NAME
            logDomain(url);

            // UPDATE ZOOM SUPPORT AND BUILTIN CONTROLS
            webView.getSettings().setSupportZoom(isZoomEnabled);
            webView.getSettings().setBuiltInZoomControls(isZoomEnabled);
        }

    }

    // SETUP BOTTOM BAR
    private void setUpBottomBar(){
        // SETUP BOTTOMBAR
        ImageView browseImage = findViewById(R.id.bn_browse_img);
        browseImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.yellow)));

        ImageView homeImage = findViewById(R.id.bn_home_img);
        homeImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        TextView browseText = findViewById(R.id.bn_browse_text);
        browseText.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.yellow)));
        TextView homeText = findViewById(R.id.bn_home_text);
        homeText.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        ImageView bnBrowserSelected = findViewById(R.id.bn_browse_selected);
        bnBrowserSelected.setVisibility(View.VISIBLE);
        ImageView bnHomeSelected = findViewById(R.id.bn_home_selected);
        bnHomeSelected.setVisibility(View.GONE);

        LinearLayout bn_browser = findViewById(R.id.bn_browser);
        // The browse tab is already current, so tapping it only logs the event.
        bn_browser.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.bn_browser));
            FlurryAgent.logEvent("browser_button_nav");
        });

        LinearLayout bn_home = findViewById(R.id.bn_home);
        bn_home.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.bn_home));
            FlurryAgent.logEvent("home_button_nav");
            // When nothing sits under this screen, MainActivity is started with a fade first so
            // closing the browser leaves the user on it; without fade options the plain start is
            // used on any exception.
            if(isFirstActivity){
                try {
                    Bundle options = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                    startActivity(new Intent(this, MainActivity.class),options);
                } catch (Exception e){
                    startActivity(new Intent(this,MainActivity.class));
                }
            }
            finish();
        });

        LinearLayout premiumBtn = findViewById(R.id.bn_pro);
        premiumBtn.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.bn_pro));
            FlurryAgent.logEvent("premium_button_nav");
            Intent activity;
            // The premium state preference chooses between the already-premium screen and the
            // purchase screen.
            if(new Preference(this).isBooleenPreference("primium_state")){
                activity = new Intent(this,AlreadyPremiumActivity.class);
            } else{
                activity= new Intent(this,GetPremiumActivity.class);
            }
            // MainActivity starts before the premium screen, so it sits beneath it once this
            // screen finishes.
            if(isFirstActivity) {
                try {
                    Bundle options2 = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                    startActivity(new Intent(this, MainActivity.class),options2);
                } catch (Exception e){
                    startActivity(new Intent(this,MainActivity.class));
                }
            }
            try {
                Bundle options = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                startActivity(activity,options);
            } catch (Exception e){
                startActivity(activity);
            }
            finish();
        });

    }

    ImageView clearTextBtn,prevBtn,nextBtn,homeBtn,refreshBtn;
    private void searchOrRedirect(){
        String newUrl = searchBar.getText().toString().trim();
        if(newUrl.equals("")){
            searchBar.setText(webView.getUrl());
            searchBar.clearFocus();
            closeKeyboard();
            return;
        }
        resetFavicon();
        if(newUrl.startsWith("https://") || newUrl.startsWith("http://")) {
            webView.loadUrl(newUrl);
        }else{
            webView.loadUrl("https://www.google.com/search?q="+Uri.encode(newUrl));
        }
        closeKeyboard();
    }

    /**
     * Focus is cleared and the clear button hidden on every API level; the soft keyboard is hidden
     * only from API 23.
     */
    private void closeKeyboard(){
        searchBar.clearFocus();
        clearTextBtn.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press also steps back in page history when there is any, before the double-press
        // check below.
        if (webView.canGoBack())
            webView.goBack();

        // A second press within 2000 ms closes the browser: a press at 10000 shows the toast, and
        // one at 11500 finishes because 12000 is later than 11500.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Press back Button Again to close Browser", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * Restores the globe icon until the next page sends its own favicon.
     */
    private void resetFavicon(){
        ImageView img = findViewById(R.id.favicon);
        img.setImageResource(R.drawable.ic_earth);
    }

    /**
     * When connected with a stored country code, the flag drawable is looked up by the lowercased
     * code, so "US" becomes "drawable/us". A connection with no code shows the lightning icon, and
     * no connection shows the unsecure icon.
     */
    private void updateFlag(){
        ImageView imageView = findViewById(R.id.vpnStatus);
        if(preference.isBooleenPreference("vpnstatus")){
            String flagCode = preference.getStringpreference("selected_country","");
            if(!flagCode.equals("")){
                new Locale("", flagCode);
                String drawableCode  = "drawable/"+flagCode.toLowerCase();
                int id = getResources().getIdentifier(drawableCode, null, getPackageName());
                imageView.setImageResource(id);
            }else{
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.lightning));
            }
        }else{
            imageView.setImageResource(R.drawable.ic_unsecure);
        }
    }

    /**
     * The user agent, wide viewport and overview mode all follow the flag, and the reload makes
     * the server see the new user agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            newUserAgent = UserAgentDesktop;
        } else if (!enabled) {
            newUserAgent = UserAgentAndroid;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.reload();
    }

    /**
     * Shortcut for the activity's own WebView, used by the menu toggle.
     */
    public void setDesktopMode(boolean enabled) {
        setDesktopMode(webView,enabled);
    }

    // CHECK INTERNET CONNECTION, IF NONE GO TO NO INTERNET SCREEN
    private void checkInternetConnection() {
        if(!NetworkStateUtility.isOnline(this)){
            Intent intent = new Intent(getApplicationContext(), errorActivity.class);
            // ADD ERROR TYPE EXTRA HERE
            intent.putExtra("mode","no_internet");
            try {
                Bundle options = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                startActivity(intent,options);
            } catch (Exception e){
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        FlurryAgent.endTimedEvent("browser_screen");
        super.onDestroy();
    }
}
