/*
 * Ties a click to a fixed position: each click on the view calls the callback's onPositionClick
 * with the position set at construction and the clicked view.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickCallback listener;
    public final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

}
