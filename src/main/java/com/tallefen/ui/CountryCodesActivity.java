/*
 * Shows a list of regions with their dialing codes, lets the user search it, and returns the
 * tapped item to the caller. onCreate sets up the views and starts the first load.
 * getDataAndUpdateUI builds, sorts and optionally filters the list in execute and stores it in
 * mItems. Its callback then reads mItems to attach a new adapter and refresh the index bar. Each
 * edit of the search text reruns that load with the trimmed query, and hideSearchMode reruns it
 * with no query. Tapping an item sets RESULT_OK with the item under "countryCodeItem" and finishes
 * the activity.
 */
package com.tallefen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.ViewUtil;

import com.braberio.base.BaseActivity;
import com.tallefen.R;
import com.tallefen.country.CountryCodeItem;
import com.tallefen.country.CountryCodesAdapter;
import com.tallefen.widget.CircularProgressBar;
import com.tallefen.widget.SimpleIndexBar;

import f1.InputMethodUtil;
import f1.WindowUtil;

import task.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import x0.CountryCodeComparator;

import logging.Logger;

public class CountryCodesActivity extends BaseActivity {
    public final static String INTENT_EXTRA_PORTAL = "portal";
    /**
     * Builds the launch intent and puts the portal string under INTENT_EXTRA_PORTAL.
     */
    public static Intent getStartIntent(Context context, String portal) {
        Intent intent = new Intent(context, CountryCodesActivity.class);
        intent.putExtra(INTENT_EXTRA_PORTAL, portal);
        return intent;
    }
    private static final String TAG = "CountryCodesActivity";

    /**
     * Holds the list currently shown. getDataAndUpdateUI assigns it a new list instead of changing
     * the old one, and its callback passes that same reference to both the adapter and the index
     * bar.
     */
    private List<CountryCodeItem> mItems = new ArrayList<CountryCodeItem>();

    private String mCountryCode; // region
    private String mCountryName;
    private CountryCodesAdapter mAdapter;
    private TextView mTitleView;
    private Button mLeftButton;
    private CircularProgressBar mProgressbar;
    private RecyclerView mCountryCodeList;
    public LinearLayoutManager mLinearLayoutManager;
    private SimpleIndexBar mSimpleIndexBar;
    private View mSearchBar;
    private EditText mSearchET;
    private View mSearchCancelBtn;
    private View mSearchCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before any findViewById call below.
        super.setContentView(R.layout.account_country_codes_activity);

        WindowUtil.setTransparentStatusBar(getWindow());

