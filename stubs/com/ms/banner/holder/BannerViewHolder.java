// Stand-in for com.ms.banner's BannerViewHolder (not served by any registry).
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and fills it with that page's data. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
