/*
 * Lists the bag timeline event kinds, each pairing a string resource with an active and an
 * inactive image id. The timeline resolves the string and matches it against an event's type text,
 * then takes the active image for the newest row and the inactive one for the others. Several
 * kinds share an image pair: created, audited and staged use the checked-in pair, offloaded and
 * loaded the loading pair, and carousel, gate, oversized and services the delivery pair.
 */
package com.raltevo.android.vhbuildertools.bagtimeline

import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

/**
 * eventType holds a string resource id that callers resolve through stringResource, not the type
 * text itself.
 */
enum class BagEvent(
    private val eventType: Int,
    private val activeImage: Int,
    private val inactiveImage: Int,
) {
    BAG_CREATED(
        ResourceIds.bag_event_created,
        IdIds.bag_checked_in_active,
        IdIds.bag_checked_in_inactive
    ),
    BAG_AUDITED(
        ResourceIds.bag_event_audited,
        IdIds.bag_checked_in_active,
        IdIds.bag_checked_in_inactive
    ),
    BAG_STAGED(
        ResourceIds.bag_event_staged,
        IdIds.bag_checked_in_active,
        IdIds.bag_checked_in_inactive
    ),
    BAG_OFFLOADED(
        ResourceIds.bag_event_offloaded,
        IdIds.bag_loading_active,
        IdIds.bag_loading_inactive
    ),
    BAG_LOADED(
        ResourceIds.bag_event_loaded,
        IdIds.bag_loading_active,
        IdIds.bag_loading_inactive
    ),
    BAG_TRANSFERRED(
        ResourceIds.bag_event_transferred,
        IdIds.bag_transfer_active,
        IdIds.bag_transfer_inactive
    ),
    BAG_CAROUSEL(
        ResourceIds.bag_event_carousel,
        IdIds.bag_delivery_active,
        IdIds.bag_delivery_inactive
    ),
    BAG_GATE(
        ResourceIds.bag_event_gate,
        IdIds.bag_delivery_active,
        IdIds.bag_delivery_inactive
    ),
    BAG_OVERSIZED(
        ResourceIds.bag_event_oversized,
        IdIds.bag_delivery_active,
        IdIds.bag_delivery_inactive
    ),
    BAG_SERVICES(
        ResourceIds.bag_event_services,
        IdIds.bag_delivery_active,
        IdIds.bag_delivery_inactive
    ),
    /**
     * Mishandled is the only kind with its own active image, and it reuses the delivery inactive
     * image.
     */
    BAG_MISHANDLED(
        ResourceIds.bag_event_mishandled,
        IdIds.bag_mishandled_active,
        IdIds.bag_delivery_inactive
    );

    /**
     * These getters return the stored ids unchanged.
     */
    fun getEventType() = eventType

    fun getActiveImage() = activeImage

    fun getInactiveImage() = inactiveImage
}
