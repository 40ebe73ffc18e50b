/*
 * Builds a description of the view or screen an event refers to and stores it on the event.
 * processEvent chooses by trigger: PayLoad passes through untouched, Debug gets a session, agent
 * and device description, and everything else goes through buildEventDescription. That method
 * gives view triggers a full view description from buildViewEvent and takes names for screen
 * triggers from the screen state. Keys, tilt, web and background events get fixed type names. A
 * shared AtomicBoolean is raised on Activity and Fragment triggers and consumed by the next tap,
 * which is then flagged as the first on that screen. A null description makes the event Discard.
 */
package com.soltefen.mobile.interceptors;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.FontGlyphs;
import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.capture2.OrientationUtils;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.MaskedView;
import com.soltefen.mobile.events.triggers.TriggerMethod;
import com.soltefen.mobile.gestures.GestureType2;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.EventDescription;
import com.soltefen.mobile.model.EventDescription.Builder;
import com.soltefen.mobile.model.builder.ViewDescriptionBuilder;
import com.soltefen.mobile.report.ViewDescription;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.views.ClassMap;
import com.soltefen.mobile.views.ViewInfo;
import com.soltefen.mobile.web.WebInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Attaches a description of the event's view or screen to the event.
 */
public class ViewDescriptionInterceptor extends EventInterceptor {

    public static final String LABEL_TYPE = "Label";
    public static final String INPUT_TYPE = "Input";
    public static final String BUTTON_TYPE = "Button";
    public static final String CHECKBOX_TYPE = "CheckBox";
    public static final String RADIO_BUTTON_TYPE = "RadioButton";
    public static final String DATE_SELECTOR_TYPE = "DateSelector";
    public static final String ACTIVITY_TYPE = "Activity";
    public static final String ALERT_DIALOG_TYPE = "AlertDialog";
    public static final String WEB_VIEW_TYPE = "WebView";
    public static final String IMAGE_VIEW_TYPE = "ImageView";
    public static final String MASK_VALUE = "*****";

    public static final Logger LOGGER = LogFactory.getLogger(ViewDescriptionInterceptor.class);
    /**
     * Widget classes mapped to reported type names; classes without an entry fall back to their
     * simple name in getTypeName.
     */
    public static final ClassMap<String> CLASS_TO_TYPE_NAME = new ClassMap<>();
    /**
     * List order is the priority findDisplayAttribute follows for classes without their own list.
     */
    public static final List<ViewAttribute> DEFAULT_ATTRIBUTES;
    /**
     * Per-class priority lists. EditText lists Hint but not Text, so typed input never becomes its
     * name. WebInfo uses only Tag and ContentDescription.
     */
    public static final ClassMap<List<ViewAttribute>> ATTRIBUTES_BY_CLASS;
    public static final String SIMPLE_NAME = ViewDescriptionInterceptor.class.getSimpleName();

