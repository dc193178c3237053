// Stand-in for the billing library's log records (shrunk name g.b.a.a.a0): a record is a plain text line.
package g.b.a.a;

public final class a0 {
    public static Object a(int reason, int operation, f_2 result) {
        return "op " + operation + " failed, reason " + reason + ": " + result.a_4 + " " + result.b;
    }

    public static Object b(int operation) {
        return "op " + operation + " ok";
    }
}
