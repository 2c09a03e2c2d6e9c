package cn.dratator.gtb.android.trade.tradebuy;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.databinding.DialogTicketBuySuccessBinding;
import cn.dratator.gtb.android.databinding.DialogTicketSelectBinding;
import cn.dratator.gtb.android.databinding.DialogTradeButIntroductionBinding;
import cn.dratator.gtb.android.databinding.DialogTradeBuySuccessBinding;
import cn.dratator.gtb.android.databinding.DialogTradeOpenCloseBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import java.util.ArrayList;
import java.util.List;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {
	MarketQuotationBean quotationBean;
	TicketDetailDataBean ticketDetail;
	/**
	 * Leverage level that selects the stop-loss wording in TradeLimitDialog.
	 */
	private int level = 8;
	String stockCode = "";
	/**
	 * Index into the merged ticket list chosen by the user, or -1 when no ticket is used.
	 */
	int selectedIndex = -1;
	List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();


	/**
	 * Bottom sheet for picking a voucher ticket. Results go back through TicketBack as (sure,
	 * position), where -1 means no ticket.
	 */
	public class TicketSelectDialog extends BaseDialog {

		List<TicketDetailDataBean> tickets = new ArrayList<>();
		DialogTicketSelectBinding binding;
		private TicketSelectAdapter adapter;
		private TicketBack back;
		int position = 0;

        /**
         * Only this constructor fixes the sheet height at 500dp. The themed constructor leaves
         * height to BaseDialog.
         */
        public TicketSelectDialog(@NonNull Context context) {
            super(context);
			setGravity(Gravity.BOTTOM);
			height = ConvertUtils.dp2px(500);
			setUseDefaultWidthFlag(true);
        }

        public TicketSelectDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
			setGravity(Gravity.BOTTOM);
			setUseDefaultWidthFlag(true);
        }

		@Override
		protected void onStart() {
			super.onStart();
			BaiduUtils.onStart(getContext(), "代金卷选择弹窗");
		}

		@Override
		protected void onStop() {
			super.onStop();
			BaiduUtils.onStop(getContext(), "代金卷选择弹窗");
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public void setBack(TicketBack back) {
			this.back = back;
		}

		public void setData(List<TicketDetailDataBean> mTicketData) {
			try {
				// tickets that fall below the current amount are listed after the usable ones
				List<TicketDetailDataBean> enablesTicket = new ArrayList<>();
				List<TicketDetailDataBean> disabledTicket = new ArrayList<>();
				// A faceValue that Double.valueOf cannot parse throws inside this loop. The catch
				// below then skips the rest of setData, so the list, highlight and click handlers
				// are left as they were.
				for(TicketDetailDataBean temp : mTicketData) {
					if(TextUtils.equals(temp.voucherType, "0")) {
						if(getSZ()>Double.valueOf(temp.faceValue)) {
							disabledTicket.add(temp);
						} else {
							enablesTicket.add(temp);
						}
					} else if(TextUtils.equals(temp.voucherType, "1")) {
						if(Double.valueOf(getTicketJudgeMoney())>Double.valueOf(temp.faceValue)) {
							disabledTicket.add(temp);
						} else {
							enablesTicket.add(temp);
						}
					} else {
						enablesTicket.add(temp);
					}
				}
				// The adapter, UserManager.ticketXSData and the positions passed to TicketBack all
				// index this merged list (usable tickets first). A position is only meaningful
				// against the list from the latest setData call.
				tickets.clear();
				tickets.addAll(enablesTicket);
				tickets.addAll(disabledTicket);
				UserManager.ticketXSData = tickets;
				adapter.addList(tickets);


				// Position -1 means "use no ticket". It highlights the no-use row instead of an
				// adapter row.
				if(position == -1) {
					binding.layoutNoUse.setBackgroundResource(R.drawable.shape_radius_8_stroke_3483eb_05);
					binding.imageSelect.setVisibility(View.VISIBLE);
				} else {
					binding.layoutNoUse.setBackgroundResource(R.drawable.shape_radius_8_stroke_cccccc_05);
					binding.imageSelect.setVisibility(View.INVISIBLE);
				}
				adapter.setSelect(position);
				// This replaces the callback set in init. Once data is loaded, tapping a ticket
				// commits straight away: it records selectedIndex, dismisses, and reports
				// sure=true. setData therefore has to run after init, because binding and adapter
				// are null before it and the catch would swallow the failure.
				adapter.setBack(new TicketBack() {
					@Override
					public void back(boolean sure, int position) {
						TicketSelectDialog.this.position = position;
						selectedIndex = TicketSelectDialog.this.position;
						dismiss();
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true, TicketSelectDialog.this.position);
						}
					}
				});

				binding.layoutNoUse.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						dismiss();
						// Choosing no ticket resets the activity-level selection to -1 before
						// notifying the caller.
						selectedIndex = -1;
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true,-1);
						}
					}
				});

				binding.close.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						dismiss();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			try {
				binding = (DialogTicketSelectBinding) binding_;
				adapter = new TicketSelectAdapter(getContext(), R.layout.adapter_ticket_select, 3);
				// the list does not scroll by itself inside the dialog
				binding.rv.setLayoutManager(new LinearLayoutManager(getContext()) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				});
				binding.rv.setAdapter(adapter);
				adapter.setBack(new TicketBack() {
					@Override
					public void back(boolean sure, int position) {
						// Before setData runs, a tap only records the position. Nothing is
						// committed until the confirm button is pressed.
						TicketSelectDialog.this.position = position;
					}
				});

				// Confirm reports the recorded position but does not write selectedIndex. Only the
				// adapter tap and the no-use row update it.
				binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						TicketSelectDialog.this.dismiss();
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true, TicketSelectDialog.this.position);
						}
					}
				});

				binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						TicketSelectDialog.this.dismiss();
						if(TicketSelectDialog.this.back != null) {
							// Cancel still passes the current position, so callers must check sure
							// before using it.
							TicketSelectDialog.this.back.back(false, TicketSelectDialog.this.position);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_ticket_select;
		}
	}

	public class TicketSuccessDialog  extends BaseDialog {

		TicketBuyDataBean ticketBuyData;
		TradeBuySellDataBean tradeSellData;
		DialogTicketBuySuccessBinding binding;

		public TicketSuccessDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
		}

		public TicketSuccessDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
		}

		/**
		 * Can be called before or after the dialog is shown. Before show, the bean is stored and
		 * init renders it. After show, the views are updated directly.
		 */
		public void setBean(TicketBuyDataBean bean) {
			this.ticketBuyData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(bean.stockName);
					binding.entrustCount.setText(bean.quantity + "股");
					binding.entrustPrice.setText(bean.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * This overload updates the views only when the dialog is already bound. init renders only
		 * the TicketBuyDataBean, so a trade bean set before show is not displayed.
		 */
		public void setBean(TradeBuySellDataBean bean) {
			this.tradeSellData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeSellData.stockName);
					binding.entrustCount.setText(tradeSellData.quantity + "股");
					binding.entrustPrice.setText(tradeSellData.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			binding = (DialogTicketBuySuccessBinding) binding_;

			if(ticketBuyData != null) {
				binding.stockName.setText(ticketBuyData.stockName);
				binding.entrustCount.setText(ticketBuyData.quantity + "股");
				binding.entrustPrice.setText(ticketBuyData.price + "元");
			}

			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					// Leaving this dialog also closes the buy screen. EventUtils.checkHold runs
					// after finish has been requested.
					TradeBuyActivity.this.finish();
					EventUtils.checkHold();
					TicketSuccessDialog.this.dismiss();
				}
			});

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TicketSuccessDialog.this.dismiss();
					// The recharge screen is started before the buy screen finishes, so the user
					// lands on recharge rather than the previous screen.
					ActivityUtils.startActivity(RechargeActivity.class);
					TradeBuyActivity.this.finish();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_ticket_buy_success;
		}
	}

	public class TradeSuccessDialog  extends BaseDialog {

		TradeBuySellDataBean tradeData;
		DialogTradeBuySuccessBinding binding;
		boolean marketPrice;

		public TradeSuccessDialog(@NonNull Context context) {
			super(context);
		}

		public TradeSuccessDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
		}

		public void setBean(TradeBuySellDataBean bean) {
			this.tradeData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeData.stockName);
					binding.entrustCount.setText(tradeData.quantity + "股");
					binding.entrustPrice.setText(tradeData.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * When markerPrice is true, the price row shows the market-price label instead of
		 * tradeData.price. The flag is kept so init can apply the same choice if the dialog is
		 * bound later.
		 */
		public void setBean(TradeBuySellDataBean bean, boolean markerPrice) {
			this.tradeData = bean;
			this.marketPrice = markerPrice;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeData.stockName);
					binding.entrustCount.setText(tradeData.quantity + "股");
					if(markerPrice) {
						binding.entrustPrice.setText("市价");
					} else {
						binding.entrustPrice.setText(tradeData.price + "元");
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			binding = (DialogTradeBuySuccessBinding) binding_;

			if(tradeData != null) {
				binding.stockName.setText(tradeData.stockName);
				binding.entrustCount.setText(tradeData.quantity + "股");
				if(marketPrice) {
					binding.entrustPrice.setText("市价");
				} else {
					binding.entrustPrice.setText(tradeData.price + "元");
				}
			}

			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					// This closes the buy screen and opens main tab 2, the positions view
					// according to the logged event name.
					TradeBuyActivity.this.finish();
					TradeSuccessDialog.this.dismiss();
					EventUtils.checkHold();
					ActivityJumpUtils.toMain(2);
					BaiduUtils.onEvent("Delivered_viewpositions", "委托提交成功_查看持仓");
				}
			});

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					BaiduUtils.onEvent("Delivered_canceled", "委托提交成功_取消");
					TradeSuccessDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_buy_success;
		}
	}

	/**
	 * Explains the automatic stop-loss for the selected leverage level.
	 */
	public class TradeLimitDialog extends BaseDialog {

		public String formula = "";
		public String content = "";
		DialogBuyLimitTipsBinding binding;

		public TradeLimitDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		public TradeLimitDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		@Override
		protected void onStart() {
			super.onStart();
			BaiduUtils.onStart(getContext(), "止损弹窗页");
		}

		@Override
		protected void onStop() {
			super.onStop();
			BaiduUtils.onStop(getContext(), "止损弹窗页");
		}

		/**
		 * The formula is stored so init can show it if the dialog is not bound yet. The content
		 * text is only set when already bound: before init, textviewContent is unreachable and the
		 * catch skips it.
		 */
		public void setFormula(String value) {
			this.formula = value;
			try {
				if(binding != null) {
					binding.textviewFormula.setText(value);
				}
				String source="根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
				// Leverage levels 5, 6 and 8 map to stop-loss thresholds of 12%, 10% and 7.5%. Any
				// other level keeps the 5x wording set above. The default level is 8.
				switch (level) {
					case 5:
						source="根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
						break;
					case 6:
						source="根据《策略服务协议》,若选择6倍杠杆,则当股票市场亏损超过10%时系统自动卖出股票止损";
						break;
					case 8:
						source="根据《策略服务协议》,若选择8倍杠杆,则当股票市场亏损超过7.5%时系统自动卖出股票止损";
						break;
				}
				SpannableString spanText = getClickableSpan(source);
				binding.textviewContent.setText(spanText);

				// LinkMovementMethod is needed for the clickable spans from getClickableSpan to
				// receive taps.
				binding.textviewContent.setMovementMethod(LinkMovementMethod.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Setting content afterwards overwrites the leverage text built in setFormula, including
		 * its clickable spans.
		 */
		public void setContent(String value) {
			this.content = value;
			try {
				if(binding != null) {
					binding.textviewContent.setText(value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			binding = (DialogBuyLimitTipsBinding) binding_;

			binding.textviewFormula.setText(formula);

			binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeLimitDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_buy_limit_tips;
		}
	}

	/**
	 * sure is false only for the cancel button. position indexes the merged ticket list, or is -1
	 * for no ticket.
	 */
	public interface TicketBack{
		public void back(boolean sure, int position);
	}

	public class TradeRuleDialog extends BaseDialog {

		public TradeRuleDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		public TradeRuleDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		@Override
		public void init(ViewDataBinding binding_) {
			DialogTradeButIntroductionBinding binding = (DialogTradeButIntroductionBinding) binding_;

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeRuleDialog.this.dismiss();
				}
			});

			binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeRuleDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_but_introduction;
		}
	}

	/**
	 * sure is true for the confirm button and false for cancel. The dialog is always dismissed
	 * before the callback runs.
	 */
	public interface TradeBack{
		public void back(boolean sure);
	}

	public class TradeOpenCloseDialog extends BaseDialog {

		private TradeBack back;

		public void setBack(TradeBack back) {
			this.back = back;
		}

		public TradeOpenCloseDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		public TradeOpenCloseDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		@Override
		public void init(ViewDataBinding binding_) {
			DialogTradeOpenCloseBinding binding = (DialogTradeOpenCloseBinding) binding_;

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeOpenCloseDialog.this.dismiss();
					if(back != null) {
						back.back(true);
					}
				}
			});

			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeOpenCloseDialog.this.dismiss();
					if(back != null) {
						back.back(false);
					}
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_open_close;
		}
	}

}
