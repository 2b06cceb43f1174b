package app.log;

import static app.analytics2.AgentConfig.PREFIX;
import static app.analytics2.AgentConfig.debugMode;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@SuppressLint("SimpleDateFormat")
public class LogUtil {

  public static final String TAG = PREFIX + "Utility";

  /**
   * ID sequencer
   */
  public static AtomicInteger idCounter = new AtomicInteger(1);

  /**
   * Atomic sequencer
   */
  public static AtomicLong sequenceCounter = new AtomicLong(0);

  public static int nextId() {
    // Returns the value before incrementing, so the first id is 1.
    return idCounter.getAndIncrement();
  }

  public static long nextSequence() {
    // Increments first, so the first sequence number is 1, not the initial 0.
    return sequenceCounter.incrementAndGet();
  }

  public static void logDebug(String tag, String text) {
    final String message = threadPrefix() + text;

  }

  public static String truncate(String s, int limit) {
    if (s == null) {
      return null;
    }
    // Cuts to at most limit characters; a negative limit on a non-empty string throws from
    // substring.
    return s.length() > limit ? s.substring(0, limit) : s;
  }

  public static void logInfo(String tag, String text) {
    final String message = threadPrefix() + text;

  }

  @SuppressLint("DefaultLocale")
  public static String threadPrefix() {
    // Yields "#12." for thread id 12.
    return String.format("#%d.", Thread.currentThread().getId());
  }

  /**
   * Encodes text for use in a url.
   *
   * @param text the string to be encoded.
   * @return the encoded string.
   */
  public static String urlEncode(String text) {
    if (text == null) {
      return null;
    }
    try {
      // Form encoding: spaces become "+", not "%20".
      return URLEncoder.encode(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      if (debugMode) {
        logInfo(TAG, e.toString());
      }
      // fall back to *some* basic escaping, but it is suspect
      return text.replaceAll("&", "%26").replaceAll("=", "%3D");
    }
  }

  public static void logLong(String tag, String text) {
    final String message = threadPrefix() + text;
    final int maxLength = 4000; // maximum content length per log call
    // Count of full chunks before the last. Length 8000 gives 1 and a final 4000-character piece;
    // length 8001 gives 2 and a final single character. An empty message gives 0, since -1 / 4000
    // truncates toward zero.
    int attempts = (message.length() - 1) / maxLength;
    // each chunk is cut out but not written anywhere
    for (int i = 0; i < attempts; i++) {
      int start = i * maxLength;
      int end = (i + 1) * maxLength;
      message.substring(start, end);
    }

    // For a non-empty message the remainder holds 1 to 4000 characters.
    int start = attempts * maxLength;
    message.substring(start);
  }

  public static void logException(String tag, String text, Throwable e) {
    final String message = threadPrefix() + text;

  }
}
