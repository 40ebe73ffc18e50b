/*
 * Hands out one shared adapter per supported type, created on first request. Each typed getter
 * builds its adapter once, keeps it in a typed field for direct calls and also records it in a
 * class-keyed map. getAdapter checks that map first. Otherwise it dispatches on the requested
 * class to the matching getter, which fills the map for later lookups. Unsupported classes yield
 * null.
 */
package com.raltevo.android.vhbuildertools.adapters

import org.json.JSONArray
import org.json.JSONObject

/**
 * Central registry for adapters.
 * Provides shared instances of [Adapter] for common types.
 */
object AdapterRegistry {
    /**
     * Filled only by the typed getters, so each key holds the same instance as the matching cached
     * field, and the key's class always matches the adapter's type.
     */
    private val adapterCache = mutableMapOf<Class<*>, Adapter<*>>()

    /**
     * Null until the matching getter first runs; these fields let the getters return a typed
     * adapter without casting.
     */
    private var cachedStringAdapter: Adapter<String>? = null
    private var cachedIntAdapter: Adapter<Int>? = null
    private var cachedLongAdapter: Adapter<Long>? = null
    private var cachedDoubleAdapter: Adapter<Double>? = null
    private var cachedBooleanAdapter: Adapter<Boolean>? = null

    private var cachedStringArrayAdapter: Adapter<Array<String>>? = null
    private var cachedIntArrayAdapter: Adapter<Array<Int>>? = null
    private var cachedLongArrayAdapter: Adapter<Array<Long>>? = null
    private var cachedDoubleArrayAdapter: Adapter<Array<Double>>? = null
    private var cachedBooleanArrayAdapter: Adapter<Array<Boolean>>? = null

    private var cachedJsonObjectAdapter: Adapter<JSONObject>? = null
    private var cachedJsonArrayAdapter: Adapter<JSONArray>? = null

    fun <T> getAdapter(clazz: Class<T>): Adapter<T>? {
        // The cast is unchecked because generic types are erased; it holds because every entry was
        // stored under its own adapter type.
        @Suppress("UNCHECKED_CAST")
        (adapterCache[clazz] as? Adapter<T>)?.let { return it }

        // Matched by Class equality. Int::class.java, Double::class.java, Long::class.java and
        // Boolean::class.java are the primitive classes, so a request made with a boxed class such
        // as java.lang.Integer reaches else and returns null.
        return when (clazz) {
            String::class.java -> getStringAdapter()
            Int::class.java -> getIntAdapter()
            Double::class.java -> getDoubleAdapter()
            Long::class.java -> getLongAdapter()
            Boolean::class.java -> getBooleanAdapter()
            Array<String>::class.java -> getStringArrayAdapter()
            // Keyed by the boxed Array<Int> class, matching the adapter's Array<Int> type, so a
            // request for the primitive IntArray finds no match here.
            Array<Int>::class.java -> getIntArrayAdapter()
            Array<Double>::class.java -> getDoubleArrayAdapter()
            Array<Long>::class.java -> getLongArrayAdapter()
            Array<Boolean>::class.java -> getBooleanArrayAdapter()
            JSONObject::class.java -> getJsonObjectAdapter()
            JSONArray::class.java -> getJsonArrayAdapter()
            else -> null
        } as? Adapter<T>
    }

    /**
     * The first call creates the adapter and stores it in both the field and the map; later calls
     * return the field. For example, after getStringAdapter() runs once,
     * getAdapter(String::class.java) is answered from the map without reaching the when.
     */
    fun getStringAdapter(): Adapter<String> = cachedStringAdapter ?: StringAdapter().also {
        cachedStringAdapter = it
        adapterCache[String::class.java] = it
    }

    fun getIntAdapter(): Adapter<Int> = cachedIntAdapter ?: IntAdapter().also {
        cachedIntAdapter = it
        adapterCache[Int::class.java] = it
    }

    fun getDoubleAdapter(): Adapter<Double> = cachedDoubleAdapter ?: DoubleAdapter().also {
        cachedDoubleAdapter = it
        adapterCache[Double::class.java] = it
    }

    fun getLongAdapter(): Adapter<Long> = cachedLongAdapter ?: LongAdapter().also {
        cachedLongAdapter = it
        adapterCache[Long::class.java] = it
    }

    fun getBooleanAdapter(): Adapter<Boolean> = cachedBooleanAdapter ?: BooleanAdapter().also {
        cachedBooleanAdapter = it
        adapterCache[Boolean::class.java] = it
    }

    fun getStringArrayAdapter(): Adapter<Array<String>> = cachedStringArrayAdapter ?: StringArrayAdapter().also {
        cachedStringArrayAdapter = it
        adapterCache[Array<String>::class.java] = it
    }

    fun getIntArrayAdapter(): Adapter<Array<Int>> = cachedIntArrayAdapter ?: IntArrayAdapter().also {
        cachedIntArrayAdapter = it
        adapterCache[Array<Int>::class.java] = it
    }

    fun getDoubleArrayAdapter(): Adapter<Array<Double>> = cachedDoubleArrayAdapter ?: DoubleArrayAdapter().also {
        cachedDoubleArrayAdapter = it
        adapterCache[Array<Double>::class.java] = it
    }

    fun getLongArrayAdapter(): Adapter<Array<Long>> = cachedLongArrayAdapter ?: LongArrayAdapter().also {
        cachedLongArrayAdapter = it
        adapterCache[Array<Long>::class.java] = it
    }

    fun getBooleanArrayAdapter(): Adapter<Array<Boolean>> = cachedBooleanArrayAdapter ?: BooleanArrayAdapter().also {
        cachedBooleanArrayAdapter = it
        adapterCache[Array<Boolean>::class.java] = it
    }

    fun getJsonObjectAdapter(): Adapter<JSONObject> = cachedJsonObjectAdapter ?: JsonObjectAdapter().also {
        cachedJsonObjectAdapter = it
        adapterCache[JSONObject::class.java] = it
    }

    fun getJsonArrayAdapter(): Adapter<JSONArray> = cachedJsonArrayAdapter ?: JsonArrayAdapter().also {
        cachedJsonArrayAdapter = it
        adapterCache[JSONArray::class.java] = it
    }
}
