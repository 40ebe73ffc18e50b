package com.soltefen.mobile.dispatch;

import android.content.Context;

import com.soltefen.mobile.data.RecordedEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventStoreFactory;
import com.soltefen.mobile.handlers.AsyncHandler;
import com.soltefen.mobile.handlers.DataHandler;
import com.soltefen.mobile.handlers.RequestHandler;
import com.soltefen.mobile.handlers.ServiceResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a service request by getting the correct RequestHandler from the HashMap and delegating the task.
 */
public class HandlerRouter implements HandlerRegistry {

    /**
     * Routes each request to the handler registered for its type code.
     */
    public static final Logger LOGGER = LogFactory.getLogger(HandlerRouter.class);

    public final Map<Integer, RequestHandler> handlers;

    /**
     * Constructs a handler with a HashMap of handlers and request codes
     *
     * @param handlers map of handler request entries.
     */
    public HandlerRouter(Map<Integer, RequestHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public RequestHandler getHandler(int type) {
        // Returns null when the type has no registered handler.
        return handlers.get(type);
    }

    @Override
    public AsyncHandler getAsyncHandler(int type) {
        RequestHandler handler = getHandler(type);
        return (handler instanceof AsyncHandler) ? (AsyncHandler) handler : null;
    }

    /**
     * Handle the given request with the handler registered for its type.
     *
     * @param request request to handle.
     */
    @Override
    public ServiceResult handle(ServiceRequest request) {
        // An unknown type returns a failed result instead of throwing.
        RequestHandler handler = handlers.get(request.getType());
        if (handler != null) {
            return handler.handle(request);
        }
        LOGGER.log('w', "No handler for request handler %s", request.getType());
        return new ServiceResult(false);
    }

    /**
     * Create a new instance with the request handlers mapped by request type.
     * If new Request Handler is added, it should be mapped here.
     *
     * @param context interface to app library
     * @return instance of Handler Router
     */
    public static HandlerRouter create(Context context, EventSink sink) {
        // Types 0 and 5 share one non-persistent callback. Type 1 has its own persistent callback.
        // A new type needs an entry here.
        Map<Integer, RequestHandler> handlers = new HashMap<>();
        LOGGER.log('d', "populate request handlers map");
        DataCallback storeCallback = new DataCallback(context, false);
        handlers.put(0, new DataHandler<>(context, sink, storeCallback));
        handlers.put(5, new DataHandler<>(context, sink, storeCallback));
        handlers.put(1, new DataHandler<>(context, sink, new DataCallback(context, true)));
        return new HandlerRouter(handlers);
    }

    public static class DataCallback implements DataHandler.Callback<RecordedEvent> {

        public final Context context;
        public final boolean persistent;

        public DataCallback(Context context, boolean persistent) {
            this.context = context;
            this.persistent = persistent;
        }

        @Override
        public void onEvents(Iterable<RecordedEvent> data) {
            // Opens a new store for every batch.
            new EventStoreFactory(context).createStore().store(data);
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
