/*
 * A JUnit rule that makes LiveData and RxJava work finish synchronously on the test thread. It
 * also collects errors that no subscriber handles. Before each test it replaces the arch task
 * executor and swaps Rx's main-thread and io schedulers for trampoline. After each test it removes
 * or resets all of these. The fake helper builds interface stubs from method-name/answer pairs
 * through a java.lang.reflect.Proxy.
 */
package bbin.mobile.viewmodel

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import java.lang.reflect.Proxy

/** Runs LiveData and Rx work at once on the test thread; errors nobody handles land in [errors]. */
class ViewModelRule : ExternalResource() {
    /**
     * These are unhandled Rx errors with their wrappers removed, in the order they were reported.
     */
    val errors = mutableListOf<Throwable>()

    override fun before() {
        // Running each runnable immediately and claiming to be on the main thread lets LiveData's
        // setValue work on the test thread, and makes postValue take effect before the call
        // returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Rx consults the init handler when the Android main scheduler is first created and the
        // other handler on each use, so both are set.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A CompositeException is reduced to its first exception. UndeliverableException and
        // OnErrorNotImplementedException are reduced to their cause, so tests see the underlying
        // error.
        RxJavaPlugins.setErrorHandler {
            errors += when (it) {
                is CompositeException -> it.exceptions.first()
                is UndeliverableException, is OnErrorNotImplementedException -> it.cause!!
                else -> it
            }
        }
    }

    /**
     * This undoes every hook from before(), so no Rx or LiveData state leaks into the next test.
     */
    override fun after() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }
}

/** An implementation of interface T answering each named method with the given value (or its result, for a function). */
inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
    // Answers are keyed by method name alone, so overloads share an answer and a repeated name
    // keeps the last value.
    val map = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        if (!map.containsKey(m.name)) throw UnsupportedOperationException(m.name)
        // A no-argument function is called again on every invocation. A one-argument function
        // receives the call's first argument, or null when there are none. Any other value is
        // returned as it is.
        when (val a = map[m.name]) {
            is Function0<*> -> a()
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (a as (Any?) -> Any?)(args?.firstOrNull())
            else -> a
        }
    } as T
}
