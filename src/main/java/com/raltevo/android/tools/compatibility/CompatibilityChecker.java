/*
 * Decides which SemanticsReader implementation reads Compose semantics. getExtractor asks
 * selectExtractorMode for a mode, and createExtractor turns that mode into a reader. The mode
 * depends on a caller flag and on a reflection-based compatibility check. That check's result is
 * kept in cachedCompatibility, so the lookups run once unless setCachedCompatibility is given
 * null. TREE is only returned when the check passes; otherwise the merged reader is used.
 */
package com.raltevo.android.tools.compatibility;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.raltevo.android.tools.merged.MergedSemanticsReader;
import com.raltevo.android.tools.probe.ReflectionProbe;
import com.raltevo.android.tools.semantics.SemanticsReader;
import com.raltevo.android.tools.tree.TreeSemanticsReader;

import java.lang.reflect.Field;
import java.util.Collection;

public class CompatibilityChecker {

    /**
     * Mode values understood by createExtractor; only TREE selects the tree reader.
     */
    private static final int DEFAULT = 0;
    private static final int TREE = 1;

    /**
     * Null means compatibility has not been determined yet; isCompatible fills it on first use and
     * later calls reuse the stored value.
     */
    public Boolean cachedCompatibility = null;

    public static final Logger LOGGER = LogFactory.getLogger(CompatibilityChecker.class);

    /**
     * Any value other than TREE, including unknown ones such as 7, falls through to the merged
     * reader.
     */
    public final SemanticsReader createExtractor(int x) {
        switch (x) {
            case TREE:
                return new TreeSemanticsReader();
            case DEFAULT:
            default:
                return new MergedSemanticsReader();
        }
    }

    /**
     * The compatibility gate runs first, so state=true on an incompatible runtime still returns 0
     * (DEFAULT).
     */
    public final int selectExtractorMode(boolean state) {
        if (!isCompatible()) {
            LOGGER.log('i', "Current plugin version is incompatible, reverting to default Extractor");
            return DEFAULT;
        }
        if (state) {
            return TREE;
        } else {
            return DEFAULT;
        }
    }

    public SemanticsReader getExtractor(boolean state) {
        return createExtractor(selectExtractorMode(state));
    }

    /**
     * Computes and caches the check on first use; the error line is logged on that first call
     * because the cache starts unset.
     */
    public boolean isCompatible() {
        if (cachedCompatibility == null) {
            LOGGER.log('e', "something went wrong, isCompatible is NULL. fetching compatibility using alternative");
            cachedCompatibility = checkCompatibility();
        }
        return cachedCompatibility;
    }

    /**
     * Runs a chain of reflection lookups and returns false at the first step that fails, logging
     * which step it was. It needs three classes from ReflectionProbe, at least one method on the
     * second that takes the third as a parameter (as matched by ReflectionUtils), a fourth class,
     * and a field declared on LayoutNode whose type equals the first class.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public final boolean checkCompatibility() {
        final Class<?> nodeObject = ReflectionProbe.findClassFourParams();

        if (nodeObject == null) {
            LOGGER.log('e', "Failed Fetching Node Object!");
            return false;
        } else {
            final Class<?> semanticsNodeObject = ReflectionProbe.findClassFiveParams();
            if (semanticsNodeObject == null) {
                LOGGER.log('e', "Failed Fetching S-Node Object!");
                return false;
            } else {
                final Class<?> semanticsPropertyReceiverObject = ReflectionProbe.findClassSevenParams();
                if (semanticsPropertyReceiverObject == null) {
                    LOGGER.log('e', "Failed Fetching S-Property-Receiver Object!");
                    return false;
                } else {
                    Collection<?> semanticsNodeFunctions = ReflectionUtils.getInstance().getMethodsByParamsFromObject(semanticsNodeObject, semanticsPropertyReceiverObject);
                    if (semanticsNodeFunctions == null || semanticsNodeFunctions.isEmpty()) {
                        LOGGER.log('e', "No S-Node required functionality found");
                        return false;
                    } else {
                        final Class<?> delegatedObject = ReflectionProbe.findClassSixParams();

                        if (delegatedObject == null) {
                            LOGGER.log('e', "Failed Fetching Delegating Object!");
                            return false;
                        } else {
                            final Field[] nodesField = LayoutNode.class.getDeclaredFields();

                            for (Field field : nodesField) {
                                // Exact type equality is used, so a field typed with a supertype
                                // or subtype of nodeObject does not count; the first match ends
                                // the scan with true.
                                if (field.getType().equals(nodeObject)) {
                                    return true;
                                }
                            }

                            LOGGER.log('e', "Failed detecting nodes Field in LayoutNode class!");
                            return false;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument forces an immediate recheck instead of clearing the cache, so
     * cachedCompatibility is non-null after this call.
     */
    public void setCachedCompatibility(Boolean cachedCompatibility) {
        if (cachedCompatibility != null) {
            this.cachedCompatibility = cachedCompatibility;
        } else {
            this.cachedCompatibility = checkCompatibility();
        }
    }
}
