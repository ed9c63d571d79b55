package app.util.log;

import com.huawei.secure.android.common.encrypt.utils.b_2;

/**
 * Adds an exception's message to a caller's text and logs the result.
 */
public final class ExceptionLogger {
    public static void logException(Exception e, StringBuilder builder, String subject) {
        // Changes the caller's builder, which keeps the appended text. A null message is appended
        // as "null".
        builder.append(e.getMessage());
        // The subject and the full builder text go to b_2.b.
        b_2.b(subject, builder.toString());
    }
}
