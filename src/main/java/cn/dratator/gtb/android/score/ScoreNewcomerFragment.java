/*
 * Shows two lists of score tasks, normal and newcomer, fetched from TradeApi each time the
 * fragment resumes, and lets the user open the screen each task points to. The response is split
 * by taskType into two source lists per group: one with every task, and one with only the tasks
 * whose successState is "1". Each RecyclerView adapter holds a shown list that is refilled in
 * place from one source or the other. A binding flag chooses the source, and tapping tvNormal or
 * tvNew toggles that flag. Each row takes its icon, score text and colour, done label or action
 * button, and background from the task's fields, and its button's target from the task id.
 */
package cn.dratator.gtb.android.score;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentScoreNewcomerBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.mine.changename.ChangeNameActivity;
import cn.dratator.gtb.android.mine.personaldata.PersonalDataActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.score.bean.ScoreNewComerBean;
import cn.dratator.gtb.android.score.bean.ScoreNewComerDataBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * handleClick and the fetch callback both use binding and the two adapters directly, so they rely
 * on initBinding having set them first.
 */
public class ScoreNewcomerFragment extends MVPBaseFragment {
    private FragmentScoreNewcomerBinding binding;
    private ScoreNewcomerRecyleviewAdpater adapterNormalTask;

    private ScoreNewcomerRecyleviewAdpater adapterNewTask;

    /**
     * The shown list for the normal group. adapterNormalTask keeps this same reference, so the
     * list is only cleared and refilled, never reassigned; a new list would leave the adapter
     * drawing the old one.
     */
    private List<ScoreNewComerDataBean> allNormalTask = new ArrayList<>();

    /**
     * Source lists for the normal group, rebuilt on each successful fetch. The first holds every
     * task with taskType "0", and the second holds the subset whose successState is "1".
     */
    private List<ScoreNewComerDataBean> allNormalTaskAll = new ArrayList<>();
    private List<ScoreNewComerDataBean> allNormalTaskNoFinished = new ArrayList<>();

    /**
     * The shown list for the newcomer group, shared in the same way with adapterNewTask.
     */
    private List<ScoreNewComerDataBean> allNewTask = new ArrayList<>();

