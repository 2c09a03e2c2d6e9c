/*
 * Shows the user's plates in a list that can be reordered by dragging, and saves the new order.
 * The presenter loads the plates and hands them to setPlateList, which fills the adapter. Dragging
 * a row's handle swaps entries in the adapter's own list. Tapping the right header button turns
 * that same list, in its current order and with each plate's current state, into JSON and passes
 * it to the presenter. When the presenter reports success, the activity posts a common event keyed
 * by OptionalFragment's simple name and closes.
 */
package cn.dratator.gtb.android.optional.editorplate;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityEditorPlateBinding;
import cn.dratator.gtb.android.optional.OptionalFragment;
import cn.dratator.gtb.android.optional.PlateHttpBean;
import cn.dratator.gtb.android.utils.EventUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * 版块编辑界面
 */
public class EditorPlateActivity extends MVPBaseActivity<EditorPlatePresenter> implements EditorPlateContract.View {

    /**
     * Owns the list that drag moves change in place and that the save button sends, so both always
     * act on the same data.
     */
    private EditorPlateAdapter adapter;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        ActivityEditorPlateBinding activityEditorPlateBinding = (ActivityEditorPlateBinding) binding;
        activityEditorPlateBinding.head.menuHead.setText("所有板块");
        activityEditorPlateBinding.head.menuBack.setOnClickListener(this);

        activityEditorPlateBinding.head.menuRight.setText("保存");
        activityEditorPlateBinding.head.menuRight.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));
        activityEditorPlateBinding.head.menuRight.setVisibility(View.VISIBLE);
        activityEditorPlateBinding.head.menuRight.setOnClickListener(this);

        activityEditorPlateBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditorPlateAdapter(this);

        // The callback returns only drag flags, limited to up and down, so rows cannot be swiped
        // or moved sideways.
        ItemTouchHelper touchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        int dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlag);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                        //得到当拖拽的viewHolder的Position
                        int fromPosition = source.getAdapterPosition();
                        //拿到当前拖拽到的item的Position
                        int toPosition = target.getAdapterPosition();
                        //交换数据
                        Collections.swap(adapter.getDataSource(), fromPosition, toPosition);
                        // Each onMove call swaps the two entries in the data list before the
                        // adapter is told. This keeps the saved order the same as what is on
                        // screen. For example, dragging row 0 onto row 1 swaps list items 0 and 1,
                        // then animates the move from 0 to 1.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        // Returning true tells the helper the move was applied, so it keeps
                        // following the drag from the new position.
                        return true;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        // Long-press drag is turned off. A drag starts only when the adapter calls
                        // startDrag from the drag handle's touch listener.
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder source, int direction) {

                    }
                }
        );

        touchHelper.attachToRecyclerView(activityEditorPlateBinding.rv);
        // The adapter needs this reference to start drags. Until it is set, touching a handle does
        // nothing, because the adapter checks for null.
        adapter.touchHelper = touchHelper;
        activityEditorPlateBinding.rv.setAdapter(adapter);

        //请求板块列表
        mPresenter.getPlateList();
    }

    @Override
    public void setPlateList(List<PlateHttpBean> plateList) {
        // Replaces the whole list and redraws every row, so a reload throws away any order that
        // was not saved.
        adapter.setDataSource(plateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void orderUpdateSuccess() {
        //板块修改成功
        //通知更新
        EventUtils.commonEvent(OptionalFragment.class.getSimpleName(), false);
        // Closes the screen only after the event is posted, so listeners hear about the change
        // even though this screen is gone.
        finish();
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right:
                //保存板块显示隐藏
                List<PlateHttpBean> data = adapter.getDataSource();
                // The whole list is sent, not just the changes, so the server gets every plate's
                // position and state in one call.
                mPresenter.orderUpdate(JSONObject.toJSONString(data));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_plate;
    }

}
