/*
 * Startup screen that loads the search rules into MainActivity.rules and MainActivity.ruleMap,
 * initializes a handler for each rule type, and then opens MainActivity. On Android S and newer it
 * skips the splash layout: it starts MainActivity, finishes, and loads the rules right away. On
 * older versions the rules load when the Lottie animation starts. A runnable is also posted for
 * 2000 ms. navigateToMain loads the rules itself only if the animation never started, so they are
 * loaded once on that path.
 */
package com.velsania.magnetsearch.ui;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.velsania.magnetsearch.bean.MagnetRule;
import com.velsania.magnetsearch.bean.ClipRuleHandler;
import com.velsania.magnetsearch.bean.AssetLoader;
import com.velsania.magnetsearch.bean.StringDecryptor;
import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ApiRuleHandler;
import com.velsania.magnetsearch.bean.AppSettings;
import com.velsania.magnetsearch.bean.ExternalRuleHandler;
import com.velsania.magnetsearch.bean.SplashDelegate;
import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.bean.AdInitializer;
import com.velsania.magnetsearch.bean.SiteRuleHandler;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.AdConfig;
import com.velsania.magnetsearch.bean.SearchRuleHandler;
import com.velsania.magnetsearch.bean.CustomRuleHandler;
import com.velsania.magnetsearch.bean.BaseActivity;
import com.velsania.magnetsearch.bean.NavigateRunnable;
import com.velsania.magnetsearch.bean.JsonRuleHandler;
import com.velsania.magnetsearch.bean.HtmlRuleHandler;
import com.velsania.magnetsearch.manager.MagnetConfigManager;
import com.velsania.magnetsearch.source.BtsoSearchSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SplashActivity extends BaseActivity {
    /**
     * Set when the animation starts; navigateToMain reads it to decide whether the rules still
     * need loading.
     */
    boolean animationStarted = false;

    public static void proceedToMain(SplashActivity activity) {
        activity.navigateToMain();
    }

    @Override
    protected SplashDelegate createDelegate() {
        return new SplashDelegate();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        AppGlobals.configure(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
            // finish() does not end this method, so the rules still load before the return.
            loadRules();
            return;
        }
        // Layout, ad and animation setup share one try. A failure is logged as an event, and the
        // delayed navigation below is still posted.
        try {
            setContentView(R.layout.activity_splash);
            AdConfig config = new AdConfig.Builder().build();
            AdInitializer.init(config);
            LottieAnimationView animationView = findViewById(R.id.animationView);
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animationStarted = true;
                    loadRules();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception uiException) {
            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056397747625584829L));
            uiException.printStackTrace();
        }
        // Posted whether or not setup threw; it runs on this thread's looper after 2000 ms with
        // this activity.
        new Handler().postDelayed(new NavigateRunnable(this), 2000L);
    }

    private void loadRules() {
        List<MagnetRule> rules;
        String rulesJson = AppSettings.getInstance().getString(AppSettings.KEY_MAGNET_RULES);
        // Cached JSON is tried first. A parse error is printed and leaves MainActivity.rules as it
        // was.
        if (!TextUtils.isEmpty(rulesJson)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MagnetRule>>() {
                }.getType();
                rules = gson.fromJson(rulesJson, type);
                MainActivity.rules = rules;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 缓存规则缺失或过少时回退到内置规则
        if (MainActivity.rules == null || MainActivity.rules.size() <= 2) {
            // The bundled asset is parsed outside any try, so a read or parse failure leaves
            // loadRules by exception. A cache of exactly two rules also takes this path.
            String rulesContent = AssetLoader.readAsset(StringDecryptor.decrypt(-5056397653136304317L));
            Gson gson = new Gson();
            Type type = new TypeToken<List<MagnetRule>>() {
            }.getType();
            rules = gson.fromJson(rulesContent, type);
            MainActivity.rules = rules;
        }
        // Null entries are skipped. Type 1 initializes BtsoSearchSource, and types 2 to 6 and 8 to
        // 10 initialize their own handlers with the rule URL. Any other type initializes nothing
        // but is still stored.
        for (MagnetRule rule : MainActivity.rules) {
            if (null != rule) {
                if (rule.getType() != 1) {
                    if (rule.getType() == 3) {
                        SearchRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 2) {
                        SiteRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 6) {
                        JsonRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 5) {
                        HtmlRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 4) {
                        ApiRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 8) {
                        ClipRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 9) {
                        ExternalRuleHandler.init(rule.getUrl());
                    } else if (rule.getType() == 10) {
                        CustomRuleHandler.init(rule.getUrl());
                    }
                } else {
                    BtsoSearchSource.init(rule.getUrl());
                }
                // Keyed by site, so a later rule with the same site replaces the earlier one.
                MainActivity.ruleMap.put(rule.getSite(), rule);
            }
        }
        // Runs only after the map is filled.
        MagnetConfigManager.getInstance().fetchAll();
    }

    private void navigateToMain() {
        // If the animation already loaded the rules, only the event is logged; otherwise the rules
        // load here before MainActivity opens.
        if (this.animationStarted) {
            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056397369668462781L));
        } else {
            loadRules();
            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056397288064084157L));
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
