/*
 * Builds a fixed table of accessibility actions, each pairing an int id with a platform
 * AccessibilityNodeInfo.AccessibilityAction, an optional CommandFilter and an optional command
 * class. The static block creates one instance per action once, when the class loads, and keeps
 * nine of them in public constants. Every constructor ends in the five-argument one, which either
 * keeps a given platform action or builds a new one from the id and label. Equality and hashing
 * follow only the wrapped action, and getId and toString read it back by casting.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    /**
     * Holds the platform AccessibilityNodeInfo.AccessibilityAction; getId and toString cast it
     * without a check, so any non-null obj passed to the full constructor must be of that type.
     */
    public final Object action;
    /**
     * Stored for callers; nothing in this class reads commandClass or filter, and neither takes
     * part in equals or hashCode.
     */
    public final Class commandClass;
    /**
     * Kept apart from action: toString looks names up by this field while getId reads the wrapped
     * action, so the two agree when the constructor builds the action from this id, and otherwise
     * only if the caller passes a matching one.
     */
    public final int id;
    public final CommandFilter filter;

    static {
        // These ids are single bits, each double the one before, running 1, 2, 4, 8 up to 2097152;
        // ACTION_CLICK is 16, the fifth.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        // Entries given a class use the (int, Class) constructor, so their label is null and the
        // class is kept as commandClass.
        new AccessibilityActionCompat(256, NextAtMovementGranularityCommand.class);
        new AccessibilityActionCompat(512, NextAtMovementGranularityCommand.class);
        new AccessibilityActionCompat(1024, NextHtmlElementCommand.class);
        new AccessibilityActionCompat(2048, NextHtmlElementCommand.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SetSelectionCommand.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, SetTextCommand.class);
        // SDK level is read once and reused for every version check below.
        int i = Build.VERSION.SDK_INT;
        // Platform actions missing on older SDKs fall back to a fresh action built from the id
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String) null, (CommandFilter) null, ScrollToPositionCommand.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String) null, (CommandFilter) null, (Class) null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String) null, (CommandFilter) null, (Class) null);
        // Worked case on SDK 28: the four page actions (need 29) get null and fall back, while
        // ACTION_SET_PROGRESS (24), ACTION_MOVE_WINDOW (26) and both tooltip actions (28) get the
        // platform constants.
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String) null, (CommandFilter) null, (Class) null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(i >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, (String) null, (CommandFilter) null, SetProgressCommand.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (String) null, (CommandFilter) null, MoveWindowCommand.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (String) null, (CommandFilter) null, (Class) null);
        new AccessibilityActionCompat(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (String) null, (CommandFilter) null, (Class) null);
    }

    /**
     * Label-only constructor: no platform action is given, so the full constructor builds one from
     * the id and this label, which may be null.
     */
    public AccessibilityActionCompat(int i, String str) {
        this((Object) null, i, str, (CommandFilter) null, (Class) null);
    }

    /**
     * Reads the id from the wrapped platform action rather than from the id field.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Compares only the wrapped actions through their own equals; id, filter and commandClass are
     * ignored, so two instances wrapping equal actions are equal even with different command
     * classes.
     */
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object obj3 = this.action;
        Object obj4 = ((AccessibilityActionCompat) obj).action;
        if (obj3 == null) {
            if (obj4 != null) {
                return false;
            }
        } else if (!obj3.equals(obj4)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same field equals compares, so equal instances hash alike; 0 is returned only for
     * a null action.
     */
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Returns "AccessibilityActionCompat: " followed by the symbolic name looked up from the id
     * field.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionName = AccessibilityNodeInfoCompat.getActionSymbolicName(this.id);
        // Unknown ids are shown by their label, if any
        if (actionName.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            actionName = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        sb.append(actionName);
        return sb.toString();
    }

    /**
     * Command-class constructor: the label is null and the platform action is built from the id
     * alone.
     */
    public AccessibilityActionCompat(int i, Class cls) {
        this((Object) null, i, (String) null, (CommandFilter) null, cls);
    }

    /**
     * Stores id, filter and class as given; a non-null obj is kept as the action by reference, so
     * platform constants pass through unchanged.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, CommandFilter commandFilter, Class cls) {
        this.id = i;
        this.filter = commandFilter;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.commandClass = cls;
    }
}
