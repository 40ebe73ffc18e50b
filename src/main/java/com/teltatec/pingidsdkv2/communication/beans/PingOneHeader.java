/*
 * Gives each concrete header subclass a toJsonString that serializes that subclass's fields with a
 * fresh Gson instance through the instrumented wrapper.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class PingOneHeader {

    public String toJsonString() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }
}
