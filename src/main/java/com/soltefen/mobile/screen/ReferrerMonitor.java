/*
 * Records deep-link URLs that open activities. When an activity is created, its launching intent
 * is inspected; a VIEW action with data has its URI sent to the config node as the referrer, cut
 * to a length that onConfig can change. The other activity callbacks only log.
 */
package com.soltefen.mobile.screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.capture.LifecycleCallbacks;
import com.soltefen.mobile.capture2.MarkerAnnotation;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;

@MarkerAnnotation
public class ReferrerMonitor implements LifecycleCallbacks.ActivityCallbacks, ConfigListener {


    public static final String referrerMonitorKey = "referrerMonitor";
    public static final String maxReferrerUrlLengthKey = "maxReferrerUrlLength";
    public static final int defaultMaxUrlLength = 4 * 1024;
    public static final Logger logger = LogFactory.getLogger(ReferrerMonitor.class);

    public final ConfigNode sink;
    /**
     * Volatile so that a value written by onConfig is visible to whichever thread runs the
     * lifecycle callbacks; the default is 4096 characters.
     */
    public volatile int maxUrlLength = defaultMaxUrlLength;

    public ReferrerMonitor(ConfigNode sink) {
        this.sink = sink;
    }

    @Override
    public void onActivityResumed(Object runnable, Activity activity, String activityKey) {
        ReferrerMonitor.logger.log('d', "onActivityResumed");
    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String activityKey) {
        // Activities without an intent are skipped, so handleAppLink never receives a null intent
        // from here.
        if (activity != null && activity.getIntent() != null) {
            handleAppLink(activity.getIntent());
        }
    }

    public final void handleAppLink(Intent intent) {
        final String action = intent.getAction();
        final Uri appLinkData = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && appLinkData != null) {
            logger.log('i', "received appLinkData");
            // it's a deep linking - lets record the link
            String referrerUrl = appLinkData.toString();
            // With the default limit, a 5000-character URL keeps only its first 4096 characters;
            // URLs at or under the limit pass unchanged.
            if (!TextUtils.isEmpty(referrerUrl) && (referrerUrl.length() > maxUrlLength)) {
                logger.log('w', "cut referrer url:" + referrerUrl);
                referrerUrl = referrerUrl.substring(0, maxUrlLength);
            }
            logger.log('i', "send referrer event, appLinkData =" + referrerUrl);
            sink.recordReferrer(referrerUrl);
        }
    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String activityKey) {
        logger.log('d', "onActivityStarted");
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.NAVIGATION_CONFIG_IDS;
    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String activityName) {
        logger.log('d', "onActivityAppear");
    }

    @Override
    public void onConfig(ConfigBundle configBundle) {
        ConfigBundle referrerBundle = configBundle.getBundle(referrerMonitorKey);
        // A missing key falls back to the 4096 default on every config, so removing the setting
        // restores the default.
        maxUrlLength = referrerBundle.getValue(maxReferrerUrlLengthKey, defaultMaxUrlLength);
    }
}
