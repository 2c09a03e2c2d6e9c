/*
 * Binds rows by a layout id and a binding variable id. Each row inflates layoutId, gets its item
 * set as variable brId, and stores its position in its tag. Clicks on every row go to this
 * adapter, which lets one through per 500 ms and hands the tagged position to the item listener.
 * mode adds extra visibility rules for two specific layouts.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homebanner.XCRoundRectImageView;

public class CommonBindingRecycleAdapter<T> extends BaseRecycleViewAdapter<T, CommonBindingViewHolder> implements View.OnClickListener {
    protected Context viewContext;
    private OnItemClickListener onItemClickListener;
    private int layoutId;
    private int brId;
    private long lastClickTime = 0;
    /**
     * 0 adds no rules. 1 and 2 need layouts containing the view ids read in onBindViewHolder.
     */
    private int mode = 0;
    public CommonBindingRecycleAdapter(Context context, int layoutId, int brId) {
        super(context);
        this.viewContext = context;
        this.layoutId = layoutId;
        this.brId = brId;
    }

    public CommonBindingRecycleAdapter(Context context, int layoutId, int brId, int mode) {
        super(context);
        this.viewContext = context;
        this.layoutId = layoutId;
        this.brId = brId;
        this.mode = mode;
    }

    @NonNull
    @Override
    public CommonBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewContext).inflate(layoutId, parent, false);
        return new CommonBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {

        holder.binding.setVariable(brId, getDataSource().get(position));
        holder.binding.executePendingBindings();//绑定完立即刷新
        // onClick reads this tag back as the item position, so it must be set on every bind.
        holder.itemView.setTag(position);

        if (mode == 1) {
            XCRoundRectImageView img = (XCRoundRectImageView) holder.itemView.findViewById(R.id.img);
            // Shows img on rows 0, 3, 6 and so on, and hides it on the rest.
            if (position % 3 == 0) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }
        //首页 最新的引进 特殊处理
        if (mode == 2) {
            ImageView img = (ImageView) holder.itemView.findViewById(R.id.home_import_new_topview_iv);
            LinearLayout con = (LinearLayout) holder.itemView.findViewById(R.id.home_import_new_content);
            // The first row shows only the top image, and the others only the content block. Both
            // branches set both views because rows are recycled.
            if (position == 0) {
                img.setVisibility(View.VISIBLE);
                con.setVisibility(View.GONE);
            } else {
                con.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // One lastClickTime is shared by all rows, so any click within 500 ms of the last accepted
        // one is dropped. For example, clicks at 1000 and 1400 ms fire once.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            int position = (int) v.getTag();
            dispatchItemClick(v, position);
        }
    }

    protected void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos);
    }
}
