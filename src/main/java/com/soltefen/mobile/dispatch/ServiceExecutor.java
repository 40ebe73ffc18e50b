/*
 * Executes service requests through a HandlerRouter and also acts as a service registry and a
 * holder of session tokens. execute builds the router lazily with HandlerRouter.create and a sink
 * from DispatchFactory.create(info, this). It rebuilds the router whenever the incoming settings
 * carry certificate bytes that differ from those last used. Failures come back as ServiceResult
 * values rather than exceptions, with crypto and security errors marked not to retry. getService
 * creates objects by numeric id, and the token setters keep copies of what callers pass.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.core.SystemInfo;
import com.soltefen.mobile.capture2.DeviceSettings;
import com.soltefen.mobile.data.ExecutionContext;
import com.soltefen.mobile.exceptions.CryptoException;
import com.soltefen.mobile.exceptions.SecurityBreachException;
import com.soltefen.mobile.exceptions.UiThreadException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.session.SessionTokenHolder;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.config.ConfigurationSettings;
import com.soltefen.mobile.config.CryptoProvider;
import com.soltefen.mobile.handlers.ServiceResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceExecutor implements ServiceRegistry, SessionTokenHolder {

    public static final Logger LOGGER = LogFactory.getLogger(ServiceExecutor.class);

    public final Context context;
    public HandlerRouter handlerRouter;
    public DispatchService.ConfigSettings sessionInfo;
    public String clseToken;
    /**
     * Null until the first setSessionTokens call with isPrimary true; each such call replaces the
     * map with a copy.
     */
    public Map<String, String> sessionTokens;
    public Map<String, String> additionalSessionTokens;

    /**
     * Require context for initialization
     *
     * @param context android application context
     */
    public ServiceExecutor(Context context) {
        // Starts without a router or settings; the first execute creates the router, and the null
        // handlerRouter check short-circuits before the null sessionInfo is dereferenced.
        this(context, null, null);
    }

    /**
     * @param context       cls context
     * @param handlerRouter router used for the requests
     * @param sessionInfo   settings the router was created with
     */
    public ServiceExecutor(Context context, HandlerRouter handlerRouter, DispatchService.ConfigSettings sessionInfo) {
        this.context = context;
        this.handlerRouter = handlerRouter;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Start given service with the request to perform the given action.
     *
     * @param request the service request.
     * @param info    data for Session info construction.
     * @return result of the request
     */
    public ServiceResult execute(ServiceRequest request,
                                 DispatchService.ConfigSettings info,
                                 ExecutionContext executionContext) {
        ServiceResult result;
        try {
            int requestType = request.getType();
            // deepEquals compares array contents, so identical certificate bytes in a new array
            // reuse the router and two null arrays count as equal; differing bytes rebuild it.
            if (handlerRouter == null || !Objects.deepEquals(info.getCertBytes(), sessionInfo.getCertBytes())) {
                LOGGER.log('d', "instantiating service utils.");
                handlerRouter = HandlerRouter.create(context, DispatchFactory.create(info, this));
            }
            // Stored even when the router is reused, so the next comparison uses the latest
            // settings.
            sessionInfo = info;
            result = handlerRouter.handle(request);
            LOGGER.log('d', "Work request status for %s is %b", requestType, result.isSuccess());
        } catch (CryptoException | SecurityBreachException | SecurityException s) {
            if (s instanceof SecurityBreachException) {
                LOGGER.log('e', "Security breach !!, remote server invalid certificate. canceling request");
            }
            result = new ServiceResult(false);
            // Crypto and security failures return a fresh failed result flagged doNotRetry; other
            // exceptions return the shared FAILED result without that flag.
            result.doNotRetry = true;
        } catch (UiThreadException t){
            LOGGER.log('e', "Sdk Internal error was caught for action %s", t, request);
            result = ServiceResult.FAILED;
        } catch (Exception e) {
            LOGGER.log('e', "Exception when trying to perform action %s", e, request);
            result = ServiceResult.FAILED;
        }
        return result;
    }

    @Override
    public <T> T getService(int serviceName) {
        return (T) getServiceObject(serviceName);
    }

    @Override
    public void setClseToken(String token) {
        // Null or empty tokens are ignored, keeping the previous value.
        if (!TextUtils.isEmpty(token)) {
            clseToken = token;
        }
    }

    @Override
    public void setSessionTokens(Map<String, String> tokens, boolean isPrimary) {
        LOGGER.log('d', "Setting session tokens %s", tokens.keySet());
        if (isPrimary) {
            // Copying means later changes to the caller's map do not alter the stored tokens.
            this.sessionTokens = new HashMap<>(tokens);
        } else {
            this.additionalSessionTokens = new HashMap<>(tokens);
        }
    }

    public String getClseToken() {
        return clseToken;
    }

    public Map<String, String> getSessionTokens() {
        return sessionTokens;
    }

    public Map<String, String> getAdditionalSessionTokens() {
        return additionalSessionTokens;
    }

    /**
     * Ids 13, 20, 18 and 11 build new objects on every call, and 20 and 18 each create their own
     * default config through id 11; 15 returns this executor, 6 the context, and any other id
     * throws IllegalArgumentException.
     */
    public final Object getServiceObject(int serviceName) {
        switch (serviceName) {
            case 13: // device
                SystemInfo systemInfo = new SystemInfo();
                DeviceSettings deviceSettings = new DeviceSettings(systemInfo, context);
                return new DeviceFactory(context, deviceSettings).create();
            case 20: // crypto provider
                return CryptoProvider.fromBundle((ConfigBundle) getService(11));
            case 15: // session backend
                return this;
            case 6: // application context
                return context;
            case 18: // session info
                ConfigBundle bundle = getService(11);
                return new ConfigurationSettings(bundle, context, sessionInfo);
            case 11: // configuration bundle
                return ConfigurationManager.createDefaultConfig();
        }
        throw new IllegalArgumentException(String.format("Service %s isn't supported for SoltefenService context", serviceName));
    }

}
