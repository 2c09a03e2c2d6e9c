/*
 * Binds each ScoreDetailDataBean in the adapter's data source to one adapter_item_score_detail
 * row. The time and detail text are copied as they are, and the integral string is parsed so that
 * its sign picks the prefix and the colour. onBindViewHolder fills the typed binding first and
 * then hands the holder on to the base class.
 */
package cn.dratator.gtb.android.score.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterItemScoreDetailBinding;
import cn.dratator.gtb.android.score.bean.ScoreDetailDataBean;

public class ScoreDetailAdapter extends CommonBindingRecycleAdapter<ScoreDetailDataBean> {
    private FragmentManager manager;
    public ScoreDetailAdapter(Context context, FragmentManager manager) {
        super(context, R.layout.adapter_item_score_detail, 3);
        this.manager = manager;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        ScoreDetailDataBean bean = getDataSource().get(position);
        AdapterItemScoreDetailBinding binding = (AdapterItemScoreDetailBinding) holder.binding;

        // createTime is shown verbatim with no parsing, so whatever format the server sends
        // reaches the screen unchanged.
        binding.textviewTime.setText(bean.createTime);
        binding.textviewPerson.setText(bean.detail);

        try {
            int integral = Integer.valueOf(bean.integral);
            // Only a strictly positive value gets a plus sign and the fa4339 colour; for example
            // "5" shows "+5", while "0" and "-3" are shown unchanged in 01b868.
            if (integral > 0) {
                binding.textviewScore.setText("+" + bean.integral);
                binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_fa4339));
            } else {
                binding.textviewScore.setText(bean.integral);
                binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_01b868));
            }
        } catch (Exception e) {
            // If integral does not parse as an int, the raw text is kept and shown in the
            // 01b868 colour, as for zero and negatives.
            e.printStackTrace();
            binding.textviewScore.setText(bean.integral);
            binding.textviewScore.setTextColor(viewContext.getResources().getColor(R.color.text_color_01b868));
        }

        super.onBindViewHolder(holder, position);
    }
}
