/*
 * Runs on the loaded ImageView and posts a runnable to it, so the follow-up runs later on the UI
 * thread.
 */
package com.telmebex.vaapp.home

import android.widget.ImageView
import o.`KeyTrigger$Loader`
import o.setPathMotionArc

internal class OnConnectedBackgroundLambda(val connected: BackgroundObserver) :
  setPathMotionArc(1), `KeyTrigger$Loader`<ImageView, Unit> {
  override fun invoke(it: ImageView) {
    it.post(OnConnectedImageRunnable(this))
  }
}
