// Stand-in for the Android data-binding runtime (there is no binding compiler in this build).
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.threedistri.R;

/**
 * Base class of the binding classes in com.elvatra.threedistri.databinding. A subclass finds its
 * views with mapBindings, links itself to the root with setRootTag and keeps its own dirty flags;
 * this class only runs executeBindings when those flags say a pass is due.
 */
public abstract class ViewDataBinding {

    private final View mRoot;
    /**
     * True while executePendingBindings is running, so a rebind requested from inside
     * executeBindings is picked up by the running loop instead of nesting a second pass.
     */
    private boolean mIsExecutingPendingBindings;

    /**
     * No binding adapter needs a component instance and no layout has observable fields, so
     * bindingComponent and localFieldCount (0 in every binding) are not kept.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Type of the sIncludes field of every binding. No layout binds an include, so that field is
     * always null and mapBindings ignores it.
     */
    protected static class IncludedLayouts {
    }

    /**
     * Walks the view tree from root and returns the views by slot: root tagged
     * "layout/name_0" goes to slot 0 (the number after the last '_'), a view tagged "binding_N" to
     * slot N, and a view whose id is a key of viewsWithIds to the slot stored for it. When two
     * views claim one slot, the first in document order keeps it. Slots nobody claims stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith("layout/")) {
                index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            } else if (tagString.startsWith("binding_")) {
                index = Integer.parseInt(tagString.substring("binding_".length()));
            }
        }
        // A tag-bound view is not looked up by id; View.NO_ID (-1) is never a key.
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * Links view to this binding under the R.id.dataBinding tag key, so DataBindingUtil.bind on
     * the same root returns this binding. The plain tag stays free: bindings clear it.
     */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * The binding linked to view by setRootTag, or null.
     */
    static ViewDataBinding getBinding(View view) {
        return (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the pending bindings at once on the calling thread instead of on the next frame, so
     * views are current as soon as a setter or invalidateAll returns (deterministic under tests).
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    /**
     * Runs executeBindings until no dirty flags are left. A setter called during a pass only sets
     * its flag, and the loop runs one more pass for it.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Called by variable setters with the variable's BR id. Nothing ever registers a property
     * callback on a binding, so there is nobody to notify.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
