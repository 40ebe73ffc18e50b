package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.events.Event;

import java.util.List;

/**
 * a Request from the client side, to perform work with the given data & type.
 *
 * @param <D> generic type of Data
 */
public class ServiceRequest<D extends Event> {

    public final int type;
    public final List<D> data;

    /**
     * Static hand-off used by request type 5. It holds only the most recent batch and is shared by
     * every instance.
     */
    public static List<? extends Event> currentData;

    public ServiceRequest(int type) {
        this.type = type;
        this.data = null;
    }
    public ServiceRequest(int type, List<D> data) {
        this.type = type;
        this.data = data;
    }

    public List<D> getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
