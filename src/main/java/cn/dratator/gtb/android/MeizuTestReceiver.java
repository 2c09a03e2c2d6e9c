package cn.dratator.gtb.android;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

// Meizu push receiver; all handling comes from UmengMeizuPushReceiver
public class MeizuTestReceiver extends UmengMeizuPushReceiver {
}
