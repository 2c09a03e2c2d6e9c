/*
 * Forwards each before-text-changed event to one shared Listener, prefixed by the sourceId given
 * at construction, so a single listener can tell its sources apart.
 */
package android.databinding.generated.callback;

import android.databinding.adapters.TextViewBindingAdapter;

public final class BeforeTextChanged implements TextViewBindingAdapter.BeforeTextChanged {
    public interface Listener {
        void _internalCallbackBeforeTextChanged(int sourceId , CharSequence view0,
            int view1, int view2, int view3);
    }
    final Listener mListener;
    final int mSourceId;
    public BeforeTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void beforeTextChanged(CharSequence view0, int view1, int view2, int view3) {
        // The text and three ints pass through in their original order; only mSourceId is added in
        // front.
        mListener._internalCallbackBeforeTextChanged(mSourceId , view0, view1, view2, view3);
    }
}
