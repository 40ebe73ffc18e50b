/*
 * Enumerates the two HTTP request methods, POST and GET.
 */
package com.raltevo.android.vhbuildertools.signals;

enum HttpMethod {
    POST,
    GET
}
