// Stand-in for androidx.work's cancel-work-by-name runnable (shrunk name f.k0.y.t.b).
package f.k0.y.t;

import f.k0.y.l_2;

public final class b implements Runnable {
    private final l_2 manager;
    private final String name;

    public b(l_2 manager, String name, boolean allowReschedule) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.b(name);
    }
}
