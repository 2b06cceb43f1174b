package com.game6.in.r1;

/** The build's settings for this site's lobby (flavor v6), as the Android build would write them. */
public final class BuildConfig {
  public static final String FLAVOR = "v6";
  public static final String LOBBY = "v6";
}
