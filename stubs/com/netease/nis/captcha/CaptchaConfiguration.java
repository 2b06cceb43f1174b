// Stand-in for the NetEase captcha 2.x CaptchaConfiguration (not served by any registry).
package com.netease.nis.captcha;

import android.content.Context;

/** What a captcha check needs: its id and the listener to tell. */
public final class CaptchaConfiguration {
    public enum ModeType { MODE_INTELLIGENT_NO_SENSE }

    public enum LangType { LANG_ZH_CN }

    final String captchaId;
    final CaptchaListener listener;

    private CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static final class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        /**
         * Mode, timeout, language and position are all dropped here, whereas the NetEase builder
         * applies each of them to the check it configures.
         */
        public Builder mode(ModeType mode) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeoutMillis) {
            return this;
        }

        public Builder languageType(LangType langType) {
            return this;
        }

        public Builder position(int left, int top, int width, int height) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}
