package cn.dratator.gtb.android.optional.marketsector;

import android.os.Handler;
import android.text.TextUtils;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.stock.StockInterface;
import cn.dratator.gtb.android.stock.StockPriceManager;
import cn.dratator.gtb.android.utils.Constants;

/**
 * Polls one ranking list. Each response or failure schedules the next request 5 seconds later
 * while canLoop is true.
 */
public class MarketSectorPresenter extends BasePresenterImpl<MarketSectorContract.View> implements MarketSectorContract.Presenter {

	/**
	 * This Handler is created on the main thread, so the delayed re-requests post back to it,
	 * while requests run on the shared executor.
	 */
	private Handler handler = new Handler();
	private boolean canLoop = false;

	/**
	 * Requests the rise ranking with arguments "-1", "1", "100". downloadDownListStocks differs
	 * only in "1" as its first argument.
	 */
	private void downloadUpListStocks(final String type) {
		StockPriceManager.executorService.submit(new Runnable() {
			@Override
			public void run() {
				StockInterface si = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).
						create(StockInterface.class);
				RetrofitManager.getInstance().execute(si.getUpDownListStocks("-1", "1", "100"),
						new HttpCallBack<StockUpAndDownBean>() {
							@Override
							public void onResponse(StockUpAndDownBean stockUpAndDownBean) {
								try {
									if (view != null) {
										view.setUpOrDownListStocks(stockUpAndDownBean.getRank());
									}
									// Reached only if setUpOrDownListStocks did not throw; an
									// exception there ends the polling loop.
									downLoadTiming(type);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailureCode(String code, String msg) {
								// Failures also reschedule, so one failed request does not end
								// polling.
								downLoadTiming(type);
							}

							@Override
							public void onFailure(Throwable t) {
								downLoadTiming(type);
							}
						});
			}
		});
	}


	private void downloadDownListStocks(final String type) {
		StockPriceManager.executorService.submit(new Runnable() {
			@Override
			public void run() {
				StockInterface si = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).
						create(StockInterface.class);
				RetrofitManager.getInstance().execute(si.getUpDownListStocks("1", "1", "100"),
						new HttpCallBack<StockUpAndDownBean>() {
							@Override
							public void onResponse(StockUpAndDownBean stockUpAndDownBean) {
								try {
									if (view != null) {
										view.setUpOrDownListStocks(stockUpAndDownBean.getRank());
									}
									downLoadTiming(type);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailureCode(String code, String msg) {
								downLoadTiming(type);
							}

							@Override
							public void onFailure(Throwable t) {
								downLoadTiming(type);
							}
						});
			}
		});
	}

	/**
	 * canLoop is read when a response arrives, not when the request was sent. stopDownload
	 * therefore blocks only future scheduling; a task already posted still runs one more request.
	 * At most one next request waits: a new answer replaces the one already posted.
	 */
	private void downLoadTiming(String type) {
		if (canLoop) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (TextUtils.equals(type, MarketSectorFragment.TYPE_INCREASE)) {
						downloadUpListStocks(type);
					} else {
						downloadDownListStocks(type);
					}
				}
			},5000);
		}
	}

	@Override
	public void stopDownload() {
		canLoop = false;
	}

	@Override
	public void startDownload(String type,boolean loop) {
		// Calling this while a loop is running sends one more request; its answer replaces the
		// next request already waiting, so one chain goes on. A type that is neither rise nor drop
		// sends nothing but still sets canLoop.
		canLoop = loop;
		if (TextUtils.equals(type, MarketSectorFragment.TYPE_INCREASE)) {
			downloadUpListStocks(type);
		} else if (TextUtils.equals(type, MarketSectorFragment.TYPE_DROP)) {
			downloadDownListStocks(type);
		}
	}
}
