// Stand-in (session-recording SDK core, not served): walks a view tree depth first, parents before their
// children, until a visitor says stop.
package com.soltefen.mobile.traversal;

import android.view.View;
import android.view.ViewGroup;

public class ViewTreeWalker<T extends View> {

    public enum VisitResult {
        Continue, Stop
    }

    public abstract static class ViewVisitor {
        public abstract VisitResult visit(View view, int level);
    }

    public void walk(T root, ViewVisitor visitor) {
        visit(root, visitor, 0);
    }

    private static boolean visit(View view, ViewVisitor visitor, int level) {
        if (visitor.visit(view, level) == VisitResult.Stop) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!visit(group.getChildAt(i), visitor, level + 1)) {
                    return false;
                }
            }
        }
        return true;
    }
}
