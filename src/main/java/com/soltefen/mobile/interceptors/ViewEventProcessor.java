/*
 * Attaches a ViewDescription to each interaction event, built by the inherited
 * buildEventDescription. For touch triggers where none could be built, it makes a generic "View"
 * description from the gesture type, timestamp, touch coordinates and the target view's ordinal
 * position. Events still without a description are discarded.
 */
package com.soltefen.mobile.interceptors;

import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.gestures.GestureCoordinates;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ViewDescription;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewEventProcessor extends ViewDescriptionInterceptor {

    public static Logger LOG = LogFactory.getLogger(ViewEventProcessor.class);

    public ViewEventProcessor() {
        super(new AtomicBoolean(false));
    }

    @Override
    public ProcessingResult process(TriggerMethod trigger, InteractionEvent event, EventContext context) {

        ViewDescription description = buildEventDescription(trigger, event);

        if (description == null && TriggerMethod.Touch == trigger) {
            final GestureCoordinates coordinates = event.getCoordinates();
            // A null target view leaves the ordinal position null, so the fallback description is
            // still built.
            final String ordinalPositionFromParent = (event.getTargetView() != null) ? event.getTargetView().getOrdinalPosition() : null;
            description = ViewDescription.builder(event.getGestureType(), event.getTimestamp())
                    .withX(coordinates.getX())
                    .withOrdinalPosition(ordinalPositionFromParent)
                    .withY(coordinates.getY())
                    .withType("View")
                    .build();
        }

        // Non-touch events without a description reach here and are discarded.
        if (description == null) {
            LOG.log('w', "Could not build a ViewDescription for " + event.getTargetView());
            return ProcessingResult.Discard;
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.log('i', "user Event %s", description);
            }
            event.setViewDescription(description);
        }
        return ProcessingResult.Processed;
    }
}
