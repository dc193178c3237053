// Stand-in for androidx.lifecycle.MutableLiveData (shrunk name f.r.t_2), the base of the holders in app/billing and app/subscription: hands on to MutableLiveData (d = getValue, i = postValue, j = setValue).
package f.r;

import androidx.lifecycle.MutableLiveData;

public class t_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void i(T value) {
        postValue(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
