/*
 * Stores the given PushInner5s into the HomeFragment's pushInner field.
 */
package app.home.ui;

import bbin.mobile.ui.view.pushInner.PushInner5s;

public final class PushInnerBinder {

    public static void bindPushInner(HomeFragment fragment, PushInner5s inner) {
        fragment.pushInner = inner;
    }
}
