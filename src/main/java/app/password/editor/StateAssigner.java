package app.password.editor;

import app.evtetor.dialog.EvteTorHost;

/**
 * Holds only the field assignment helper used for MainTabBaseFragment.
 */
public final class StateAssigner {

    /**
     * Overwrites any earlier host; a null host leaves evteTor null.
     */
    public static void assignState(MainTabBaseFragment fragment, EvteTorHost host) {
        fragment.evteTor = host;
    }
}
