// Stand-in for the NetEase captcha 2.x Captcha (not served by any registry): the check service is absent, so every check fails.
package com.netease.nis.captcha;

/** Runs a captcha check; with no service to ask, validate reports an error to the listener at once. */
public final class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration != null && configuration.listener != null) {
            configuration.listener.onError("captcha service not available");
        }
    }
}
