/*
 * Binds each plate row and handles its two controls. Pressing down on the drag handle starts a
 * drag through the ItemTouchHelper that the activity assigns. Clicking the status icon flips that
 * plate's state directly on the bean in the shared list, which the activity later saves as it
 * stands.
 */
package cn.dratator.gtb.android.optional.editorplate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterEditorPlateBinding;
import cn.dratator.gtb.android.optional.PlateHttpBean;

public class EditorPlateAdapter extends CommonBindingRecycleAdapter<PlateHttpBean> {

    /**
     * Assigned by the activity after construction. While it is null, touches on the handle start
     * no drag.
     */
    public ItemTouchHelper touchHelper;

    public EditorPlateAdapter(Context context) {
        // 3 is the binding variable id that onBindViewHolder also uses to hand each row its
        // PlateHttpBean.
        super(context, R.layout.adapter_editor_plate, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        AdapterEditorPlateBinding binding = (AdapterEditorPlateBinding) holder.binding;

        binding.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only a press-down starts the drag. Returning true for every event keeps all
                // handle touches from reaching other listeners.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchHelper != null) {
                        touchHelper.startDrag(holder);
                    }
                }
                return true;
            }
        });

        // The tag stores the holder, not the position, so onClick can read the row's current
        // adapter position even after drags have moved it.
        binding.ivChangeStatus.setTag(holder);
        binding.ivChangeStatus.setOnClickListener(this);
        holder.binding.setVariable(3, getDataSource().get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        CommonBindingViewHolder holder = (CommonBindingViewHolder) view.getTag();
        switch (view.getId()) {
            case R.id.ivChangeStatus:
                final PlateHttpBean plateHttpBean = getDataSource().get(holder.getAdapterPosition());
                // State 2 is never changed. Otherwise 0 becomes 1, and any other value becomes 0;
                // for example, 1 becomes 0 and 5 becomes 0.
                if (plateHttpBean.getPlateState() != 2) {
                    if (plateHttpBean.getPlateState() == 0) {
                        plateHttpBean.setPlateState(1);
                    } else {
                        plateHttpBean.setPlateState(0);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);
    }
}
