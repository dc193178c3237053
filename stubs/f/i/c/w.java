// Stand-in for androidx.core.app.RemoteInput (shrunk name f.i.c.w): the code only needs it as an array element type.
package f.i.c;

public final class w {
}
