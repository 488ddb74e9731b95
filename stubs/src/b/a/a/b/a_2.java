// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.b;

import android.os.Bundle;
import android.util.Log;

import b.a.a.a.u;

public final class a_2 {

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    // Buy intent extras; the two client flags change nothing without a store.
    public static Bundle a(u params, boolean m, boolean o, String version) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        if (params.b != null) {
            extras.putString("oldSku", params.b);
        }
        if (params.c != null) {
            extras.putString("accountId", params.c);
        }
        if (params.d) {
            extras.putBoolean("vr", true);
        }
        if (params.e != 0) {
            extras.putInt("prorationMode", params.e);
        }
        if (params.f != null) {
            extras.putString("developerId", params.f);
        }
        return extras;
    }

    // Response code of a store reply; 6 (ERROR) when it has none
    public static int b(Bundle reply, String tag) {
        if (reply == null || !reply.containsKey("RESPONSE_CODE")) {
            c(tag, "No response code in the reply.");
            return 6;
        }
        return reply.getInt("RESPONSE_CODE");
    }

    public static String a(Bundle reply, String tag) {
        return reply == null ? "" : reply.getString("DEBUG_MESSAGE", "");
    }
}
