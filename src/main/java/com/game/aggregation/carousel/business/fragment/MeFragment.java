/*
 * Builds the "me" settings screen. onViewCreated fills a container with one SettingItemView per
 * entry of titleArrays and ivIdArrays, and each row's click passes its index to onItemClick, which
 * opens the privacy page, the about screen, the feedback dialog or, on test builds, a country and
 * language dialog. The header shows login prompts or the stored nickname and avatar: it is set
 * once from DeviceInfo, then kept current by observing AccountViewModel's login LiveData for the
 * view's lifetime. onAttach must run before onCreate because mContext feeds the SettingsStore, and
 * onResume sends a page-show event on every resume.
 */
package com.game.aggregation.carousel.business.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.tallefen.account.AccountViewModel;
import com.cyterex.SocialShare;
import com.melrora.base.core.utils.io.sfile.LocalSFile;
import com.melrora.base.core.utils.io.sfile.SFile;
import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.business.activity.AboutActivity;
import com.game.aggregation.carousel.score.view.BrowserActivity;

import ad.sdk.support.AppContext;
import eb.FeedbackDialog;
import app.device.FileConstants;
import app.device.LanguageSettings;
import app.device.ThrottledClickListener;
import app.device.AppInfo;
import files.FileUtils;
import image.ImageLoader;
import logging.Logger;
import region.RegionHelper;
import prefs.SettingsStore;
import tracking.EventTracker;
import app.mads.banner.DeviceInfo;
import widget.SettingItemView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MeFragment extends Fragment {
    /**
     * Bundle key shared by newInstance, which writes mParam1, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    /**
     * Filled in onViewCreated with one row per entry of titleArrays.
     */
    private LinearLayout itemContainer;
    private LinearLayout loginTexts;
    private ImageView ivUserHeader;
    private TextView tvUserName;
    private TextView tvUserLogin;
    /**
     * Created in onCreate from the application context under the name "Settings".
     */
    private SettingsStore mSettings;
    private SettingItemView setHomePageSettingItemView;
    private SettingItemView setLabelItemView;
    private static final String DEFAULT_UTMSOURCE = "LOCKit";
    private static final String DEFAULT_REFERRER = "referrer=utm_source%3D" + DEFAULT_UTMSOURCE;
    public long remoteVersionCode = 0;
    /**
     * Set in onAttach and used for Intents and dialogs; this class never clears it.
     */
    private Context mContext;
    /**
     * Parallel arrays: entry i of titleArrays and ivIdArrays forms row i, and clicking row i calls
     * onItemClick(i), so their order must match the cases there (0 privacy, 1 about, 2 contact).
     * onViewCreated may swap both for four-entry arrays.
     */
    private int[] titleArrays = new int[]{R.string.text_privacy_policy, R.string.text_about, R.string.text_me_contact};
    private int[] ivIdArrays = new int[]{R.drawable.ic_privacy_policy, R.drawable.ic_about, R.drawable.ic_contact};

    public MeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MeFragment.
     */
    public static MeFragment newInstance(String param1) {
        // The value goes into the arguments Bundle, so it survives fragment re-creation, and
        // onCreate reads it back.
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept here because onCreate uses it, and onAttach runs before onCreate.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the application context, so the store does not hold a reference to the
        // activity.
        mSettings = new SettingsStore(mContext.getApplicationContext(), "Settings");
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Maps a row index to an action; an index outside 0 to 3 does nothing. Cases 0 and 2 also send
     * a click_ve event with a pve_cur path. When getContext() is null the event is still sent; the
     * null is only logged first.
     */
    public final void onItemClick(int position) {
        Context context = getContext();
        HashMap<String, Object> extraMap = new HashMap<>();
        switch (position) {
            case 0:
                // Opens BrowserActivity with the privacy URL, a title value of "hide" and a
                // title-colour flag, all under the carousel_* extra keys.
                Intent privicyIntent = new Intent(mContext, BrowserActivity.class);
                Bundle privicyBundle = new Bundle();
                privicyBundle.putString("carousel_url_key", "https://privacy.example/Carousel/Privacy.html");
                privicyBundle.putString("carousel_title_key", "hide");
                privicyBundle.putBoolean("carousel_title_color", true);
                privicyIntent.putExtras(privicyBundle);
                startActivity(privicyIntent);
                if (context == null) {
                    Logger.info("PlayItStatusHelper", "iContext is null");
                }
                extraMap.put("pve_cur", "/me/privacy");
                new EventTracker(context, "click_ve", extraMap, null).send();
                break;
            case 1:
                Intent got2About = new Intent(mContext, AboutActivity.class);
                startActivity(got2About);
                break;
            case 2:
                new FeedbackDialog(mContext).show();
                if (context == null) {
                    Logger.info("PlayItStatusHelper", "iContext is null");
                }
                extraMap.put("pve_cur", "/me/contact");
                new EventTracker(context, "click_ve", extraMap, null).send();
                break;
            // Reachable only when onViewCreated added the fourth row on a test build.
            case 3:
                setCountryAndLanguage();
                break;
        }
    }

    /**
     * Shows a dialog filled with the current country code and the saved language code, using the
     * device locale's language when none is saved. OK stores both fields as country_code and
     * language_code in maxFilePrefs. This method only stores the new values; it does not apply
     * them to the open screen.
     */
    private void setCountryAndLanguage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("修改国家码和语言码");
        builder.setIcon(R.drawable.ic_logo);

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog, null);
        EditText countrCode = view.findViewById(R.id.et_country_code);
        countrCode.setText(RegionHelper.getCountryCode(AppContext.context));
        EditText language = view.findViewById(R.id.et_language_code);
        language.setText(TextUtils.isEmpty(LanguageSettings.getLanguageCode()) ? Locale.getDefault().getLanguage() : LanguageSettings.getLanguageCode());
        builder.setView(view);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Fields are read as typed; an empty field is stored as an empty string.
                String countryCodeNew = ((EditText) view.findViewById(R.id.et_country_code)).getText().toString();
                String languageCodeNew = ((EditText) view.findViewById(R.id.et_language_code)).getText().toString();
                FileConstants.MaxFileHolder.maxFilePrefs.putString("country_code", countryCodeNew, true);
                FileConstants.MaxFileHolder.maxFilePrefs.putString("language_code", languageCodeNew, true);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Writes "V" plus the version name into the row's value text, so version 1.2.0 shows as
     * "V1.2.0". Nothing happens if the row has no value view.
     */
    private void setVersion(SettingItemView itemView) {
        String versionName = "V" + AppInfo.getVersionName(requireContext());
        TextView valueView = itemView.valueView;
        if (valueView != null) {
            valueView.setText(versionName);
        }
    }

    /**
     * Copies the installed APK into the cache directory, opens SocialShare with the store link for
     * this package and the copied file's path, then sends a click_ve event. If the copy fails, the
     * exception is only printed, and the share still runs with that path.
     */
    private void shareApk() {

        // 获取应用的 ApplicationInfo 对象
        ApplicationInfo appInfo = requireContext().getApplicationInfo();

        // 获取应用的 APK 文件路径
        String apkFilePath = appInfo.sourceDir;

        File cacheDir = requireContext().getCacheDir();

        // The copy is named after the app label, so a label of "Demo" gives <cacheDir>/Demo.apk.
        SFile copiedApkFilePath = SFile.create(new LocalSFile(cacheDir), appInfo.loadLabel(requireContext().getPackageManager()).toString() + ".apk");
        String uri = copiedApkFilePath.getAbsolutePath();

        try {

            // 复制 APK 文件到新的缓存目录
            FileUtils.copy(SFile.fromPath(apkFilePath), copiedApkFilePath);

        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("pve_cur", "/me/share/x");
        SocialShare.INSTANCE.share(getChildFragmentManager(), "http://play.google.com/store/apps/details?id=" + requireContext().getApplicationInfo().packageName, uri, false, extraMap);
        Context context = requireContext();
        HashMap<String, Object> extraMap2 = new HashMap<>();
        if (context == null) {
            Logger.info("PlayItStatusHelper", "iContext is null");
        }
        extraMap2.put("pve_cur", "/me/share/x");
        new EventTracker(context, "click_ve", extraMap2, null).send();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Only looks the views up here; onViewCreated fills the rows and sets the login state once
        // these fields are set.
        itemContainer = view.findViewById(R.id.ll_me_item_container);
        loginTexts = view.findViewById(R.id.ll_login_txets);
        tvUserName = view.findViewById(R.id.tv_uesr_name);
        ivUserHeader = view.findViewById(R.id.iv_user_header);
        tvUserLogin = view.findViewById(R.id.login);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sends a show_ve event with /home/me/page on every resume, including returns from the screens
     * opened by onItemClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        HashMap<String, Object> extraMap = new HashMap<>();
        if (context == null) {
            Logger.info("PlayItStatusHelper", "iContext is null");
        }
        extraMap.put("pve_cur", "/home/me/page");
        new EventTracker(context, "show_ve", extraMap, null).send();
    }

    /**
     * Logged in: hides the prompts, shows the stored nickname (the device model when none is
     * stored) and loads the stored avatar into the header image. Logged out: shows the prompts and
     * hides the name, and leaves the avatar image as it was.
     */
    private void updateLoginState(Boolean isLogined) {
        if (isLogined) {
            loginTexts.setVisibility(View.GONE);
            tvUserLogin.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(DeviceInfo.getInstance().getString("nick_name", Build.MODEL));
            ImageLoader.load(requireContext(), DeviceInfo.getInstance().getString("avatar", ""), ivUserHeader, R.drawable.ic_head);
        } else {
            loginTexts.setVisibility(View.VISIBLE);
            tvUserLogin.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.activity_declare, null);
        // A version name containing "test" or "0.0.1" swaps in four-entry arrays that add the
        // country and language row, which onItemClick handles as index 3.
        if (AppInfo.getVersionName(getActivity()).contains("test") || AppInfo.getVersionName(getActivity()).contains("0.0.1")) {
            titleArrays = new int[]{R.string.text_privacy_policy, R.string.text_about, R.string.text_me_contact, R.string.drawer_me_setting_country_and_language};
            ivIdArrays = new int[]{R.drawable.ic_privacy_policy, R.drawable.ic_about, R.drawable.ic_contact, R.drawable.ic_computer};
        }
        for (int i = 0; i < titleArrays.length; i++) {
            SettingItemView mdItemView = new SettingItemView(requireContext());
            // The values come from int arrays and so are never null. The icon is shown for any
            // non-zero id and hidden for 0.
            Integer drawable = ivIdArrays[i];
            Integer title = titleArrays[i];
            ImageView iconView = mdItemView.iconView;
            if (iconView != null) {
                iconView.setVisibility(drawable == null || drawable != 0 ? View.VISIBLE : View.GONE);
            }
            if (drawable != null) {
                ImageView icon = mdItemView.iconView;
                if (icon != null) {
                    icon.setImageResource(drawable);
                }
            }
            TextView titleView = mdItemView.titleView;
            if (titleView != null) {
                titleView.setText(title != null ? mdItemView.getResources().getText(title) : null);
            }
            TextView valueView = mdItemView.valueView;
            if (valueView != null) {
                // The value text is cleared, so no row in this list shows a value.
                valueView.setText("");
            }
            itemContainer.addView(mdItemView);
            // Copied into a final local so each listener keeps its own row index; the third row
            // calls onItemClick(2).
            final int index = i;
            mdItemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottleClick(View v) {
                    onItemClick(index);
                }
            });
        }

        // set user login state
        updateLoginState(DeviceInfo.isLoggedIn());

        // observe login result
        AccountViewModel.getInstance().getIsLogin().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The cast expects Boolean values; any other type throws ClassCastException.
                Boolean isLogined = (Boolean) o;
                updateLoginState(isLogined);
            }
        });
    }
}
