/*
 * Defines the row models for a list, each a nested subclass of the abstract ListItem that carries
 * a string id plus the text, drawables, tints and click handlers one kind of row shows. Most
 * subclasses override equals, hashCode and toString by hand, so equality can leave some fields
 * out. Which handlers count varies by type: BannerItem and ButtonItem compare their listeners,
 * while every body-declared callback and the onClick of the message items are left out.
 * HeaderItem, ParentSizeMessageItem and TextMessageItem have protected no-arg constructors and
 * lateinit fields that must be filled before they are compared, hashed or printed.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.utils.Logger2

/**
 * Holds only the id; subclasses decide how distinct it is. BannerItem always passes "Banner", and
 * the three protected-constructor types pass an empty string and keep their own id in a private
 * _id, so the base id does not tell those instances apart.
 */
abstract class ListItem(val id: String) {
    class BannerItem(
        val title: CharSequence,
        val text: CharSequence,
        val termsText: CharSequence,
        private val imageUrl: String,
        val bannerOnClickListener: View.OnClickListener?,
        val termsOnClickListener: View.OnClickListener?
    ) : ListItem("Banner") {
        /**
         * Prints imageUrl even though it is private, so logs show the whole banner state.
         */
        override fun toString() =
            "BannerItem(title=$title, text=$text, termsText=$termsText, imageUrl=$imageUrl, " +
                "bannerOnClickListener=$bannerOnClickListener, termsOnClickListener=$termsOnClickListener)"

        /**
         * Compares the six constructor values only; dismissed and active are left out, so two
         * banners that differ only in dismissal are equal. Listeners are compared with their own
         * equals, which for most listener objects means identity, so rebuilding a banner with new
         * listener instances makes it unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerItem) return false
            if (title != other.title) return false
            if (text != other.text) return false
            if (termsText != other.termsText) return false
            if (imageUrl != other.imageUrl) return false
            if (bannerOnClickListener != other.bannerOnClickListener) return false
            if (termsOnClickListener != other.termsOnClickListener) return false
            return true
        }

        /**
         * Not part of equals, hashCode or toString, but it does gate isVisible.
         */
        private var dismissed: Boolean = false
        private val active: Boolean = true

        /**
         * Computed and logged on every read. A banner is visible when at least one of the four
         * strings has a non-whitespace character and it is not dismissed. For example, title ""
         * with text " ", termsText "" and imageUrl "x" gives true, while all four blank or
         * whitespace gives false.
         */
        val isVisible: Boolean
            get() = (!title.isBlank() || !text.isBlank() || !termsText.isBlank() || !imageUrl.isBlank()).and(dismissed.not())
                .also { Logger2.logDebug("ListItem", "===== banner isVisible = $this $it") }

        /**
         * Combines the same six fields as equals with the usual 31 multiplier, and a null listener
         * counts as 0. Int overflow wraps silently, which is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + termsText.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + (bannerOnClickListener?.hashCode() ?: 0)
            result = 31 * result + (termsOnClickListener?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Although declared as a data class, it overrides equals, hashCode and toString by hand over
     * the seven constructor values, so the generated versions are not used.
     */
    data class SpannableDoubleItem(
        private val _id: String,
        val title: Spannable,
        val subtitle: String,
        val icon: Drawable?,
        val tint: Int?,
        val action: String?,
        val isCopyable: Boolean
    ) : ListItem(_id) {
        /**
         * Declared in the body, so it is outside equals, hashCode and toString. Two items with
         * different callbacks still compare equal.
         */
        var callback: (() -> Unit)? = null

        override fun toString() =
            "SpannableDouble(_id=$_id, title=$title, subtitle=$subtitle, icon=$icon, " +
                "tint=$tint, action=$action, copyable=$isCopyable)"

        /**
         * Title equality relies on the Spannable implementation's own equals, which may also take
         * its spans into account.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpannableDoubleItem) return false
            if (_id != other._id) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (icon != other.icon) return false
            if (tint != other.tint) return false
            if (action != other.action) return false
            if (isCopyable != other.isCopyable) return false
            return true
        }

        override fun hashCode(): Int {
            var result = _id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (tint?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + isCopyable.hashCode()
            return result
        }

    }

    /**
     * Relies on the generated data-class equals and hashCode, which cover all seven constructor
     * parameters, including the private action.
     */
    data class DoubleItem(
        private val _id: String,
        val title: String = "",
        val subtitle: String = "",
        val icon: Drawable? = null,
        val tint: Int? = null,
        private val action: String? = null,
        val isCopyable: Boolean = false,
    ) : ListItem(_id) {
        /**
         * Readable from outside but only assignable inside this class. Being a body property, it
         * is not part of equality or copy().
         */
        var callback: (() -> Unit)? = null
            private set

        override fun toString() =
            "Double(_id=$_id, title=$title, subtitle=$subtitle, icon=$icon, " +
                "tint=$tint, action=$action, copyable=$isCopyable)"
    }

    data class SingleItem(
        private val _id: String,
        val title: String = "",
        val description: String = "",
        val icon: Drawable? = null,
        val tint: Int? = null,
        private val action: String? = null,
        val isCopyable: Boolean = false,
        val isNewFeatureAvailable: Boolean = false
    ) : ListItem(_id) {
        /**
         * Unlike DoubleItem's callback, this one is publicly settable. It still stays out of
         * equality.
         */
        var callback: (() -> Unit)? = null

        /**
         * Returns the constructor's _id, which is the same string the base id holds.
         */
        val id3: String
            get() = _id

        override fun toString() =
            "Single(_id=$_id, title=$title, description=$description, icon=$icon, tint=$tint, " +
                "action=$action, copyable=$isCopyable, isNewFeatureAvailable=$isNewFeatureAvailable)"
    }

    /**
     * Has no equals override, so two instances with the same id are still unequal, because
     * Any.equals compares identity.
     */
    class IdOnlyItem(_id: String) : ListItem(_id)

    class ButtonItem(
        private val _id: String,
        val title: String,
        val isEnabled: Boolean,
        @ColorRes
        private val enabledStateColor: Int,
        val onClick: View.OnClickListener?
    ) : ListItem(_id) {

        /**
         * Rebuilt on each read. The outer first value is false, and the inner pair holds
         * enabledStateColor followed by false. isEnabled is not read here.
         */
        val enabledState: Pair<Boolean, Pair<Int?, Boolean?>>
            get() = false to (enabledStateColor to false)

        override fun toString() = "Button(_id=$_id, title=$title, enabled=$isEnabled, enabledStateColor=$enabledStateColor, onClick=$onClick)"

        /**
         * All five constructor values take part, including the onClick listener, which is compared
         * with its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonItem) return false
            if (_id != other._id) return false
            if (title != other.title) return false
            if (isEnabled != other.isEnabled) return false
            if (enabledStateColor != other.enabledStateColor) return false
            if (onClick != other.onClick) return false
            return true
        }

        override fun hashCode(): Int {
            var result = _id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + isEnabled.hashCode()
            result = 31 * result + enabledStateColor.hashCode()
            result = 31 * result + (onClick?.hashCode() ?: 0)
            return result
        }
    }

    data class SubheaderItem(
        private val _id: String,
        val title: String,
        val isIndented: Boolean
    ) : ListItem(_id) {
        /**
         * The title is resolved once, at construction, through getStringFormatted(titleRes), so a
         * later change of configuration does not update an existing item.
         */
        @Suppress("UNUSED")
        constructor(
            resources: Resources,
            id: String,
            @StringRes titleRes: Int,
            isIndented: Boolean = false
        ) : this(
            id,
            resources.getStringFormatted(titleRes),
            isIndented
        )

        override fun toString() = "Subheader(_id=$_id, title=$title, indented=$isIndented)"
    }

    /**
     * The base id is always the empty string; the comparable id lives in _id.
     */
    class HeaderItem protected constructor() : ListItem("") {
        private lateinit var _id: String
        lateinit var title: String
            private set

        /**
         * Reads the lateinit _id and title, so calling this, hashCode or toString before both are
         * assigned throws UninitializedPropertyAccessException.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false

            if (_id != other._id) return false
            if (title != other.title) return false

            return true
        }

        /**
         * For example, _id "a" (hash 97) and title "b" (hash 98) give 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = _id.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(_id=$_id, title=$title)"
        }
    }

    class ExpandableItem(
        _id: String,
        val title: String = "",
        val icon: Drawable?,
        @ColorInt val iconColor: Int?,
        val iconContentDescription: String? = null,
        var isExpanded: Boolean = false,
        private val action: String? = null,
    ) : ListItem(_id) {
        /**
         * Keeps a private copy of the constructor id, because the parameter is not a property.
         * Equality and printing use this copy rather than the base id.
         */
        private val id4 = _id
        var callback: (() -> Unit)? = null

        /**
         * isExpanded is a public var and takes part here and in hashCode. Toggling it changes the
         * hash, so an item that is mutated while stored in a hashed set or map can no longer be
         * found there. The callback is left out.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandableItem) return false

            if (id4 != other.id4) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (iconColor != other.iconColor) return false
            if (iconContentDescription != other.iconContentDescription) return false
            if (isExpanded != other.isExpanded) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id4.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (iconColor?.hashCode() ?: 0)
            result = 31 * result + (iconContentDescription?.hashCode() ?: 0)
            result = 31 * result + isExpanded.hashCode()
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Expandable(_id=$id4, title=$title, icon=$icon, iconColor=$iconColor," +
                " iconContentDescription=$iconContentDescription, isExpanded=$isExpanded, action=$action)"
        }
    }

    /**
     * All String fields are lateinit. _id, title, caption and buttonText must be set before
     * equals, hashCode or toString runs. The nullable and primitive fields have defaults: no
     * progress, no icon, tint or background, and a colour of 0.
     */
    class ParentSizeMessageItem protected constructor() : ListItem("") {
        private lateinit var _id: String
        lateinit var title: String
            private set
        lateinit var caption: String
            private set
        var isShowProgress: Boolean = false
            private set
        var icon: Drawable? = null
            private set
        var tint: Int? = null
            private set
        lateinit var buttonText: String
            private set
        var buttonTextColour: Int = 0
            private set
        var background: Drawable? = null
            private set
        private var action: String? = null
        var onClick: View.OnClickListener? = null
            private set

        /**
         * Compares ten fields but not onClick, so items that differ only in their click listener
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParentSizeMessageItem) return false

            if (_id != other._id) return false
            if (title != other.title) return false
            if (caption != other.caption) return false
            if (isShowProgress != other.isShowProgress) return false
            if (icon != other.icon) return false
            if (tint != other.tint) return false
            if (buttonText != other.buttonText) return false
            if (buttonTextColour != other.buttonTextColour) return false
            if (background != other.background) return false
            if (action != other.action) return false

            return true
        }

        /**
         * Mirrors equals field for field and skips onClick, which keeps equal items hashing the
         * same.
         */
        override fun hashCode(): Int {
            var result = _id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + caption.hashCode()
            result = 31 * result + isShowProgress.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (tint?.hashCode() ?: 0)
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + buttonTextColour.hashCode()
            result = 31 * result + (background?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ParentSizeMessage(_id=$_id, title=$title, caption=$caption, showProgress=$isShowProgress," +
                " icon=$icon, tint=$tint, buttonText=$buttonText, buttonTextColour=$buttonTextColour," +
                " background=$background, action=$action)"
        }
    }

    class TextMessageItem protected constructor() : ListItem("") {
        private lateinit var _id: String
        lateinit var title: String
            private set
        lateinit var text: String
            private set
        var onClick: View.OnClickListener? = null
            private set

        /**
         * Only _id, title and text are compared. onClick is left out here, in hashCode and in
         * toString.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextMessageItem) return false

            if (_id != other._id) return false
            if (title != other.title) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = _id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextMessage(_id=$_id, title=$title, text=$text)"
        }
    }
}
