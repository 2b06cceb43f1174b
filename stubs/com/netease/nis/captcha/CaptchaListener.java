// Stand-in for the NetEase captcha 2.x CaptchaListener (not served by any registry).
package com.netease.nis.captcha;

/** Told how a captcha check went. */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(String msg);

    void onCancel();
}
