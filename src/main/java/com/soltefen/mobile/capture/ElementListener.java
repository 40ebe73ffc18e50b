/*
 * Callback for interaction events, delivered either at once or after a delay.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.events.InteractionEvent;

public interface ElementListener {

	void onEvent(InteractionEvent interactionEvent);

	void onEventDelayed(InteractionEvent interactionEvent, long millis);

}
