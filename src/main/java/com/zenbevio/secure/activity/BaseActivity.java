/*
 * A single host activity for the payment pages. onCreate picks a page object from the proxy name,
 * hands it the activity, and afterwards forwards lifecycle calls, keys, back presses, restored
 * state and results to it. An intent with an order builds a new PayInfo, stores it in
 * PayInfoHolder under a fresh key and makes that key current. Every activity created later reads
 * the current key, so they all share one payment. The static list of open instances lets the
 * result listener close every one of them after the result is sent.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.zenbevio.secure.bankcard.BankCardListFragment;
import com.zenbevio.secure.bankcard.BankCardPage;
import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.bankcard.BankListWebPage;
import com.zenbevio.secure.bankcard.BasePayPage;
import com.zenbevio.secure.bankcard.CardInfoPresenter;
import com.zenbevio.secure.bankcard.CardInputPage;
import com.zenbevio.secure.bankcard.PayFailurePage;
import com.zenbevio.secure.bankcard.PayRouterPage;
import com.zenbevio.secure.bankcard.ServicePage;
import com.zenbevio.secure.bankcard.SignCardFragment;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.PayResultListener;
import com.zenbevio.secure.signing.PayInfoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Host activity of the payment SDK. It shows the page that its "activity_proxy" extra names and
 * passes the activity's lifecycle, keys and results on to it. The app starts it with "PayRouter"
 * and its order (see the app's MobileSecurePayer); that start makes the payment's PayInfo, which
 * the pages started later share through payInfoKey. When a page sets the payment's result, it goes
 * to the app's Messenger as a JSON string with the app's what, and the SDK's activities close.
 */
public class BaseActivity extends Activity {

	public static final String EXTRA_PROXY = "activity_proxy";
	public static final String EXTRA_ORDER = "pay_order";
	public static final String EXTRA_MESSENGER = "pay_messenger";
	public static final String EXTRA_WHAT = "pay_what";
	public static final String EXTRA_TEST = "pay_test";

	/** The payment that the last app start opened; later SDK activities join it. */
	private static String currentKey;
	/**
	 * Holds every created instance until its onDestroy; the result listener finishes each one in
	 * it.
	 */
	private static final List<BaseActivity> OPEN = new ArrayList<BaseActivity>();

	public String payInfoKey;
	BasePayPage page;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added before any early finish, so the remove in onDestroy always has a matching add.
		OPEN.add(this);
		Intent intent = getIntent();
		String proxy = intent.getStringExtra(EXTRA_PROXY);
		// Only a first start that carries an order opens a payment. A recreated activity, which
		// has saved state, joins the current payment instead of starting it again.
		if (savedInstanceState == null && intent.hasExtra(EXTRA_ORDER)) {
			startPayment(intent);
		}
		// Read after startPayment, so the starting activity gets the key it has just made.
		payInfoKey = currentKey;
		page = createPage(proxy);
		// Finishes when the proxy names no known page or the holder returns null for the key.
		if (page == null || PayInfoHolder.get(payInfoKey) == null) {
			finish();
			return;
		}
		// The page needs its activity before its own onCreate runs; onEnter comes last, once the
		// page is set up.
		page.setActivity(this);
		page.onCreate(savedInstanceState);
		page.onEnter();
	}

	private void startPayment(Intent intent) {
		PayRequest payRequest = PayRequest.fromJson(intent.getStringExtra(EXTRA_ORDER));
		// The test flag comes from the intent, not from the order JSON, and defaults to false.
		payRequest.isTestMode = intent.getBooleanExtra(EXTRA_TEST, false);
		PayInfo payInfo = new PayInfo(payRequest);
		final Messenger messenger = intent.getParcelableExtra(EXTRA_MESSENGER);
		final int what = intent.getIntExtra(EXTRA_WHAT, 0);
		payInfo.setPayResultListener(new PayResultListener() {
			@Override
			public void onPayResult(@NonNull PayResult result) {
				if (messenger != null) {
					try {
						// Sends the result's string form as the message's obj, tagged with the
						// app's what. With no messenger, nothing is sent, but the activities still
						// close.
						messenger.send(Message.obtain(null, what, result.toString()));
					} catch (Exception e) {
						// A failed send is only logged, so the activities below still close.
						e.printStackTrace();
					}
				}
				// Loops over a copy, so a removal from OPEN while finishing cannot disturb the
				// iteration.
				for (BaseActivity activity : new ArrayList<BaseActivity>(OPEN)) {
					activity.finish();
				}
			}
		});
		// Makes a new key for each start: "pay_" plus the current time in milliseconds. It becomes
		// current only after the PayInfo exists and is put into the holder straight after.
		currentKey = "pay_" + System.currentTimeMillis();
		PayInfoHolder.put(currentKey, payInfo);
	}

	static BasePayPage createPage(String proxy) {
		// An unknown or null name gives null, which makes onCreate finish. ModifyPhoneNum and
		// PayAuthSms both map to CardInputPage.
		if ("PayRouter".equals(proxy)) return new PayRouterPage();
		if ("PayMain".equals(proxy)) return new BankCardPayPage();
		if ("PayBankList".equals(proxy)) return new BankCardListFragment();
		if ("MobileBankProxy".equals(proxy)) return new ServicePage();
		if ("SignCard".equals(proxy)) return new SignCardFragment();
		if ("SignQuickCard".equals(proxy)) return new BankCardPage();
		if ("PayFailure".equals(proxy)) return new PayFailurePage();
		if ("PayIntro".equals(proxy)) return new BankListWebPage();
		if ("ModifyPhoneNum".equals(proxy) || "PayAuthSms".equals(proxy)) return new CardInputPage();
		if ("PayAuthIdCard".equals(proxy)) return new CardInfoPresenter();
		return null;
	}

	public void setWindowFlag(int flag) {
		getWindow().addFlags(flag);
	}

	public void setBackground(Drawable background) {
		getWindow().setBackgroundDrawable(background);
	}

	public void setProgressVisible(boolean visible) {
		// A second request while a dialog is showing does nothing, so at most one dialog is open.
		if (visible && progressDialog == null) {
			progressDialog = ProgressDialog.show(this, "", "");
		} else if (!visible) {
			dismissDialog();
		}
	}

	public void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Cleared so that the next setProgressVisible(true) shows a new dialog.
			progressDialog = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (page != null) page.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (page != null) page.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (page != null) page.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (page != null) page.onStop();
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog first so it is not left attached to a window that is being
		// destroyed.
		dismissDialog();
		if (page != null) page.onDestroy();
		OPEN.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (page != null) page.onRestoreState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (page != null) page.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page gets the key first; the default handling runs only when the page returns false.
		if (page != null && page.onKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		if (page != null) {
			// When there is a page, back does only what the page does; the activity is not
			// finished by default.
			page.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
