/*
 * Decides whether behavioral capture for an element id may go ahead. Nothing is allowed once the
 * SDK state reports stopped. Otherwise the id is tested against the blacklist regex for its
 * capture type, taken from the client configuration. The state and configuration are fixed at
 * construction and only read afterwards.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;

public class PointerManager {
    @NonNull
    private final SdkState sdkState;
    @NonNull
    private final ClientConfigReader configuration;

    public PointerManager(@NonNull SdkState sdkState, @NonNull ClientConfigReader configuration) {
        if (sdkState == null) {
            throw new NullPointerException("sdkState is marked non-null but is null");
        } else if (configuration == null) {
            throw new NullPointerException("configuration is marked non-null but is null");
        } else {
            this.sdkState = sdkState;
            this.configuration = configuration;
        }
    }

    @NonNull
    public ClientConfigReader getConfiguration() {
        return this.configuration;
    }

    /**
     * A null or empty pattern never matches, so the id is allowed. A type with no case in the
     * switch leaves the pattern null, with the same result.
     */
    public boolean isAllowed(@NonNull BehavioralBlackList.BehavioralBlackListType type, @NonNull String id) {
        if (this.sdkState.isStopped()) {
            return false;
        } else {
            BehavioralBlackList blackList = this.configuration.getBehavioralBlackList();
            String pattern = null;
            switch(type) {
                case EVENT_KEYBOARD:
                    pattern = blackList.getEventKeyboard();
                    break;
                case GESTURES:
                    pattern = blackList.getGestures();
                    break;
                case TOUCH_KEYBOARD:
                    pattern = blackList.getTouchKeyboard();
            }
            if (AppUtils.matchesPattern(id, pattern)) {
                PingLogger.logDebug(String.format("%s is blackListed for %s", id, type));
                return false;
            } else {
                return true;
            }
        }
    }
}
