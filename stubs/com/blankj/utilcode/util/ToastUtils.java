// Stand-in for utilcode's com.blankj.utilcode.util.ToastUtils (utilcode up to 1.29 is not served).
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/** Short toasts in the colours and place last set; a new toast replaces the one showing. */
public final class ToastUtils {
    private static final int UNSET = -1;
    private static int bgColor = UNSET;
    private static int msgColor = UNSET;
    private static int gravity = UNSET;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastUtils() {
    }

    public static void setBgColor(int color) {
        bgColor = color;
    }

    public static void setMsgColor(int color) {
        msgColor = color;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text == null ? "null" : text);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getText(resId));
    }

    public static void cancel() {
        Utils.runOnUiThread(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void show(final CharSequence text) {
        Utils.runOnUiThread(() -> {
            if (current != null) current.cancel();
            Context context = Utils.getApp();
            Toast toast;
            if (bgColor != UNSET || msgColor != UNSET) {
                toast = new Toast(context);
                toast.setView(messageView(context, text));
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            if (gravity != UNSET) toast.setGravity(gravity, xOffset, yOffset);
            current = toast;
            toast.show();
        });
    }

    private static TextView messageView(Context context, CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        if (msgColor != UNSET) view.setTextColor(msgColor);
        if (bgColor != UNSET) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(bgColor);
            background.setCornerRadius(8 * density);
            view.setBackground(background);
        }
        return view;
    }
}
