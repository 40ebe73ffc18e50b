/*
 * A slider with a title and a value label, where each position indexes into a label array.
 * setLabels must run before any progress change, since it sets mLabels, the slider max and a
 * ProgressListener. After that, each progress change updates the label text, posts a repositioning
 * of the label and passes the index on to the callback. updateThumbPosition keeps the label near
 * the thumb by setting its padding, computed from the slider width.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.databinding.BaseLabelValueBinding

class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = BaseLabelValueBinding.inflate(LayoutInflater.from(context), this, true)
    private val labelOffset = context.resources.getDimensionPixelOffset(R.dimen.discrete_seek_bar_label_offset)
    private lateinit var mLabels: Array<String>
    private var progressListener: ProgressListener? = null

    /**
     * Setting this changes the slider progress; the SeekBar reports real changes to the listener,
     * so the label and callback update too.
     */
    var value: Int
        get() = binding.discreteSeekBarSlider.progress
        set(newValue) {
            binding.discreteSeekBarSlider.progress = newValue
        }

    /**
     * Clears the callback held by the current progress listener.
     */
    fun clearProgressListener() {
        progressListener?.clearCallback()
    }

    fun updateLabel(progress: Int) {
        // Throws if setLabels has not run yet (mLabels is lateinit) or if progress lies outside
        // 0..labels.size-1.
        binding.setSliderValue(mLabels[progress])
        val max = mLabels.size - 1
        // This is posted so the slider width is read after layout, not before it is measured.
        post {
            updateThumbPosition(progress, this@DiscreteSeekBar, max)
        }
    }

    fun setLabels(labels: Array<String>, @StringRes labelRes: Int, onChangeCallback: (String) -> Unit) {
        mLabels = labels
        // The old listener's callback is nulled so any leftover reference to it can no longer
        // forward changes. Max becomes the last index, e.g. 5 labels give 0..4.
        progressListener?.clearCallback()
        progressListener = ProgressListener(onChangeCallback)
        binding.discreteSeekBarSlider.max = labels.size - 1
        binding.discreteSeekBarSlider.setOnSeekBarChangeListener(progressListener)
        binding.setSliderLabel(context.getString(labelRes))
    }

    private inner class ProgressListener(onChangeCallback: (String) -> Unit) : SeekBar.OnSeekBarChangeListener {
        private var callback: ((String) -> Unit)? = onChangeCallback

        fun clearCallback() {
            callback = null
        }

        override fun onProgressChanged(
            seekBar: SeekBar?, progress: Int,
            fromUser: Boolean
        ) {
            updateLabel(progress)
            // The callback gets the index as text, e.g. "2", not the label.
            callback?.invoke(progress.toString())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // No-op
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // No-op
        }
    }

    companion object {
        private fun updateThumbPosition(progress: Int, bar: DiscreteSeekBar, max: Int) {
            // The ends are checked first, so with a single label (max 0) progress 0 takes this
            // branch and never divides by max. With max 4 and width 400: progress 1 (≤1.0) pads
            // 100, 2 pads 200 minus labelOffset, 3 (≥3.0) pads 300 minus twice labelOffset, and 4
            // right-pads labelOffset with END gravity.
            if (progress == 0) {
                bar.binding.discreteSeekBarValue.setPadding(bar.labelOffset, 0, 0, 0)
                bar.binding.discreteSeekBarValue.gravity = Gravity.START
            } else if (progress == max) {
                bar.binding.discreteSeekBarValue.setPadding(0, 0, bar.labelOffset, 0)
                bar.binding.discreteSeekBarValue.gravity = Gravity.END
            } else {
                if (progress.toFloat() <= max.toFloat() * .25f) {
                    bar.binding.discreteSeekBarValue.setPadding(
                        (progress.toFloat() * bar.binding.discreteSeekBarSlider.width / max).toInt(),
                        0, 0, 0
                    )
                    bar.binding.discreteSeekBarValue.gravity = Gravity.START
                } else if (progress.toFloat() >= max.toFloat() * .75f) {
                    bar.binding.discreteSeekBarValue.setPadding(
                        (progress.toFloat() * bar.binding.discreteSeekBarSlider.width / max - bar.labelOffset * 2).toInt(),
                        0, 0, 0
                    )
                    bar.binding.discreteSeekBarValue.gravity = Gravity.START
                } else { // average between the two above
                    bar.binding.discreteSeekBarValue.setPadding(
                        (progress.toFloat() * bar.binding.discreteSeekBarSlider.width / max - bar.labelOffset).toInt(),
                        0, 0, 0
                    )
                    bar.binding.discreteSeekBarValue.gravity = Gravity.START
                }
            }
        }
    }
}
