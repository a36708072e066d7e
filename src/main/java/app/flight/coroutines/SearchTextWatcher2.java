/*
 * TextWatcher that filters the fragment's cached airline list on every text change and reports the
 * matches to a callback; the before and after hooks do nothing.
 */
package app.flight.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import app.db.cache.AirlineItem;
import ui.ResultsCallback;
import com.gardarel.flightdetector.ui.SearchFragment;

import java.util.ArrayList;

public final class SearchTextWatcher2 implements TextWatcher {
    public final ResultsCallback callback;
    public final SearchFragment fragment;

    public SearchTextWatcher2(final SearchFragment fragment, final ResultsCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public final void afterTextChanged(final Editable editable) {
    }

    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    public final void onTextChanged(final CharSequence charSequence, final int n, final int before, final int count) {
        final Iterable iterable = (ArrayList) fragment.lazyCallback.getValue();
        final ArrayList list = new ArrayList();
        for (final Object next : iterable) {
            // Case-insensitive substring match on name, so "air" keeps "Example Air". Empty text
            // keeps every item, and a null text becomes "null".
            if (kotlin.text.StringsKt.contains(((AirlineItem) next).name, String.valueOf(charSequence), true)) {
                list.add(next);
            }
        }
        this.callback.onResults(list);
    }
}