    /**
     * The newcomer counterparts of the normal source lists. They hold the tasks whose taskType is
     * anything other than "0".
     */
    private List<ScoreNewComerDataBean> allNewTaskAll = new ArrayList<>();
    private List<ScoreNewComerDataBean> allNewTaskNoFinished = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_newcomer;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentScoreNewcomerBinding) binding;
        // Turning off nested scrolling stops both lists from dispatching nested scroll events to a
        // parent.
        this.binding.rvNew.setNestedScrollingEnabled(false);
        this.binding.rvNormalTask.setNestedScrollingEnabled(false);
        this.binding.tvNew.setOnClickListener(this);
        this.binding.tvNormal.setOnClickListener(this);
        // Both flags start false, so until a tap each group shows only its tasks whose
        // successState is "1".
        this.binding.setIsShowNewTask(false);
        this.binding.setIsShowNormalTask(false);


        // Each adapter gets a shown list, not a source list, so toggling swaps what is displayed
        // without touching the sources.
        adapterNormalTask = new ScoreNewcomerRecyleviewAdpater(allNormalTask);

        adapterNewTask = new ScoreNewcomerRecyleviewAdpater(allNewTask);

        this.binding.rvNormalTask.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.rvNormalTask.setAdapter(adapterNormalTask);

        this.binding.rvNew.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.rvNew.setAdapter(adapterNewTask);

        // Any exception while reading the user's integral is printed, and the score text keeps
        // whatever the layout set. A logged-out user sees "--".
        try {
            if (UserManager.isLogin()) {
                this.binding.textviewScore.setText(UserManager.getUserBean().moneyBean.getIntegral());

            } else {
                this.binding.textviewScore.setText("--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        // Each tap flips one group's flag and refills that group's shown list from the matching
        // source. For example, with three normal tasks where one has successState "1", the first
        // tap on tvNormal sets the flag true and shows three rows. The next tap shows one row
        // again.
        switch (view.getId()) {
            case R.id.tvNormal:
                binding.setIsShowNormalTask(!binding.getIsShowNormalTask());
                allNormalTask.clear();
                if (binding.getIsShowNormalTask()) {
                    allNormalTask.addAll(allNormalTaskAll);
                } else {
                    allNormalTask.addAll(allNormalTaskNoFinished);
                }

                // The list was changed in place, so this call is what makes the RecyclerView
                // redraw its rows.
                adapterNormalTask.notifyDataSetChanged();
                break;
            case R.id.tvNew:
                binding.setIsShowNewTask(!binding.getIsShowNewTask());
                allNewTask.clear();
                if (binding.getIsShowNewTask()) {
                    allNewTask.addAll(allNewTaskAll);
                } else {
                    allNewTask.addAll(allNewTaskNoFinished);
                }

                adapterNewTask.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("getNewcomer onResume");
        // Refetching on every resume updates a row's done state after the user comes back from a
        // screen opened by that row's button.
        getNewcomer();
    }

    private void getNewcomer() {
        TradeApi.getScoreNewcomer(new Http.HttpBack<ScoreNewComerBean>() {
            @Override
            public void onSuccess(ScoreNewComerBean bean) {

                // The four source lists are cleared before isSuccess is checked. A response that
                // is not a success therefore leaves them empty, while the shown lists keep their
                // old rows until a toggle or a later successful fetch refills them.
                allNormalTaskAll.clear();
                allNormalTaskNoFinished.clear();

                allNewTaskAll.clear();
                allNewTaskNoFinished.clear();

                if (bean.isSuccess()) {
                    // taskType is compared by calling equals on the field itself, so a null
                    // taskType throws here. successState goes through TextUtils.equals instead, so
                    // a null value only leaves the task out of the "1" list.
                    for (ScoreNewComerDataBean scoreNewComerDataBean : bean.getData()) {
                        // taskType "0" is a normal task, anything else a newcomer task
                        if (scoreNewComerDataBean.taskType.equals("0")) {
                            allNormalTaskAll.add(scoreNewComerDataBean);
                            if (TextUtils.equals(scoreNewComerDataBean.successState, "1")) {
                                allNormalTaskNoFinished.add(scoreNewComerDataBean);
                            }
                        } else {
                            allNewTaskAll.add(scoreNewComerDataBean);
                            if (TextUtils.equals(scoreNewComerDataBean.successState, "1")) {
                                allNewTaskNoFinished.add(scoreNewComerDataBean);
                            }
                        }
                    }
                    // The shown lists are rebuilt from the new sources using the current flags. A
                    // refresh therefore keeps whichever view, all tasks or only "1", the user last
                    // chose.
                    allNewTask.clear();
                    if (binding.getIsShowNewTask()) {
                        allNewTask.addAll(allNewTaskAll);
                    } else {
                        allNewTask.addAll(allNewTaskNoFinished);
                    }
                    allNormalTask.clear();
                    if (binding.getIsShowNormalTask()) {
                        allNormalTask.addAll(allNormalTaskAll);
                    } else {
                        allNormalTask.addAll(allNormalTaskNoFinished);
                    }
                    adapterNewTask.notifyDataSetChanged();
                    adapterNormalTask.notifyDataSetChanged();
                }

            }

            // A failed request changes nothing, so the lists and rows stay as the last fetch left
            // them.
            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * Binds rows from a list it shares with the fragment. The fragment changes that list and then
     * calls notifyDataSetChanged.
     */
    private class ScoreNewcomerRecyleviewAdpater extends RecyclerView.Adapter<ScoreNewcomerRecyleviewAdpater.ScoreNewComerHolder> {
        List<ScoreNewComerDataBean> data;

        public ScoreNewcomerRecyleviewAdpater(List<ScoreNewComerDataBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ScoreNewComerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout params, with attachToRoot false, because
            // RecyclerView adds the row view itself.
            return new ScoreNewComerHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_score_newcomer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScoreNewComerHolder holder, int position) {


            // Every part of the row is set on each bind because holders are reused. An exception
            // anywhere in this outer block skips the rest of this row's binding, so the remaining
            // views keep what a previous item set.
            try {
                final ScoreNewComerDataBean item = data.get(position);

                holder.title1.setText(item.name);

                holder.title2.setText(item.remark);
                // givenType 1 shows the integral icon, and every other value, including 0, shows
                // the voucher icon.
                if (item.getGivenType() == 1) {
                    holder.iconImage.setImageResource(R.drawable.icon_integral);

                } else {
                    holder.iconImage.setImageResource(R.drawable.icon_voucher);

                }

                try {
                    // Non-numeric integral text throws here and falls to the catch, which shows
                    // the raw text in text_color_01b868. For example, "20" shows "+20"
                    // in text_color_fa4339, while "0" or "-5" show as-is in text_color_01b868.
                    if (Integer.valueOf(item.integral) > 0) {
                        holder.scoreText.setText("+" + item.integral);

                        holder.scoreText.setTextColor(getResources().getColor(R.color.text_color_fa4339));
                    } else {
                        holder.scoreText.setText(item.integral);

                        holder.scoreText.setTextColor(getResources().getColor(R.color.text_color_01b868));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.scoreText.setText(item.integral);
                    holder.scoreText.setTextColor(getResources().getColor(R.color.text_color_01b868));
                }

                try {
                    // successState "0" shows the done label and hides the button. "1", an empty
                    // value or a null value shows the button with btnMsg. Any other value sets
                    // neither view, so a recycled holder keeps the visibility its previous item
                    // had.
                    if (!TextUtils.isEmpty(item.successState)) {
                        switch (item.successState) {
                            case "0":
                                holder.doneText.setVisibility(View.VISIBLE);
                                holder.actionButton.setVisibility(View.GONE);

                                break;
                            case "1":
                                holder.doneText.setVisibility(View.GONE);
                                holder.actionButton.setVisibility(View.VISIBLE);

                                holder.actionButton.setText(item.btnMsg);
                                break;
                        }
                    } else {
                        holder.doneText.setVisibility(View.GONE);
                        holder.actionButton.setVisibility(View.VISIBLE);
                        holder.actionButton.setText(item.btnMsg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Background image per task id
                switch (item.id) {
                    case "1":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_register_success);
                        break;
                    case "2":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_ticket);
                        break;
                    case "3":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_recharge);
                        break;
                    case "4":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_trade);
                        break;
                    case "5":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_tixian);
                        break;
                    case "6":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_invite_register);

                        break;
                    case "7":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_register_success);

                        break;
                    case "8":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_everyday_sign);

                        break;
                    case "9":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_everyday_trade);

                        break;
                    case "10":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_everyday_recharge);

                        break;

                    case "11":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_dynr);

                        break;
                    case "12":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_score_nrsy);

                        break;
                    case "13":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_first_ss);

                        break;
                    case "14":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_first_coment);

                        break;
                    case "15":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_first_photo);

                        break;
                    case "16":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_first_nickname);

                        break;
                    case "17":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_second_trade);

                        break;
                    case "18":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_thrid_trade);

                        break;
                    case "19":
                        holder.imageBackground.setBackgroundResource(R.drawable.img_second_recharge);

                        break;
                }

                // A new listener is set on every bind and captures this row's item, so a recycled
                // button always acts for the row it now shows.
                holder.actionButton.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Ids checked through UserManager.isLoginAndJump open their screen only
                        // when it returns true. Ids "1", "17" and "18" start their screen without
                        // that check, while "7" and any unlisted id do nothing.
                        switch (item.id) {
                            case "1":
                                ActivityUtils.startActivity(NewLoginActivity.class);
                                break;
                            case "2":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(VoucherActivity.class);
                                }
                                break;
                            case "3":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(RechargeActivity.class);
                                }
                                break;
                            case "4":
                                // Cases calling ActivityJumpUtils.toMain then finish the host
                                // activity. getActivity() returns null once the fragment is
                                // detached, and the try catches the resulting exception so the
                                // click still returns normally.
                                ActivityJumpUtils.toMain(2);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "5":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(WithdrawalActivity.class);
                                }
                                break;
                            case "6":
                                if (UserManager.isLoginAndJump()) {
                                    // The invite page goes through the fragment's own
                                    // startActivity, with the URL and title passed as the "URL"
                                    // and "TITLE" extras.
                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                    intent.putExtra("URL", Urls.INVITE_FRIEND_URL);
                                    intent.putExtra("TITLE", "邀请好友");

                                    startActivity(intent);

                                }
                                break;
                            case "8":
                                ActivityJumpUtils.toMain(4);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "9":
                                ActivityJumpUtils.toMain(2);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "10":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(RechargeActivity.class);
                                }
                                break;
                            case "11":
                                // Ids "11" and "12" make identical calls here, as do "13" and
                                // "14", and "4" and "9", so each pair leads to the same result.
                                ActivityJumpUtils.toMain(3, 11);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "12":
                                ActivityJumpUtils.toMain(3, 11);

                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "13":
                                ActivityJumpUtils.toMain(3, -2);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "14":
                                ActivityJumpUtils.toMain(3, -2);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "15":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(PersonalDataActivity.class);
                                }
                                break;
                            case "16":
                                if (UserManager.isLoginAndJump()) {
                                    if (UserManager.isLoginAndJump()) {
                                        ActivityUtils.startActivity(ChangeNameActivity.class);
                                    }
                                }
                                break;
                            case "17":
                                // Ids "17" and "18" both open the same buy screen.
                                ActivityUtils.startActivity(TradeBuyActivity.class);
                                break;
                            case "18":
                                ActivityUtils.startActivity(TradeBuyActivity.class);

                                break;
                            case "19":
                                if (UserManager.isLoginAndJump()) {
                                    ActivityUtils.startActivity(RechargeActivity.class);
                                }
                                break;

                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // A null list is replaced by an empty one, so the count comes out as 0 instead of
            // throwing.
            int size = 0;
            try {
                if (data == null) {
                    data = new ArrayList<>();
                }
                size = data.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        public class ScoreNewComerHolder extends RecyclerView.ViewHolder {
            ImageView imageBackground;
            ImageView iconImage;
            TextView title1;
            TextView title2;
            TextView scoreText;
            TextView doneText;
            TextView actionButton;
            TextView titleText;

            /**
             * Looks up the row's views once per holder, so each bind only has to set their
             * content.
             */
            public ScoreNewComerHolder(View itemview) {
                super(itemview);
                imageBackground = itemview.findViewById(R.id.imageviewNewcomer);
                iconImage = itemview.findViewById(R.id.iv);
                title1 = itemview.findViewById(R.id.textviewTitle1);
                title2 = itemview.findViewById(R.id.textviewTitle2);
                scoreText = itemview.findViewById(R.id.textviewTitle3);
                doneText = itemview.findViewById(R.id.textviewDone);
                actionButton = itemview.findViewById(R.id.textviewAction);
                titleText = itemview.findViewById(R.id.textviewTitle);
            }

        }

    }


}
