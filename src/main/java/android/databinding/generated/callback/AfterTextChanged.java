/*
 * Forwards each after-text-changed event to one shared Listener, tagged with the sourceId given at
 * construction, so a single listener can serve several bound views.
 */
package android.databinding.generated.callback;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , Editable view0);
    }
    final Listener mListener;
    /**
     * Fixed for the object's lifetime; it is the only thing that tells the listener which view
     * fired.
     */
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(Editable view0) {
        mListener._internalCallbackAfterTextChanged(mSourceId , view0);
    }
}
