package com.obverio.aio6.v6.ui.activity;

/**
 * The activity component is cast to this type by Hilt_MainActivity.inject(), so it must implement it.
 */
public interface MainActivity_GeneratedInjector {

    void injectMainActivity(MainActivity mainActivity);
}
