/*
 * Routes Glide's URL image fetches through the OkHttpClient held in the Hilt singleton graph.
 * Glide calls registerComponents while initializing; the client is fetched through an entry point,
 * then swapped in as the GlideUrl-to-InputStream loader.
 */
package com.telmebex.vaapp.common.media

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.io.InputStream

import okhttp3.OkHttpClient

@GlideModule
class VirginGlideModule : AppGlideModule() {
    /**
     * Glide creates this module itself, so Hilt cannot inject it; this entry point exposes the
     * singleton client for manual lookup.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideEntryPoint {
        fun okHttpClient(): OkHttpClient
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Reads from the application-level Hilt component, so that component must exist before
        // Glide's first use.
        val okHttpClient = EntryPointAccessors.fromApplication(context, GlideEntryPoint::class.java).okHttpClient()

        // Registers the app's own OkHttp client here, so Glide image loads use it rather than a
        // separate client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
