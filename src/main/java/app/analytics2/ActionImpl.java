/*
 * Action subclass holding process-wide static state: a listener list that starts as null and a
 * concurrent map from long keys to vectors of actions.
 */
package app.analytics2;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionImpl extends Action {
    public static final String ACTION_IMPL_NAME = (AgentConfig.PREFIX + "DTXActionImpl");
    public static CopyOnWriteArrayList<Object> listeners = null;
    public static ConcurrentHashMap<Long, Vector<Action>> actionsByKey = new ConcurrentHashMap<>();

    protected ActionImpl() {
        super(null, 0, null, 0L, null, 0);
    }
}
