// Stand-in for the Aliyun security SDK's YunCeng (not served by any registry): no security service, nothing reported.
package com.aliyun.security.yunceng.android.sdk;

public final class YunCeng {
    private YunCeng() {
    }

    /** Would fill the buffers with the local network's IP info; with no service it leaves them empty and answers -1. */
    public static int getLocalIpInfo(StringBuffer buffer, StringBuffer ipInfo) {
        return -1;
    }
}
