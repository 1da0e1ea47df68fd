/*
 * Wraps a touch-exploration listener so it can be registered with the platform
 * AccessibilityManager. Equality and hashing both go only through the wrapped listener, so two
 * wrappers around the same listener compare equal. When the touch-exploration state changes, the
 * wrapper reaches a dropdown delegate held inside the wrapped listener. It then changes how
 * important the delegate's end icon is for accessibility, but only while the delegate's text view
 * exists and takes no typed input.
 */
package androidx.core.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.firebase.messaging.FirebaseMessaging$$ExternalSyntheticLambda1;

import java.util.WeakHashMap;

public final class AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Must be non-null because equals and hashCode call into it. It must also be a
     * FirebaseMessaging$$ExternalSyntheticLambda1 whose f$0 is a DropdownMenuEndIconDelegate, or
     * the casts in onTouchExplorationStateChanged throw ClassCastException.
     */
    public final AccessibilityManagerCompat$TouchExplorationStateChangeListener mListener;

    public AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper(AccessibilityManagerCompat$TouchExplorationStateChangeListener accessibilityManagerCompat$TouchExplorationStateChangeListener) {
        this.mListener = accessibilityManagerCompat$TouchExplorationStateChangeListener;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper)) {
            return false;
        }
        // Equality is decided only by the wrapped listener, which keeps it consistent with
        // hashCode.
        return this.mListener.equals(((AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper) obj).mListener);
    }

    public final int hashCode() {
        return this.mListener.hashCode();
    }

    // For a non-editable dropdown, hide the end icon from accessibility while touch exploration is on.
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) ((FirebaseMessaging$$ExternalSyntheticLambda1) this.mListener).f$0;
        TextView textView = dropdownMenuEndIconDelegate.autoCompleteTextView;
        // An input type of 0 means the view takes no typed input, so an absent or editable view
        // returns early and nothing changes.
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        // With enabled true the value becomes 2; with enabled false it stays 1.
        int importantForAccessibility = 1;
        if (enabled) {
            importantForAccessibility = 2;
        }
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.Api16Impl.setImportantForAccessibility(dropdownMenuEndIconDelegate.endIconView, importantForAccessibility);
    }
}
