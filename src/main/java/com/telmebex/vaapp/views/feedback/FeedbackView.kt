/*
 * Card view that inflates its feedback layout into itself when it is constructed. It keeps the
 * generated binding so that its child views can be reached.
 */
package com.telmebex.vaapp.views.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.basemodel.BaseModel
import com.raltevo.android.vhbuildertools.databinding.FeedbackCardBinding
import com.google.android.material.card.MaterialCardView

class FeedbackView(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val binding: FeedbackCardBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true adds the inflated layout as the card's child, so
        // no separate addView is needed.
        binding = FeedbackCardBinding.inflate(inflater, this, true)
    }

    fun setModel(model: BaseModel) {
        // No text from the model is bound; this call always fails.
        throw NullPointerException()
    }

}
