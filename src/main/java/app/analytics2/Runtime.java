/*
 * Keeps one process-wide Runtime holding the agent's state, which starts STOPPED, and one static
 * Config holding flags, preferences and a replaceable server configuration. Both are created when
 * the class loads and are reached through the static getters.
 */
package app.analytics2;

import telemetry.agent.config.Flags;
import telemetry.agent.config.Preferences;
import telemetry.agent.config.ServerConfiguration;
import telemetry.agent.config.SessionSplitConfiguration;

/**
 * The agent's running state and its configuration.
 */
public class Runtime {

  private static final Runtime INSTANCE = new Runtime();
  private static final Config CONFIG = new Config();

  public State state = State.STOPPED;
  public int lastIndex = -1;

  public static String getName() {
    return AgentConfig.PREFIX + "Agent";
  }

  public static Runtime getInstance() {
    return INSTANCE;
  }

  public static Config getConfig() {
    return CONFIG;
  }

  public State getState() {
    return state;
  }

  public enum State {
    STOPPED,
    RUNNING;

    /**
     * The index is the declaration order, so STOPPED gives 0 and RUNNING gives 1; reordering the
     * constants changes it.
     */
    public int getIndex() {
      return ordinal();
    }
  }

  public static class Config {
    public int defaultSegment = 0;
    public final Flags flags = new Flags();
    public final Preferences preferences = new Preferences();
    public ServerConfiguration serverConfiguration = new ServerConfiguration.Builder().build();

    public Flags getFlags() {
      return flags;
    }

    public ServerConfiguration getServerConfiguration() {
      return serverConfiguration;
    }

    /**
     * Reads through whatever serverConfiguration is current, so assigning a new one changes this
     * result too.
     */
    public SessionSplitConfiguration getSessionSplitConfiguration() {
      return serverConfiguration.getSessionSplitConfiguration();
    }
  }
}
