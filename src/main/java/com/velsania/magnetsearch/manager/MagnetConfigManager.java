/*
 * Fetches remote configuration and pushes the results into app-wide stores: magnet search rules,
 * IP info, update info, common flags, ad unit ids and recommendation settings. fetchAll fires six
 * independent requests. Each builds its own ApiClient that subscribes on the io scheduler and
 * delivers to a ResponseCallback on the Android main thread, with ResponseMapper applied to
 * results and ErrorTransformer to errors. Parsed values land in AppSettings, AppGlobals,
 * MainActivity's static rule collections, RuleRepository or an EventBus message, where the rest of
 * the app reads them. Only the rule request retries, once, against a second source, and its state
 * lives in instance fields of the singleton.
 */
package com.velsania.magnetsearch.manager;

import android.text.TextUtils;

import com.velsania.magnetsearch.bean.AdConfig;
import com.velsania.magnetsearch.bean.AppUpdateInfo;
import com.velsania.magnetsearch.bean.CommonConfig;
import com.velsania.magnetsearch.bean.EventMessage;
import com.velsania.magnetsearch.bean.IpJson;
import com.velsania.magnetsearch.bean.MagnetRule;
import com.velsania.magnetsearch.bean.RecommendInfo;
import com.velsania.magnetsearch.bean.NetworkConfig;
import com.velsania.magnetsearch.bean.ClipRuleHandler;
import com.velsania.magnetsearch.bean.RuleRepository;
import com.velsania.magnetsearch.bean.RequestParams;
import com.velsania.magnetsearch.bean.StringDecryptor;
import com.velsania.magnetsearch.bean.ApiRuleHandler;
import com.velsania.magnetsearch.bean.AppSettings;
import com.velsania.magnetsearch.bean.ExternalRuleHandler;
import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.bean.ResponseCallback;
import com.velsania.magnetsearch.bean.ApiService;
import com.velsania.magnetsearch.bean.ErrorTransformer;
import com.velsania.magnetsearch.bean.ResponseMapper;
import com.velsania.magnetsearch.bean.SiteRuleHandler;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.SearchRuleHandler;
import com.velsania.magnetsearch.bean.CustomRuleHandler;
import com.velsania.magnetsearch.bean.JsonRuleHandler;
import com.velsania.magnetsearch.bean.ApiClient;
import com.velsania.magnetsearch.bean.HtmlRuleHandler;
import com.velsania.magnetsearch.source.BtsoSearchSource;
import com.velsania.magnetsearch.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MagnetConfigManager {

    /**
     * Holds the start timestamp of the current rule request until a callback replaces it with the
     * elapsed milliseconds; the first try and the retry share it.
     */
    long requestDuration;
    /**
     * Set to true by the first rule-request failure and only ever set to true in this class; it
     * also picks the tags that the rule callbacks log.
     */
    boolean retried;
    /**
     * Base URL of the latest rule request, written by sendRequest and read by the callbacks for
     * analytics.
     */
    String requestUrl;
    public static final String configUrlPrimary = StringDecryptor.decrypt(-5056406449229326525L);
    public static final String configUrlSecondary = StringDecryptor.decrypt(-5056406290315536573L);
    public static final String configUrlTertiary = StringDecryptor.decrypt(-5056405839343970493L);
    public static final String configUrlFallback = StringDecryptor.decrypt(-5056405989667825853L);

    private MagnetConfigManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, once, with
     * class-initialisation locking.
     */
    private abstract static class InstanceHolder {
        private static MagnetConfigManager INSTANCE = new MagnetConfigManager();
    }

    public static MagnetConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The parameter shadows the field of the same name, so the source is chosen by the value
     * fetchMagnetRules passes. A first try uses getMagnetRules with app-id parameters; a retry
     * uses getMagnetRulesFallback with none.
     */
    private void sendRequest(final ResponseCallback callback, final boolean retried) {
        // A retry uses the other source and requests it without parameters.
        boolean useParams;
        if (retried) {
            requestUrl = StringDecryptor.decrypt(-5056404924515936445L);
            useParams = false;
        } else {
            requestUrl = StringDecryptor.decrypt(-5056404469249403069L);
            useParams = true;
        }

        int retryCount;
        // Users at level 1 or below get 6 as NetworkConfig's retryCount, all others 10.
        if (AppGlobals.userLevel <= 1) {
            retryCount = 6;
        } else {
            retryCount = 10;
        }
        // A fresh client is built on each call, so the URL and network settings chosen above apply
        // to this request only.
        ApiClient apiClient = new ApiClient.Builder()
                .baseUrl(requestUrl)
                .networkConfig(NetworkConfig.create(retryCount, useParams))
                .subscribeScheduler(Schedulers.io())
                .observeScheduler(AndroidSchedulers.mainThread())
                .build();

        (useParams
                ? apiClient.create(ApiService.class).getMagnetRules(RequestParams.create(AppGlobals.appId))
                : apiClient.create(ApiService.class).getMagnetRulesFallback())
                .map(ResponseMapper.create())
                .onErrorResumeNext(ErrorTransformer.create())
                .subscribe(callback);
    }


    /**
     * Requests IP info and stores a non-null parsed IpJson in AppGlobals.ipInfo; a failure is only
     * logged and leaves the previous value in place.
     */
    private void fetchIpInfo() {
        // The try covers building and subscribing only; failures during the request arrive in
        // onError instead.
        try {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    parseIpInfo(response);
                }

                @Override
                public void onError(Throwable error) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056399817799821501L));
                }


                public void parseIpInfo(String result) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056399753375312061L));
                    // Gson returns null for an empty body, and the null check below turns that
                    // into a no-op.
                    IpJson ipInfo = new Gson().fromJson(result, new TypeToken<IpJson>() {
                    }.getType());
                    if (ipInfo != null) {
                        AppGlobals.ipInfo = ipInfo;
                    }
                }
            };

            // Of the auxiliary fetches, only this one passes false to NetworkConfig, and getIp
            // takes no request parameters.
            String baseUrl = StringDecryptor.decrypt(-5056406526538737853L);
            ApiService apiService = new ApiClient.Builder()
                    .networkConfig(NetworkConfig.create(10, false))
                    .baseUrl(baseUrl)
                    .subscribeScheduler(Schedulers.io())
                    .observeScheduler(AndroidSchedulers.mainThread())
                    .build().create(ApiService.class);

            apiService.getIp()
                    .map(ResponseMapper.create())
                    .onErrorResumeNext(ErrorTransformer.create())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the common config and splits it over two stores: search count and app-center flag go
     * to AppSettings, and four flags go to AppGlobals, so openAppCenter ends up in both.
     */
    private void fetchCommonConfig() {
        try {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    parseCommonConfig(response);
                }

                @Override
                public void onError(Throwable error) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407196553636029L));
                }


                public void parseCommonConfig(String result) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407346877491389L));
                    CommonConfig commonConfig = new Gson().fromJson(result, new TypeToken<CommonConfig>() {
                    }.getType());
                    if (commonConfig != null) {
                        // Only these two values go through AppSettings; the rest are plain static
                        // fields set below.
                        AppSettings.getInstance().putInt(AppSettings.KEY_SEARCH_COUNT, commonConfig.searchCount);
                        AppSettings.getInstance().putInt(AppSettings.KEY_OPEN_APP_CENTER, commonConfig.openAppCenter);
                        AppGlobals.openInApp = commonConfig.openInApp;
                        AppGlobals.showPro = commonConfig.showPro;
                        AppGlobals.openAppCenter = commonConfig.openAppCenter;
                        AppGlobals.showRewardAd = commonConfig.showRewardAd;
                    }
                }
            };

            String baseUrl = StringDecryptor.decrypt(-5056406376214882493L);
            ApiService apiService = new ApiClient.Builder()
                    .networkConfig(NetworkConfig.create(10, true))
                    .baseUrl(baseUrl)
                    .subscribeScheduler(Schedulers.io())
                    .observeScheduler(AndroidSchedulers.mainThread())
                    .build().create(ApiService.class);

            apiService.getCommon(RequestParams.create(AppGlobals.appId))
                    .map(ResponseMapper.create())
                    .onErrorResumeNext(ErrorTransformer.create())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores ad unit ids by type. Each entry with a non-empty adKey is matched against four known
     * types and written to the matching AppSettings key. Unknown types and empty keys are skipped,
     * and request errors are ignored.
     */
    private void fetchAdConfig() {
        try {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    parseAdConfigs(response);
                }

                @Override
                public void onError(Throwable error) {

                }


                public void parseAdConfigs(String result) {
                    List<AdConfig> adConfigs = new Gson().fromJson(result, new TypeToken<List<AdConfig>>() {
                    }.getType());
                    if (adConfigs != null && adConfigs.size() > 0) {
                        // Entries apply in order, so a later entry of the same type wins. Example:
                        // banner entries "a" then "b" leave KEY_BANNER_AD as "b".
                        for (AdConfig config : adConfigs) {
                            if (config != null && !TextUtils.isEmpty(config.adKey)) {
                                if (AdConfig.TYPE_BANNER.equals(config.adType)) {
                                    AppSettings.getInstance().putString(AppSettings.KEY_BANNER_AD, config.adKey);
                                }
                                if (AdConfig.TYPE_REWAED.equals(config.adType)) {
                                    AppSettings.getInstance().putString(AppSettings.KEY_REWARD_AD, config.adKey);
                                }
                                if (AdConfig.TYPE_SPLASH_NO_AUDIO.equals(config.adType)) {
                                    // KEY_SPLASH_AD is the ad unit AppOpenManager.loadAd reads.
                                    AppSettings.getInstance().putString(AppSettings.KEY_SPLASH_AD, config.adKey);
                                }
                                if (AdConfig.TYPE_INTERSTITIAL.equals(config.adType)) {
                                    AppSettings.getInstance().putString(AppSettings.KEY_INTERSTITIAL_AD, config.adKey);
                                }
                            }
                        }
                    }
                }
            };

            String baseUrl = StringDecryptor.decrypt(-5056404413414828221L);
            ApiService apiService = new ApiClient.Builder()
                    .networkConfig(NetworkConfig.create(10, true))
                    .baseUrl(baseUrl)
                    .subscribeScheduler(Schedulers.io())
                    .observeScheduler(AndroidSchedulers.mainThread())
                    .build().create(ApiService.class);

            apiService.getAdConfig(RequestParams.create(AppGlobals.appId))
                    .map(ResponseMapper.create())
                    .onErrorResumeNext(ErrorTransformer.create())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves whether to show the recommendation and its URL; a failed request leaves the stored
     * values as they were.
     */
    private void fetchRecommendConfig() {
        try {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    parseRecommendInfo(response);
                }

                @Override
                public void onError(Throwable error) {

                }

                public void parseRecommendInfo(String result) {
                    RecommendInfo recommendInfo = new Gson().fromJson(result, new TypeToken<RecommendInfo>() {
                    }.getType());
                    if (recommendInfo != null) {
                        // Both keys are written whenever the body parses, and recommendUrl is
                        // stored as received, without an emptiness check.
                        AppSettings.getInstance().putBoolean(AppSettings.KEY_RECOMMEND_SHOW, recommendInfo.isShow);
                        AppSettings.getInstance().putString(AppSettings.KEY_RECOMMEND_URL, recommendInfo.recommendUrl);
                    }
                }
            };

            String baseUrl = StringDecryptor.decrypt(-5056404615278291133L);
            ApiService apiService = new ApiClient.Builder()
                    .networkConfig(NetworkConfig.create(10, true))
                    .baseUrl(baseUrl)
                    .subscribeScheduler(Schedulers.io())
                    .observeScheduler(AndroidSchedulers.mainThread())
                    .build().create(ApiService.class);
            apiService.getRecommend(RequestParams.create(AppGlobals.appId))
                    .map(ResponseMapper.create())
                    .onErrorResumeNext(ErrorTransformer.create())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands update info to listeners instead of storing it: a parsed AppUpdateInfo becomes the
     * payload of an EventMessage posted on the default EventBus.
     */
    private void fetchUpdateInfo() {
        try {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    parseUpdateInfo(response);
                }

                @Override
                public void onError(Throwable error) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056399976713611453L));
                }


                public void parseUpdateInfo(String result) {
                    Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056399865044461757L));
                    AppUpdateInfo updateInfo = new Gson().fromJson(result, new TypeToken<AppUpdateInfo>() {
                    }.getType());
                    if (updateInfo != null) {
                        EventMessage msg = new EventMessage();
                        // Receivers tell this payload apart by type 9 and read it from
                        // deliverObject.
                        msg.setType(9);
                        msg.deliverObject = updateInfo;
                        // Posted from the main thread, because the callback observes on
                        // AndroidSchedulers.mainThread().
                        EventBus.getDefault().post(msg);
                    }
                }
            };

            String baseUrl = StringDecryptor.decrypt(-5056406414869588157L);
            ApiService updateService = new ApiClient.Builder()
                    .networkConfig(NetworkConfig.create(10, true))
                    .baseUrl(baseUrl)
                    .subscribeScheduler(Schedulers.io())
                    .observeScheduler(AndroidSchedulers.mainThread())
                    .build().create(ApiService.class);
            // Sends the plain request parameters together with a signed set from
            // RequestParams.createWithSign.
            updateService.getUpdate(RequestParams.create(AppGlobals.appId), RequestParams.createWithSign(AppGlobals.appId))
                    .map(ResponseMapper.create())
                    .onErrorResumeNext(ErrorTransformer.create())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All six requests start back to back without waiting and may complete in any order, so none
     * may rely on another's result. The rule request starts as a first try.
     */
    public void fetchAll() {
        fetchMagnetRules(false);
        fetchIpInfo();
        fetchUpdateInfo();
        fetchCommonConfig();
        fetchAdConfig();
        fetchRecommendConfig();
    }

    /**
     * Fetches the search rule list. On success it stores and applies the list; on failure it
     * retries once against the second source and after that saves whatever MainActivity.ruleList
     * already holds.
     */
    public void fetchMagnetRules(boolean retry) {
        try {

            // Start stamp for the logged duration; a retry overwrites it, so the logged duration
            // covers the last attempt only.
            requestDuration = System.currentTimeMillis();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    handleMagnetRules(response);
                }

                @Override
                public void onError(Throwable error) {
                    // Converts the start stamp into elapsed milliseconds before logging.
                    requestDuration = System.currentTimeMillis() - requestDuration;
                    if (error != null) {
                        error.printStackTrace();
                        // The tag joins the error message with the retry flag, so first and second
                        // failures log apart.
                        String tag = error.getMessage() + StringDecryptor.decrypt(-5056406943150565565L) + retried;
                        Analytics.getInstance().logError(tag, requestUrl, requestDuration);
                    }
                    // Retry once with the other source, then keep the current rule list.
                    if (!retried) {
                        // Set before the retry call, so the retry's own failure takes the else
                        // branch and the chain stops after two attempts; since the field stays
                        // true, later failures go straight there.
                        retried = true;
                        fetchMagnetRules(true);
                    } else {
                        // Saves MainActivity's in-memory list, which may be null or empty, and the
                        // event then records which of those two cases occurred.
                        RuleRepository.getInstance().saveRules(MainActivity.ruleList);
                        if (MainActivity.ruleList != null && MainActivity.ruleList.size() > 0) {
                            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407102064355517L));
                        } else {
                            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407046229780669L));
                        }
                    }
                }


                public void handleMagnetRules(String responseData) {
                    // The timing tag tells a success on the first try from one on the retry.
                    String retryTag = retried ? StringDecryptor.decrypt(-5056406715517298877L) : StringDecryptor.decrypt(-5056406621028018365L);
                    long duration = System.currentTimeMillis() - requestDuration;
                    // Stored back so the catch below logs the same duration.
                    requestDuration = duration;
                    Analytics.getInstance().logLoadDuration(retryTag, duration, requestUrl);
                    if (responseData != null) {
                        try {
                            List<MagnetRule> rules = new Gson().fromJson(responseData, new TypeToken<List<MagnetRule>>() {
                            }.getType());
                            // Only accept a rule list with at least five entries.
                            if (rules != null && rules.size() >= 5) {
                                // The raw JSON is stored only after the size check passes, so a
                                // short or empty list never replaces the saved rules.
                                AppSettings.getInstance().putString(AppSettings.KEY_MAGNET_RULES, responseData);
                                for (MagnetRule rule : rules) {
                                    // Only rules with a non-empty URL that starts with a fixed
                                    // prefix get a ruleMap entry and a handler; the rest still
                                    // appear in the stored JSON and the saved list.
                                    if (rule != null && !TextUtils.isEmpty(rule.getUrl()) && rule.getUrl().startsWith(StringDecryptor.decrypt(-5056406852956252349L))) {
                                        // ruleMap is keyed by site, so a later rule for the same
                                        // site replaces an earlier one.
                                        MainActivity.ruleMap.put(rule.getSite(), rule);
                                        // Dispatches by type, passing the rule URL: 1 to
                                        // BtsoSearchSource, 2 site, 3 search, 4 API, 5 HTML, 6
                                        // JSON, 8 clip, 9 external, 10 custom; any other type only
                                        // gets its ruleMap entry.
                                        if (rule.getType() == 1) {
                                            BtsoSearchSource.handleUrl(rule.getUrl());
                                        } else if (rule.getType() == 3) {
                                            SearchRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 2) {
                                            SiteRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 6) {
                                            JsonRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 5) {
                                            HtmlRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 4) {
                                            ApiRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 8) {
                                            ClipRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 9) {
                                            ExternalRuleHandler.handle(rule.getUrl());
                                        } else if (rule.getType() == 10) {
                                            CustomRuleHandler.handle(rule.getUrl());
                                        } else {
                                        }

                                    }
                                }
                                // Saves the whole parsed list, including rules skipped above.
                                RuleRepository.getInstance().saveRules(rules);
                            }
                        } catch (Exception e) {
                            // A parse or handler exception is caught here and logged with its own
                            // tag; it never reaches onError, so it does not trigger a retry.
                            e.printStackTrace();
                            String tag = e.getMessage() + StringDecryptor.decrypt(-5056406805711612093L) + retried;
                            Analytics.getInstance().logError(tag, requestUrl, requestDuration);
                        }
                    }
                }
            };
            // sendRequest uses retry to pick the source and parameters.
            sendRequest(callback, retry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
