/*
 * Listens to the pay info completion dialog opened by CardPayCallback and reaches the page through
 * that callback. Cancel sets the page mode back to "0". Completion starts the SMS countdown,
 * replaces any showing pre-card SMS dialog with a new one marked as completed, and sets the page
 * mode to "1".
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class CompleteSuccessHandler implements CompletePayInfoDialog.CompleteSuccessListener {
 final CardPayCallback callback;

  CompleteSuccessHandler(CardPayCallback paramCardPayCallback) {
    this.callback = paramCardPayCallback;
  }

	@Override
	public void onCancel() {
		callback.page.pageMode = "0";
	}

	@Override
	public void onComplete() {
		SendSmsTimeCount timer = SendSmsTimeCount
				.getTimeCount(3);
		timer.start();

		// The showing dialog is dismissed before the field is replaced, so two SMS dialogs are
		// never open at once.
		if (callback.page.preSmsDialog != null && callback.page.preSmsDialog.isShowing()){
			callback.page.preSmsDialog.dismiss();
		}
		callback.page.preSmsDialog = new PaySmsDialogPreCard(
				callback.page.activity, callback.payInfo, callback.targetCard, callback.payInfo.getBasicInfo().mod_passwd, "");
		// 标记完善信息输入锁定的卡号短信验证窗口
		callback.page.preSmsDialog.setCompleteStatus("1");
		callback.page.preSmsDialog.show();
		callback.page.pageMode = "1";

	}

}
