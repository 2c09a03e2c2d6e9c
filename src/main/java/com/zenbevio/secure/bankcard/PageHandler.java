/*
 * Turns messages into button refreshes on BankCardPage: message 1 recomputes the SMS button,
 * message 2 the pay button, and other codes are ignored.
 */
package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

class PageHandler
  extends Handler
{
  final BankCardPage page;
  
  PageHandler(BankCardPage paramBankCardPage)
  {
    page = paramBankCardPage;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1: 
      page.updateSmsButtonState();
      return;
    case 2: 
      page.updatePayButtonState();
      return;
    default: 
      return;
    }
  }
}