        mTitleView = (TextView)findViewById(R.id.title_text); 
        mLeftButton = (Button) findViewById(R.id.return_view);
        mLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });

        // initView reads mTitleView, and updateTitleColor reads mLeftButton, so both must come
        // after the lookups above.
        initView();

        updateTitleColor();
    }

    private void initView() {

        mTitleView.setText(R.string.common_content_region);
        
        mSearchBar = findViewById(R.id.country_code_search_bar);
        mSearchET = (EditText) findViewById(R.id.country_code_search_view);
        mSearchCancelBtn = findViewById(R.id.country_code_search_cancel_btn);
        mSearchCover = findViewById(R.id.search_cover);
        
        mSearchET.addTextChangedListener(mWatcher);
        
        mSearchCancelBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                hideSearchMode();
            }
        });
        
        mProgressbar = (CircularProgressBar)findViewById(R.id.progress);
        mCountryCodeList = (RecyclerView) findViewById(R.id.country_code_list);
        mSimpleIndexBar = (SimpleIndexBar) findViewById(R.id.index_bar);
        
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCountryCodeList.setLayoutManager(mLinearLayoutManager);
        
        // The index bar is hidden when the default language is Chinese; hideSearchMode makes the
        // same check before showing it again.
        if (("zh").equals(Locale.getDefault().getLanguage())) mSimpleIndexBar.setVisibility(View.GONE);
        // The spinner stays visible until the first load's callback hides it.
        mProgressbar.setVisibility(View.VISIBLE);
        // A null query loads the full, unfiltered list.
        getDataAndUpdateUI(null);
    }

    private void getDataAndUpdateUI(final String searchString) {
        // execute builds the list into mItems, and callback then applies mItems to the views.
        TaskExecutor.schedule(new TaskExecutor.TaskBody() {

            @Override
            public void callback(Exception exception) {

                Logger.log("Size", "Size:" + mItems.size());
                mProgressbar.setVisibility(View.GONE);
                // A new adapter is made on every load, including each search keystroke, so the
                // selection listener has to be attached again each time.
                mAdapter = new CountryCodesAdapter(CountryCodesActivity.this, mItems);
                mAdapter.setSelectedCodeListener(mSelectedCodeListener);
                mCountryCodeList.setAdapter(mAdapter);
                
                // The index bar gets the same list and layout manager as the RecyclerView, and
                // invalidate redraws it with the new data.
                mSimpleIndexBar.items = mItems;
                mSimpleIndexBar.layoutManager = mLinearLayoutManager;
                mSimpleIndexBar.invalidate();
            }

            @Override
            public void execute() throws Exception {
                // each entry is "<region>,<dialing code>"
                String[] items = getResources().getStringArray(R.array.CountryCodes);
                ArrayList<CountryCodeItem> origCountryList = new ArrayList<>();

                final Locale defaultLocale = Locale.getDefault();
                Locale.setDefault(defaultLocale);
                for (int i = 0; i < items.length; i++) {
                    CountryCodeItem countryCodeItem = new CountryCodeItem();
                    countryCodeItem.id = i;
                    // An entry must contain a comma, or index 1 throws. For example, "FR,33" gives
                    // mCode "+33" and mCountry "FR".
                    countryCodeItem.mCode = "+" + items[i].split(",")[1];
                    countryCodeItem.mCountry = items[i].split(",")[0];
                    // A locale built from only a region gives the region's name in the default
                    // locale; for example, region "FR" reads "France" under an English default.
                    countryCodeItem.mDisplayCountry = new Locale("", countryCodeItem.mCountry).getDisplayCountry();
                    origCountryList.add(countryCodeItem);
                }
                // The list is sorted before filtering, so a filtered result keeps the sorted
                // order.
                Collections.sort(origCountryList, CountryCodeComparator.INSTANCE);
                // A null or empty query skips filtering.
                if (!TextUtils.isEmpty(searchString)) {
                    String lowerSearch = searchString.toLowerCase(defaultLocale);
                    ArrayList<CountryCodeItem> filtered = new ArrayList<>();
                    for (CountryCodeItem item : origCountryList) {
                        // The name check ignores case in the default locale. The code check is a
                        // plain substring test on the "+"-prefixed code, so the query "33" matches
                        // both "+33" and "+233".
                        if (item.mDisplayCountry.toLowerCase(defaultLocale).contains(lowerSearch)
                                || item.mCode.contains(searchString)) {
                            filtered.add(item);
                        }
                    }
                    origCountryList = filtered;
                }
                // Stores a copy for the callback to read.
                mItems = new ArrayList<CountryCodeItem>(origCountryList);
            }

        }, 0L, 0L);
    }
    
    private void updateTitleColor() {
        ViewUtil.applyStyle(findViewById(R.id.common_titlebar), getResources().getColor(R.color.black_bg_color));

        mTitleView.setTextColor(getResources().getColor(R.color.white));

        ViewUtil.applyStyle(mLeftButton, R.mipmap.login_common_back);
    }

    public void onLeftButtonClick() {
        finish();
    }
    
    private final TextWatcher mWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher returns early while the field is hidden. Because hideSearchMode hides
            // the bar before clearing the text, that clear does not start a second load.
            if (!mSearchET.isShown()) return;
            
            // The cover shows while the query is empty and hides once there is text.
            if (TextUtils.isEmpty(mSearchET.getText())) {
                mSearchCover.setVisibility(View.VISIBLE);
            } else {
                mSearchCover.setVisibility(View.GONE);
            }
            // Every text change rebuilds the whole list with the trimmed query.
            getDataAndUpdateUI(mSearchET.getText().toString().trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    
    @Override
    public void onBackPressed() {
        // Back first leaves search mode, and only a second press closes the activity.
        if (mSearchBar.isShown()) {
            hideSearchMode();
            return;
        }
        
        super.onBackPressed();
    }
    
    @Override
    public void onDestroy() {
        if (null != mSearchET) {
            // The null check covers the case where the field was never looked up.
            mSearchET.removeTextChangedListener(mWatcher);
        }
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        InputMethodUtil.hideKeyboard(this, mSearchET);
    }
    
    private void replaceHeaderItem() {
        // Does nothing when there are fewer than two items or no region code is set.
        if (mItems.size() < 2) return;
        if (TextUtils.isEmpty(mCountryCode)) return;

        CountryCodeItem currentItem = new CountryCodeItem();
        currentItem.id = mItems.size();

        // A region-code match fills the header and stops the loop. A display-name match fills it
        // but the loop keeps going, so a later code match or a later name match replaces it.
        for (CountryCodeItem countryCodeItem : mItems) {
            if (mCountryCode.equalsIgnoreCase(countryCodeItem.mCountry)) {
                currentItem.mDisplayCountry = mCountryName;
                currentItem.mCode = countryCodeItem.mCode;
                currentItem.mCountry = mCountryCode;
                break;
            }

            if (mCountryName.equalsIgnoreCase(countryCodeItem.mDisplayCountry)) {
                currentItem.mDisplayCountry = countryCodeItem.mDisplayCountry;
                currentItem.mCode = countryCodeItem.mCode;
                currentItem.mCountry = countryCodeItem.mCountry;
            }
        }
        
        currentItem.mViewType = 2;
        // If index 1 already holds a header of view type 2, it is updated in place; otherwise the
        // new header is inserted at index 1.
        if (mItems.get(1).mViewType == 2) {
            mItems.get(1).mCode = currentItem.mCode;
            mItems.get(1).mDisplayCountry = currentItem.mDisplayCountry;
            mItems.get(1).mCountry = currentItem.mCountry;
        } else {
            mItems.add(1, currentItem);
        }
    }
    
    private final CountryCodesAdapter.OnCodeSelectedListener mSelectedCodeListener = new CountryCodesAdapter.OnCodeSelectedListener() {
        @Override
        public void onCodeSelected(CountryCodeItem item) {
            // EnterNumFragment reads the picked code from the result
            setResult(RESULT_OK, new Intent().putExtra("countryCodeItem", item));
            // Closes the picker so the caller receives the result.
            finish();
        }
    };
    
    private void hideSearchMode() {
        // The bar is hidden before setText("") so that the watcher's isShown check skips the
        // clear.
        mSearchBar.setVisibility(View.GONE);
        mSearchCover.setVisibility(View.GONE);
        mSearchET.setText("");
        // Reloads the full list, since the cleared query is not passed through the watcher.
        getDataAndUpdateUI(null);
        if (!("zh").equals(Locale.getDefault().getLanguage())) {
            // The index bar comes back through a scheduled task, and only for non-Chinese
            // languages, matching the check in initView.
            TaskExecutor.schedule(new TaskExecutor.TaskCallback() {

                @Override
                public void callback(Exception exception) {
                    mSimpleIndexBar.setVisibility(View.VISIBLE);
                }
            }, 0L, 300L);
        }
        InputMethodUtil.hideKeyboard(this, mSearchET);
    }
    
    /**
     * Search mode shows the bar and cover, hides the index bar and opens the keyboard on the
     * search field.
     */
    public final void showSearchMode() {
        mSearchBar.setVisibility(View.VISIBLE);
        mSearchCover.setVisibility(View.VISIBLE);
        mSimpleIndexBar.setVisibility(View.GONE);
        InputMethodUtil.showKeyboard(this, mSearchET);
    }

}
