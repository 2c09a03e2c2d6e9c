/*
 * Handles a tap on a push delivered through the Umeng click activity. The intent's "body" JSON is
 * parsed into a UMessage and kept in the static msg. Its custom string is turned into a
 * MessageBean by fastjson. MainActivity is then started with that bean under the "BEAN" extra. A
 * body that fails to parse is only printed, and nothing is opened.
 */
package cn.dratator.gtb.android.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.dratator.gtb.android.main.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();

    /**
     * Created along with the activity, so it posts to the looper of the thread that built the
     * activity, normally the main thread.
     */
    private Handler handler = new Handler();

    public static UMessage msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(final Intent intent) {
        super.onMessage(intent);
        // Parsing and launching run later as a posted task, so exceptions thrown inside run()
        // never reach this catch, which only covers the posting itself.
        try {
            //可以通过"body"取得消息体
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String message = intent.getStringExtra("body");
                    try {
                        msg = new UMessage(new JSONObject(message));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // If the body is not valid JSON, the tap is not forwarded, so msg here is
                    // always the message parsed from this body.
                    MessageBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.custom, MessageBean.class);
                    Intent intent = new Intent();
                    intent.setClass(MipushTestActivity.this, MainActivity.class);
                    intent.putExtra("BEAN", bean);
                    // The start goes through ActivityUtils rather than this activity's own
                    // startActivity, and NEW_TASK lets the launch stand on its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
