// Stand-in for io.sentry.android.core.ViewHierarchyEventProcessor (sentry-android-core, an AAR), with its
// view walkers viewToNode(View) (one node) and addChildren(View, node, exporters) (the children).
package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;
import io.sentry.protocol.ViewHierarchyNode;
import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyEventProcessor {
    private ViewHierarchyEventProcessor() {
    }

    /** The node for one view: type, id, size, position, visibility and alpha. */
    public static ViewHierarchyNode viewToNode(View view) {
        ViewHierarchyNode node = new ViewHierarchyNode();
        node.setType(view.getClass().getName());
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                node.setIdentifier(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                // An id without a resource name stays unset.
            }
        }
        node.setX((double) view.getX());
        node.setY((double) view.getY());
        node.setWidth((double) view.getWidth());
        node.setHeight((double) view.getHeight());
        node.setAlpha((double) view.getAlpha());
        int visibility = view.getVisibility();
        node.setVisibility(visibility == View.VISIBLE ? "visible" : visibility == View.INVISIBLE ? "invisible" : "gone");
        return node;
    }

    /** Adds the children of view under node, depth first; exporters is the list of custom exporters. */
    public static void addChildren(View view, ViewHierarchyNode node, List<?> exporters) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        List<ViewHierarchyNode> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child != null) {
                ViewHierarchyNode childNode = viewToNode(child);
                children.add(childNode);
                addChildren(child, childNode, exporters);
            }
        }
        node.setChildren(children);
    }
}
