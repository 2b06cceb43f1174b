// Stand-in for the chess game view SDK's PageType (not served by any registry).
package bbin.mobile.chessgameview;

/** Whether the game page could be reached. */
public enum PageType {
    Online,
    Offline
}
