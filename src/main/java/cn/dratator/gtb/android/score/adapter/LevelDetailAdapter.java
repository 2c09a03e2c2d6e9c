package cn.dratator.gtb.android.score.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterItemLevelDetailBinding;
import cn.dratator.gtb.android.score.bean.LevelDetailDataBean;
import cn.dratator.gtb.android.utils.TimeUtil;

/**
 * List adapter for level detail rows; the manager passed in is stored but never read here.
 */
public class LevelDetailAdapter extends CommonBindingRecycleAdapter<LevelDetailDataBean> {
    private FragmentManager manager;
    public LevelDetailAdapter(Context context, FragmentManager manager) {
        super(context, R.layout.adapter_item_level_detail, 3);
        this.manager = manager;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        LevelDetailDataBean bean = getDataSource().get(position);
        AdapterItemLevelDetailBinding binding = (AdapterItemLevelDetailBinding) holder.binding;

        try {
            // createdAt is parsed as a long before formatting; a null or non-numeric value throws,
            // is caught, and clears the time view for this row.
            binding.textviewTime.setText(TimeUtil.getNYSF(Long.parseLong(bean.createdAt)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textviewTime.setText("");
        }


        // Positive profit gets a leading "+" and the fa4339 colour; zero and negatives show the
        // raw text in the 01b868 colour. For example, "5" shows "+5" and "-3" shows "-3".
        try {
            int profit = Integer.valueOf(bean.profit);
            if (profit > 0) {
                binding.textviewScore.setText("+" + bean.profit);
                binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_fa4339));
            } else {
                binding.textviewScore.setText(bean.profit);
                binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_01b868));
            }
        } catch (Exception e) {
            // If profit is not an integer (for example "1.5" or null), the raw text is shown in
            // the 01b868 colour, as for zero and negatives.
            e.printStackTrace();
            binding.textviewScore.setText(bean.profit);
            binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_01b868));
        }

        super.onBindViewHolder(holder, position);

    }
}
