/*
 * Appends a message to the caller's builder, which changes it, and logs the full text at debug
 * level.
 */
package unnamed;

public abstract class LogUtil2 {
    public static void appendAndLog(StringBuilder builder, String message) {
        StringBuilder stringBuilder = builder.append(message);
        String resultString = stringBuilder.toString();
        AdUtils.logDebug(resultString);
    }
}
