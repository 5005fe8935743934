package app.teltetec;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command's entry point: runs AppLauncher outside the test suite.
 */
public class Main {
    public static void main(String[] args) {
        // Sets false only when the command line has not set this property, so a -D value given at
        // start still wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("ran=" + result.getRunCount() + " failed=" + result.getFailureCount());
        // Robolectric's main thread keeps the JVM alive: end it here, failing when the run did.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
