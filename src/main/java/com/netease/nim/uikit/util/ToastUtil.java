/*
 * Shows short text messages through one shared Toast that is created on first use and reused
 * afterwards.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    private static int mToastGravity;
    public static void showToast(String str, Context context) {
        showToast(str,context,Toast.LENGTH_SHORT);

    }


    public static void showToast(String str) {
        showToast(str, AppContext.getContext(),Toast.LENGTH_SHORT);
    }
    public static void showToast(String str, Context context,int duration) {
        try {
            // The first call builds the toast from AppContext.getContext(), not the passed
            // context, and fixes its duration then; later calls only replace the text, so a
            // different duration passed later has no effect.
            if (toast == null) {
                toast = Toast.makeText(AppContext.getContext(), str,duration);
                // Looks up the platform's own message TextView to center its text; any failure
                // here is caught and only logged, and the toast still shows.
                try {
                    int tvid = Resources.getSystem().getIdentifier("message", "id", "android");
                    TextView messageTV = (TextView)toast.getView().findViewById(tvid);
                    messageTV.setGravity(Gravity.CENTER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toast.setText(str);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
