/*
 * Collects helpers reached through one lazily created shared instance: screen size from an
 * Activity's window, string resources and toasts through AppContext, alert dialogs, clipboard copy
 * and paste, date and text conversion, a network check and URL encoding. No method keeps state
 * between calls beyond that instance, so they can be called in any order. The screen methods cast
 * the given context to Activity, so they need an Activity.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import com.netease.nim.uikit.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 */

public class Tool {

    private static Tool tool;

    private final String TAG = "WWW";

    /**
     * Created on the first call and returned on every later one.
     */
    public static Tool getInstance(){
        if(tool == null){
            tool = new Tool();
        }
        return tool;
    }

    /**
     * 屏幕宽
     *
     * @param mContext
     * @return
     */
    public int getDisplayWidth(Context mContext) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            // Any failure, such as a context that is not an Activity, falls back to a width of 900
            // pixels.
            return dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 900;
    }

    /**
     * 屏幕高
     * @param mContext
     * @return
     */
    public int getDisplayHeight(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Integer division rounds the density down to a multiple of 160 before it is subtracted:
        // densityDpi 480 gives 480 and 420 gives 320. With heightPixels 1920, a status top of 72
        // and 480 dpi the result is 1920 - 72 - 480 - 180 = 1188. Unlike the width, this has no
        // fallback, so a non-Activity context throws.
        int screenHeight = dm.densityDpi / 160 * 160;
        return dm.heightPixels - getStatusHeight(mContext) - screenHeight
                - 180;
    }

    private int getStatusHeight(Context context) {
        Rect rectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the window's visible display frame is taken as the status bar height.
        return rectangle.top;
    }

    /**
     * 获取R资源
     *
     * @param mContext
     * @param rId
     * @return
     */
    public String getRString(Context mContext, int rId) {
        // The passed context is not used; the string comes from AppContext.getApp().
        return AppContext.getApp().getString(rId);
    }

    /**
     * 简单的toast
     */
    public void show(Context mContext, String str) {
        Toast.makeText(AppContext.getApp(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 简单的对话框
     * @param mActivity
     * @param title
     * @param message
     * @param positive
     * @param negative
     * @param positiveListener
     * @param negativeListener
     */
    public void showDialog(Activity mActivity, int title, int message,
                           int positive, int negative,
                           DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        // The negative button is added only with a listener; a positive button is always present,
        // falling back to R.string.affirm with no listener, which just closes the dialog.
        if (negativeListener != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        } else {
            builder.setPositiveButton(R.string.affirm, null);
        }
        builder.show();
    }

    /**
     * 简单的对话框
     * @param mActivity
     * @param title
     * @param message
     * @param positive
     * @param negative
     * @param positiveListener
     * @param negativeListener
     */
    public void showDialog(Activity mActivity, int title, String message,
                           int positive, int negative,
                           DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        if (negativeListener != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // Same button rules as the int-message overload; only the message differs, given as text.
        if (positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        } else {
            builder.setPositiveButton(R.string.affirm, null);
        }
        builder.show();
    }


    /**
     * 复制
     * @param trim
     */
    public void copy(String trim, Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(trim);
    }

    /**
     * 粘贴
     */
    public String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cm.getText();
        // An empty clipboard gives an empty string; otherwise the text is trimmed.
        return text == null ? "" : text.toString().trim();
    }



    public long timeStringToLong(String timeStr) throws ParseException{
        // Parses in the device's default time zone and throws ParseException when the text does
        // not match the pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(timeStr);
        return date.getTime();
    }

    public String longToTimeStr(long timeLong){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(timeLong));
    }

    public String longToTimeStr(String timeLong){
        try {
            // Takes epoch milliseconds as text; a value that does not parse as a long is caught
            // and gives an empty string. The output has month, day and time but no year.
            long times = Long.valueOf(timeLong);
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
            return format.format(new Date(times));
        }catch (Exception e){
            e.printStackTrace();
            return "" ;
        }
    }




    /*
  * 清理空格空行
  * */
    public String sortString(String text) {
        String first_pg_chg;

        // "&nbsp;" is replaced before "&nbsp" so the semicolon is not left behind.
        first_pg_chg = text.replace("&nbsp;", " ");

        first_pg_chg = first_pg_chg.replace("&nbsp", " ");

        // Each newline and each exact "<br/>" become one space, so "a&nbsp;b\nc" turns into "a b
        // c"; other break forms such as "<br>" stay.
        first_pg_chg = first_pg_chg.replace("\n", " ");

        first_pg_chg = first_pg_chg.replace("<br/>", " ");

        return first_pg_chg;
    }

    //获取网络状态
    public boolean getNetStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
            return true;
        }
        return false;
    }


    public String unlawful(String body) {
        String bodyencode = "";
        try {
            // If encoding throws, bodyencode stays empty, none of the checks match, and the
            // original body is returned.
            bodyencode = URLEncoder.encode(body, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder turns a space into '+' and every other special character into a %XX escape,
        // so any change shows up as a '%' or '+'.
        if(bodyencode.contains("%") || bodyencode.contains("+")){
            return bodyencode;
        }
        ;
        if(bodyencode.contains("?")){
            return bodyencode;
        };
        if(bodyencode.contains("!")){
            return bodyencode;
        };
        if(bodyencode.contains("=")){
            return bodyencode;
        };
        if(bodyencode.contains("(")){
            return bodyencode;
        };
        if(bodyencode.contains(")")){
            return bodyencode;
        };
        if(bodyencode.contains("#")){
            return bodyencode;
        };
        if(bodyencode.contains("&")){
            return bodyencode;
        };


        // Reached when encoding changed nothing: "abc" encodes to "abc", so the input comes back
        // as given, while "a b" instead returns "a+b" from the first check.
        return body;
    }
}
