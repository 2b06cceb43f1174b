package app.util.callback;

import android.net.Uri;

/** Reports a download's progress, the file it produced, or the reason it failed. */
public interface ResultCallback {
    void onRangeChanged(int min, int max, int progress);

    void onUriPicked(Uri uri);

    void onIndexChanged(int index);
}
