/*
 * Interceptor that accepts every event unchanged, returning Processed for any trigger without
 * reading the event or context.
 */
package com.soltefen.mobile.interceptors;

import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.exceptions.TouchProcessingException;

public class NoOpInterceptor extends EventInterceptor {

    @Override
    public ProcessingResult processEvent(TriggerMethod trigger, InteractionEvent event, EventContext ctx) throws TouchProcessingException {
        return ProcessingResult.Processed;
    }
}
