/*
 * Stand-in for the Android Support Library's ContextCompat: hands on to the Context's own call.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // Unlike the library, no fallback below API 23.
        return context.checkSelfPermission(permission);
    }
}
