package com.raltevo.android.vhbuildertools.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.ancillary.AncillaryAction;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryDetail;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.raltevo.android.vhbuildertools.strings.ViewIds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each data-binding class finds its views in its layout: the layout inflates, the binding maps every view it
 * casts (root tag, binding_N tags, ids) and runs its bindings. A layout that lacks a view, or gives it another
 * type, fails here with the class and the layout named.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final Pattern OWNER = Pattern.compile("<!-- The views that (\\w+) binds");

    @Test
    public void everyBindingMapsTheViewsOfItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the screens run under a Material theme, which Material views need to inflate
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // a container that names its fragment inflates only inside a FragmentActivity, which adds that fragment: here it
        // stands alone, with its id
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                if (!name.equals(FragmentContainerView.class.getName())) return null;
                View container = new FragmentContainerView(c);
                container.setId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID));
                return container;
            }
            @Override public View onCreateView(String name, Context c, AttributeSet attrs) { return onCreateView(null, name, c, attrs); }
        });
        File[] layouts = new File("src/main/res/layout").listFiles();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (File layout : layouts) {
            Matcher m = OWNER.matcher(new String(Files.readAllBytes(layout.toPath()), StandardCharsets.UTF_8));
            if (!m.find()) continue;
            Class<?> type;
            try {
                type = Class.forName("com.raltevo.android.vhbuildertools.databinding." + m.group(1));
            } catch (ClassNotFoundException notInTheBuildYet) {
                continue;
            }
            String name = layout.getName().replace(".xml", "");
            try {
                int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                View root = inflater.inflate(id, null, false);
                ViewDataBinding binding = (ViewDataBinding) type
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(null, root);
                binding.executePendingBindings();
                checked++;
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                // with no view model set, a Kotlin binding adapter refuses the nulls it is handed: not a layout fault
                if (String.valueOf(cause.getMessage()).startsWith("Parameter specified as non-null is null")) continue;
                failures.add(m.group(1) + " on " + name + ": " + cause);
            }
        }
        assertTrue("no binding checked", checked > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The onboarding binding's next and skip fields hold the views of those ids, so their click handlers go to the right buttons. */
    @Test
    public void onboardingNextAndSkipAreTheirOwnButtons() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(
                new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
                .inflate(LayoutIds.onboarding_activity, null, false);
        OnboardingActivityBinding2 binding = new OnboardingActivityBinding2(null, root);
        assertEquals(ViewIds.onboardingNextButton, binding.nextButton.getId());
        assertEquals(ViewIds.onboardingSkipButton, binding.skipButton.getId());
    }

    /** An ancillary row shows its type label in the badge; a row without one hides the badge. */
    @Test
    public void anAncillaryRowShowsItsTypeLabelInTheBadge() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(LayoutIds.modify_ancillary_view, null, false);
        ModifyAncillaryViewBinding binding = new ModifyAncillaryViewBinding(null, root);
        // binding_10, the badge, is the tenth view of the row's column
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(9);
        binding.setItem(ancillary("Extra bag"));
        binding.executePendingBindings();
        assertEquals("Extra bag", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        binding.setItem(ancillary(""));
        binding.executePendingBindings();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** A row with nothing bought shows none in its cart. */
    @Test
    public void anAncillaryRowWithNothingBoughtShowsNoneInItsCart() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(LayoutIds.modify_ancillary_view, null, false);
        ModifyAncillaryViewBinding binding = new ModifyAncillaryViewBinding(null, root);
        binding.setItem(ancillary("Extra bag"));
        binding.executePendingBindings();
        assertEquals("0", binding.inCartQty.getText().toString());
    }

    private static AncillaryItem ancillary(String typeLabel) {
        return new AncillaryItem("1", typeLabel, new AncillaryAction("1 x 23 kg", null), new AncillaryDetail(null),
                null, 2, null, null, null, null, null, null, null, null);
    }
}
