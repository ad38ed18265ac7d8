/*
 * Checks an Outcome and writes an error log entry, tagged with className and with the throwable
 * attached, only when it holds a Failure; other outcomes stay silent.
 */
package geocoding;

import android.util.Log;

import core.Outcome;

public final class InstanceErrors {
    /**
     * Logs, under the class name, a failure to create the Dart side's proxy of instance.
     */
    public static void report(String className, Object instance, Outcome outcome) {
        Throwable failure = outcome.failure();
        if (failure != null) {
            Log.e(className, "Failed to create new Dart proxy instance of " + className + ": " + instance, failure);
        }
    }
}
