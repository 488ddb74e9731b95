// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

public class w {

    public final int a;
    public final String b;

    w(int code, String message) {
        a = code;
        b = message;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b;

        public w a() {
            return new w(a, b);
        }
    }
}
