/*
 * Bridges KeyboardLayout state callbacks to the BankCardPage it was built with, so a keyboard
 * state change can re-run recognizeCard on the current card number.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.config.KeyboardLayout;

class KeyboardListener
  implements KeyboardLayout.ProgressListener
{
  final BankCardPage page;
  
  KeyboardListener(BankCardPage paramBankCardPage)
  {
    page = paramBankCardPage;
  }
  
  // Only state 3 triggers card recognition
  @Override
  public void onKbdStateChanged(int paramInt)
  {
    switch (paramInt)
    {
    case 1: 
    case 2: 
      break;
    case 3: 
      page.recognizeCard();
      break;
    default: 
      return;
    }
  }
}
