// Stand-in for com.ms.banner's Banner (not served by any registry): pages from a view holder, with indicator dots.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of pages made by a {@link BannerViewHolder}, with a row of indicator images at the bottom.
 * Indicator gravity: 5 left, 6 centre, 7 right. While auto play is on it turns every 3 s;
 * looping lets it turn from the last page back to the first.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 3000;
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private int selectedRes;
    private int unselectedRes;
    private boolean autoPlay = true;
    private boolean loop = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= pages.size()) {
                if (!loop) return;
                next = 0;
            }
            pager.setCurrentItem(next, true);
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        indicators.setGravity(Gravity.CENTER);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public Banner setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicators.setGravity(gravity == 5 ? Gravity.START | Gravity.CENTER_VERTICAL
                : gravity == 7 ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages.clear();
        if (pages != null) this.pages.addAll(pages);
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /** How a page moves while turning (null for the pager's plain slide). */
    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    /** Shows the pages from the first, with one indicator each when there are several. */
    public Banner start() {
        pager.setAdapter(new Pages());
        pager.setCurrentItem(0, false);
        indicators.removeAllViews();
        if (pages.size() > 1) {
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pages.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                indicators.addView(dot, params);
            }
            markIndicator(0);
        }
        handler.removeCallbacks(turn);
        if (autoPlay && pages.size() > 1) handler.postDelayed(turn, DELAY_TIME);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == position ? selectedRes : unselectedRes;
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    private class Pages extends PagerAdapter {
        private final List<Object> shown = new ArrayList<>(pages);

        @Override
        public int getCount() {
            return holder == null ? 0 : shown.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = holder.createView(getContext());
            holder.onBind(getContext(), position, shown.get(position));
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
