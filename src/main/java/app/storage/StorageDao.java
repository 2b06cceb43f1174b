/*
 * Provides start and end time getters, and each one always throws NullPointerException.
 */
package app.storage;

import static app.analytics2.AgentConfig.PREFIX;

/**
 * Data Access Object
 */
public class StorageDao {

  private static final String TAG = PREFIX + "DataAccessObject";

  public long getStartTime() {
    throw new NullPointerException();
  }

  public long getEndTime() {
    throw new NullPointerException();
  }
}
