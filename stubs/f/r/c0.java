// Stand-in for androidx.lifecycle.ViewModel (shrunk name f.r.c0): a() is onCleared.
package f.r;

import androidx.lifecycle.ViewModel;

public abstract class c0 extends ViewModel {
    @Override
    protected void onCleared() {
        a();
    }

    public void a() {
    }
}
