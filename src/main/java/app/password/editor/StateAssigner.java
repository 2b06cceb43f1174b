package app.password.editor;

import app.evtetor.dialog.EvteTorHost;

/**
 * Holds only the field assignment helper used for MainTabFragment2.
 */
public final class StateAssigner {

    /**
     * Overwrites any earlier host; a null host leaves evteTor null.
     */
    public static void assignState(MainTabFragment2 fragment, EvteTorHost host) {
        fragment.evteTor = host;
    }
}
