package testsupport

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM the default uncaught-exception handler that Android's runtime always has. Crashlytics, finding
 * none, ends the whole JVM with System.exit; here the exception is printed instead. Such exceptions come from an
 * earlier test's application, whose background coroutines still run after Robolectric has reset its environment.
 */
class UncaughtExceptions : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught exception on $thread:")
                error.printStackTrace()
            }
        }
    }
}
