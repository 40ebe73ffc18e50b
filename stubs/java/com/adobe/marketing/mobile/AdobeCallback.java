/*
 * Stand-in for the Adobe Mobile SDK (see Extension): the callback through which the SDK answers a request.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
