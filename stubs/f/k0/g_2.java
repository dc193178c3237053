// Stand-in for androidx.work.ExistingWorkPolicy (shrunk name f.k0.g_2).
package f.k0;

public enum g_2 {
    REPLACE
}
