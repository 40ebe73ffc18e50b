package com.telmebex.vaapp.media

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.annotation.GlideModule
import com.telmebex.vaapp.VirginApp

import java.io.InputStream

import o.ActionBar
import o.onItemClick
import o.removeActivityDelegate

@GlideModule
class VirginGlideModule : removeActivityDelegate() {
    override fun getDefaultImpl(context: Context, glide: Glide, registry: ActionBar.DisplayOptions) {
        // This cast throws unless the application class is VirginApp.
        val app = context.applicationContext as VirginApp
        val okHttpClient = app.getDefaultImpl_4.value.asBinder()

        // Registers the app's own OkHttp client here, so Glide image loads use it rather than a
        // separate client.
        registry.asInterface(onItemClick::class.java, InputStream::class.java, ActionBar.Tab.setDefaultImpl(okHttpClient))
    }
}
