package app.logging

import n0.a.a.b
import t.f.c.k.c

/**
 * The priority and tag are ignored, so every log call is forwarded. The throwable is forwarded
 * only when one is given.
 */
class CrashReportingTree : b() {
    override fun a(priority: Int, tag: String?, message: String, t: Throwable?) {
        c.a().a(message)
        if (t != null) {
            c.a().a(t)
        }
    }

}
