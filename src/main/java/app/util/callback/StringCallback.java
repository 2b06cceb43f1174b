package app.util.callback;

/** Receives one text result, such as the package name of an installed app. */
public interface StringCallback {
    void onStringResult(String result);
}
