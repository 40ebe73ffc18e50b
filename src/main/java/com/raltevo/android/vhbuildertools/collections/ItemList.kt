package com.raltevo.android.vhbuildertools.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

// The read-only lists and maps that the UI state classes hold (stable for Compose): the names that the code
// uses for kotlinx.collections.immutable.

typealias ItemList<T> = ImmutableList<T>

typealias ReadOnlyList<T> = ImmutableList<T>

typealias ContextData<K, V> = ImmutableMap<K, V>

fun <T> itemListOf(vararg elements: T): ItemList<T> = persistentListOf(*elements)

fun <T> Iterable<T>.toItemList(): ItemList<T> = toImmutableList()

fun <T> Iterable<T>.create(): ItemList<T> = toImmutableList()

fun <T> Iterable<T>.toActionList(): ItemList<T> = toImmutableList()

fun <T> Iterable<T>.toStableList(): ItemList<T> = toImmutableList()

fun <K, V> Map<K, V>.toContextData(): ContextData<K, V> = toImmutableMap()

fun <K, V> emptyContextData(): ContextData<K, V> = persistentMapOf()

object ButtonListFactory {

    fun <T> create(vararg elements: T): ItemList<T> = persistentListOf(*elements)

    fun <T> create(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> of(vararg elements: T): ItemList<T> = persistentListOf(*elements)

    fun <T> of(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> from(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> toItemList(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> empty(): ItemList<T> = persistentListOf()

    fun <T> defaultList(): ItemList<T> = persistentListOf()

    fun <T> createItemList(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> createActionList(vararg elements: T): ItemList<T> = persistentListOf(*elements)

    fun <T> createActionList(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()

    fun <T> buildActionList(elements: Iterable<T>): ItemList<T> = elements.toImmutableList()
}
