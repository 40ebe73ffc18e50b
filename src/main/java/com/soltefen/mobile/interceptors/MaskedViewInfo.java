/*
 * Describes one collected view as a snapshot of its screen rectangle, its text, its visibility
 * flags, an optional mask and the view's identity hash. The create factory reads text and bounds
 * through ViewUtils and builds a MaskedView only when the text is non-empty and shouldMask agrees,
 * so mask stays null for views that are only tracked. Equality uses bounds and text alone, which
 * lets hash sets merge duplicate snapshots of the same area.
 */
package com.soltefen.mobile.interceptors;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture2.SensitiveMember;
import com.soltefen.mobile.masking.MaskedView;
import com.soltefen.mobile.view.ViewUtils;

public class MaskedViewInfo {

    public final Rect bounds;
    public final String text;
    public final MaskedView mask;
    public final VisibilityFlags flags;

    public final int viewHash;

    public MaskedViewInfo(Rect bounds, String text, VisibilityFlags flags, MaskedView mask, int viewHash){
        this.bounds = bounds;
        this.text = text;
        this.flags = flags;
        this.mask = mask;
        this.viewHash = viewHash;
    }

    public static MaskedViewInfo create(View view, VisibilityFlags flags, boolean withGlobal, boolean searchParent){
        String text = ViewUtils.getTextField(view);
        Rect bounds = withGlobal ? ViewUtils.getVisibleBounds(view) : ViewUtils.getGlobalBounds(view, searchParent);
        // The TextView cast is reached only when getTextField returned non-empty text for this
        // view.
        MaskedView masked = !TextUtils.isEmpty(text) && shouldMask(flags, view) ?
                MaskedView.from((TextView) view, text, bounds).withGroup(flags.getGroup()) :
                null;
        return new MaskedViewInfo(bounds, text, flags, masked, view.hashCode());
    }

    public Rect getBounds(){
        return this.bounds;
    }

    public String getText(){
        return this.text;
    }

    public MaskedView getMask(){
        return this.mask;
    }

    public int getViewHash(){
        return this.viewHash;
    }

    @Override
    public boolean equals(Object other){
        if(! (other instanceof MaskedViewInfo)){
            return false;
        }

        MaskedViewInfo info = (MaskedViewInfo) other;

        // Flags, mask and viewHash are ignored, so snapshots of two different views with the same
        // rectangle and text are equal and become one set entry.
        return bounds.equals(info.bounds) && TextUtils.equals(text, info.text);
    }

    @Override
    public int hashCode(){
        // Concatenating the rectangle's string form with the text keeps hashCode consistent with
        // equals; a null text contributes the string "null".
        return (bounds+text).hashCode();
    }

    public VisibilityFlags getFlags(){
        return flags;
    }

    @SensitiveMember
    public static boolean shouldMask(VisibilityFlags visibility, View view) {
        // Null flags always give false; otherwise both the encryption flag and actual on-screen
        // visibility are required.
        return  (visibility != null && visibility.shouldEncrypt()) && ViewUtils.isViewVisible(view);
    }
}
