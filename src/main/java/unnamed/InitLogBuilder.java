/*
 * Asks the CoroutineInitManager to changeInitList, then returns a new StringBuilder that starts
 * with the given description.
 */
package unnamed;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

public abstract class InitLogBuilder {
    public static StringBuilder createLogBuilder(CoroutineInitManager dispatcher, String sdkDescription) {
        dispatcher.changeInitList();
        StringBuilder logBuilder = new StringBuilder(sdkDescription);

        return logBuilder;
    }
}