    static {
        CLASS_TO_TYPE_NAME.put(TextView.class, LABEL_TYPE);
        CLASS_TO_TYPE_NAME.put(EditText.class, INPUT_TYPE);
        CLASS_TO_TYPE_NAME.put(Button.class, BUTTON_TYPE);
        CLASS_TO_TYPE_NAME.put(CompoundButton.class, CHECKBOX_TYPE);
        CLASS_TO_TYPE_NAME.put(RadioButton.class, RADIO_BUTTON_TYPE);
        CLASS_TO_TYPE_NAME.put(DatePicker.class, DATE_SELECTOR_TYPE);
        CLASS_TO_TYPE_NAME.put(Activity.class, ACTIVITY_TYPE);
        CLASS_TO_TYPE_NAME.put(Dialog.class, ALERT_DIALOG_TYPE);
        CLASS_TO_TYPE_NAME.put(WebView.class, WEB_VIEW_TYPE);
        CLASS_TO_TYPE_NAME.put(ImageView.class, IMAGE_VIEW_TYPE);

        DEFAULT_ATTRIBUTES = new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text,
                ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class));

        ATTRIBUTES_BY_CLASS = new ClassMap<>();
        ATTRIBUTES_BY_CLASS.put(TextView.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text,
                ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        ATTRIBUTES_BY_CLASS.put(CompoundButton.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Id,
                ViewAttribute.Text, ViewAttribute.Class)));
        ATTRIBUTES_BY_CLASS.put(EditText.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Hint,
                ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        ATTRIBUTES_BY_CLASS.put(WebInfo.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag,
                ViewAttribute.ContentDescription)));
        ATTRIBUTES_BY_CLASS.put(Dialog.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag,
                ViewAttribute.ContentDescription, ViewAttribute.Text)));
    }

    public enum ViewAttribute {
        ContentDescription, Text, Hint, Id, Class, Rect, Tag;

        /**
         * Builds a new array on each call, so callers may modify it.
         */
        public static ViewAttribute[] getAllAttributes() {
            return new ViewAttribute[]{ContentDescription, Text, Hint, Id, Class, Rect, Tag};
        }
    }

    /**
     * Set on Activity and Fragment triggers and cleared by getAndSet in buildViewEvent. Only one
     * tap per screen change therefore sees true.
     */
    public final AtomicBoolean screenChangePending;
    /**
     * Used only to test whether a single character has a glyph.
     */
    public final Paint textPaint;

    public ViewDescriptionInterceptor(AtomicBoolean screenChangePending) {
        this.screenChangePending = screenChangePending;
        textPaint = new Paint();
    }

    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    /**
     * Masked views yield null. RadioButton is tested before CompoundButton because it is a
     * subclass; radios report their text, and other compound buttons report "ON" or "OFF".
     */
    public static String getCheckedValue(ViewInfo viewInfo) {
        if (viewInfo.isMasked()) {
            return null;
        }
        final Class<?> viewClass = viewInfo.getViewClass();
        if (RadioButton.class.isAssignableFrom(viewClass)) {
            return viewInfo.getText();
        }
        if (CompoundButton.class.isAssignableFrom(viewClass)) {
            return viewInfo.isChecked() ? "ON" : "OFF";
        }
        return viewInfo.getText();
    }

    public final String getDisplayName(ViewInfo viewInfo) {
        // An empty or null label falls back to the view's simple class name.
        if (TextUtils.isEmpty(viewInfo.getLabel())) {
            return viewInfo.getViewClass().getSimpleName();
        } else {
            return viewInfo.getLabel();
        }
    }

    /**
     * Returns null without ViewInfo. The position comes from the event, or from the view's
     * top-left corner when the event has none.
     */
    public final EventDescription buildViewEvent(InteractionEvent source) {
        final ViewInfo viewInfo = source.getViewInfo();
        if (null == viewInfo) {
            return null;
        }
        final Point topLeft = ViewUtils.getTopLeftViewCoordinate(viewInfo.getView());
        final Builder builder = EventDescription.builder();
        builder.setPosition(null != source.getPosition() ? source.getPosition() : topLeft);
        final String typed;
        final String displayedValue;
        // Masked views report "*****" as both the typed and the displayed value.
        if (viewInfo.isMasked()) {
            typed = MASK_VALUE;
            displayedValue = MASK_VALUE;
        } else {
            // resolveValue replaces a lone glyph-less character with the content description.
            typed = resolveValue(viewInfo, getCheckedValue(viewInfo));
            displayedValue = resolveValue(viewInfo, viewInfo.getDisplayValue());
        }
        final int index = viewInfo.getIndex();
        // A negative index is left unset on the builder.
        if (0 <= index) {
            builder.setIndex(index);
        }

        // Only tap gestures consume the pending flag; other gestures leave it set for a later tap.
        final boolean first = GestureType2.isTapGesture(source.getEventType()) ?
                screenChangePending.getAndSet(false) : false;

        final Class<?> viewClass = viewInfo.getViewClass();
        builder.setType(source.getEventType())
                .setFirst(first)
                .setText(displayedValue)
                .setValue(typed)
                .setTypeName(getTypeName(viewClass))
                .setDisplayName(getDisplayName(viewInfo))
                .setName(findDisplayAttribute(viewInfo))
                .setEventName(source.getEventName())
                .setActivityName(source.getScreenState().activityName);
        final String resourceId = viewInfo.getResourceId();
        // A missing resource id is reported as "0". drainPendingItems removes the reported masked
        // views from the event's collection.
        return builder.setViewId(null == resourceId ? "0" : resourceId)
                .setSource(source)
                .setEvent(source)
                .setAnnotation(viewInfo.getAnnotation())
                .setStyleName(viewInfo.getStyleName())
                .setMaskedViews(drainPendingItems(source.getMaskedViews()))
                .setContentDescription(viewInfo.isMasked() ? null : viewInfo.getContentDescription())
                .setTag(viewInfo.getTag())
                .build();
    }

    @Override
    public String toString() {
        return SIMPLE_NAME;
    }

    @Override
    public ProcessingResult processEvent(TriggerMethod trigger, InteractionEvent event, EventContext ctx) {
        // Payload events need no description and are never discarded here.
        if (TriggerMethod.PayLoad == trigger) {
            // nothing to do ...
            return ProcessingResult.Processed;
        }
        // Set before the description is built, so the next tap after this screen change is marked
        // first.
        if (TriggerMethod.Activity == trigger ||
                TriggerMethod.Fragment == trigger) {
            screenChangePending.set(true);
        }
        ViewDescription viewDescription =
                trigger == TriggerMethod.Debug ?
                        buildDebugDescription(event) :
                        buildEventDescription(trigger, event);
        // For example, a Touch event without ViewInfo ends here and is discarded.
        if (viewDescription == null) {
            LOGGER.log('w', "Could not build a ViewDescription for " + event.getViewInfo());
            return ProcessingResult.Discard;
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.log('i', "event %s", viewDescription);
        }
        event.setViewDescription(viewDescription);
        return ProcessingResult.Processed;
    }

    public EventDescription buildEventDescription(TriggerMethod trigger, InteractionEvent event) {
        final String role = event.getRole();
        // The builder starts with the event type and name; cases returning it directly keep only
        // those plus what they add.
        final Builder builder = EventDescription.of(event.getEventType(), event.getEventName());
        switch (trigger) {
            case Touch:
            case View:
            case Dialog:
                if (null == event.getViewInfo()) {
                    LOGGER.log('w', "View Info is null, there won't be a EventDescription associated with last User event");
                    return null;
                }
                return buildViewEvent(event);
            case PageUnload:
            case Activity:
            case Fragment:
            case StartScreenName:
                Class<?> viewClass;
                String typeName;
                String name;
                // For screen triggers, the name is the event name, or the class's simple name when
                // that is empty.
                viewClass = event.getViewClass();
                name = event.getEventName();
                if (null != viewClass) {
                    typeName = getTypeName(viewClass);
                    builder.setTypeName(typeName);
                    if (TextUtils.isEmpty(name)) {
                        name = viewClass.getSimpleName();
                    }
                }
                // Activity triggers prefer the activity name from the screen state when it is
                // non-empty.
                if (trigger == TriggerMethod.Activity &&
                        !TextUtils.isEmpty(event.getScreenState().activityName)) {
                    name = event.getScreenState().activityName;
                }
                // Example: fragmentNames ["Home"] gives "Home"; an empty first entry falls back to
                // resolveScreenName.
                if (trigger == TriggerMethod.Fragment) {
                    typeName = "Fragment";
                    builder.setTypeName(typeName).setFragment(true);
                    if (TextUtils.isEmpty((String) CollectionUtils.getFirst(event.getScreenState().fragmentNames))) {
                        name = event.getScreenState().resolveScreenName();
                    } else {
                        name = (String) CollectionUtils.getFirst(event.getScreenState().fragmentNames);
                    }
                }
                if (!TextUtils.isEmpty(role)) {
                    builder.setRole(role);
                }
                // The chosen name serves as both the name and the event name.
                return builder.setName(name).setActivityName(event.getScreenState().activityName)
                        .setEventName(name).setMaskedViews(drainPendingItems(event.getMaskedViews())).build();
            case Key:
                builder.setName(event.getEventType().label);
                builder.setMaskedViews(drainPendingItems(event.getMaskedViews()));
                builder.setTypeName("Hardware Key");
                return builder.build();
            case Tilt:
                // The name is the orientation name derived from the event's orientation code.
                builder.setName(OrientationUtils.toOrientationName(event.getOrientation()));
                builder.setTypeName("Device");
                return builder.build();
            case Web:
                // Name, class, value, text, hint and activity all come from the event's WebInfo.
                final WebInfo webInfo = event.getWebInfo();
                return builder.setName(webInfo.getName()).setTypeName(webInfo.getClassName())
                        .setValue(webInfo.getValue()).setText(webInfo.getText())
                        .setHint(webInfo.getHint()).setActivityName(webInfo.getActivityName())
                        .build();
            case AppBackground:
                builder.setName("AppBackground");
                builder.setTypeName(event.getEventType().label);
                return builder.build();
            // These keep only the preset type and event name. Debug normally takes
            // buildDebugDescription in processEvent instead.
            case Debug:
            case Crash:
            default:
                return builder.build();
        }
    }

    public final ViewDescription buildDebugDescription(InteractionEvent source) {
        final ViewDescriptionBuilder builder = new ViewDescriptionBuilder();
        // Only the event id and timestamp go into the attributes, alongside the session, agent and
        // device ids.
        JsonUtils.putSafe(builder.attributes, "id", source.getId());
        JsonUtils.putSafe(builder.attributes, "timestamp", source.getTimestamp());
        return builder.setSessionId(source.getSessionId())
                .setAgentId(source.getAgentId())
                .setDeviceId(source.getDeviceId())
                .build();
    }

    public final String getTypeName(Class<?> viewClass) {
        // An empty or missing mapping falls back to the class's simple name.
        final String name = CLASS_TO_TYPE_NAME.get(viewClass);
        return TextUtils.isEmpty(name) ? viewClass.getSimpleName() : name;
    }

    /**
     * Returns the first non-empty attribute in priority order, or null. Example: a CompoundButton
     * with an empty tag and id "btn_save" yields "btn_save" before its text is tried.
     */
    public final String findDisplayAttribute(ViewInfo source) {
        for (ViewAttribute attr : getAttributesFor(source.getViewClass())) {
            final String value = getAttribute(source, attr);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public final String getAttribute(ViewInfo source, ViewAttribute attr) {
        switch (attr) {
            case ContentDescription:
                // Masked views return null here, so findDisplayAttribute moves on to the next
                // attribute.
                return source.isMasked() ? null : source.getContentDescription();
            case Id:
                return source.getResourceId();
            case Text:
                return source.isMasked() ? null : source.getText();
            case Hint:
                return source.getHint();
            case Class:
                return source.getViewClass().getSimpleName();
            case Rect:
                ViewUtils.rectToString(source.getView());
                return source.getTag();
            case Tag:
                return source.getTag();
        }
        return null;
    }

    public final List<ViewAttribute> getAttributesFor(Class<?> viewClass) {
        // Classes without an entry use DEFAULT_ATTRIBUTES.
        final List<ViewAttribute> attributes = ATTRIBUTES_BY_CLASS.get(viewClass);
        return null == attributes ? DEFAULT_ATTRIBUTES : attributes;
    }

    public final boolean isSingleCharacterValue(String value) {
        // Example: " x " trims to "x" and counts only if the font has no glyph for it.
        return !TextUtils.isEmpty(value) && value.trim().length() == 1 && !FontGlyphs.hasGlyph(textPaint, value.trim());
    }

    public final String resolveValue(ViewInfo viewInfo, String value) {
        // Values that are empty, longer than one character or renderable are returned as given.
        if (!isSingleCharacterValue(value)) {
            return value;
        }
        final String description = viewInfo.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        return value;
    }

    /**
     * Removes each non-hidden entry from the passed collection, so it is reported once, and
     * returns its text. Hidden entries stay. A null or empty input gives null, while an all-hidden
     * input gives an empty list.
     */
    public final Collection<String> drainPendingItems(Collection<MaskedView> pendingMasked) {
        if (CollectionUtils.isEmpty(pendingMasked)) {
            return null;
        }
        final ArrayList<String> items = new ArrayList<>(pendingMasked.size());
        final Iterator<MaskedView> it = pendingMasked.iterator();
        while (it.hasNext()) {
            final MaskedView event = it.next();
            if (!event.isHidden()) {
                items.add(event.getText());
                it.remove();
            }
        }
        return items;
    }
}
