/*
 * Shows one non-cancelable dialog whose layout holds a loading animation, three status icons, a
 * message and a countdown text. Each show variant picks which icon is visible, sets the message,
 * hides the dialog if it is already up and then calls show(), so the frame animation restarts
 * every time. The success, warn and error variants can also post a delayed hide on hideHandler,
 * with the delay given in seconds. Only show(String) clears pending posts first, so an earlier
 * timed hide still fires after a later variant unless show(String) ran in between. showCountText
 * drives a separate countdown on its own Handler.
 */
package com.netease.nim.uikit.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class DefLoadingDialog extends Dialog {

    private TextView tipTextView;
    private ImageView iv_success;
    private ImageView iv_error;
    private ImageView iv_loadgif;
    private ImageView iv_warn;
    private String tips = "加载中...";// 默认文字
    private AnimationDrawable loadBg;
    private LinearLayout load_bg ;
    private TextView tv_count;
    /**
     * Holds the timed hide posts of the status variants so that show(String) can cancel them;
     * created without a looper argument, so its posts run on the constructing thread's looper.
     */
    private final Handler hideHandler = new Handler();

    public DefLoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(
                R.layout.loading_dialog, null);
        RelativeLayout layout = (RelativeLayout) v
                .findViewById(R.id.dialog_view);
        tipTextView = (TextView) v.findViewById(R.id.tv_loading_title);// 提示文字
        iv_success = (ImageView)v.findViewById(R.id.success);
        iv_error = (ImageView) v.findViewById(R.id.error);
        iv_loadgif = (ImageView)v.findViewById(R.id.loadgif);
        iv_warn = (ImageView)v.findViewById(R.id.iv_warn);
        tipTextView.setText(tips);// 设置加载信息
        load_bg = (LinearLayout)v.findViewById(R.id.load_bg) ;
        tv_count = (TextView)v.findViewById(R.id.tv_dialogtext) ;
        setCancelable(false);// 不可以用“返回键”取消
        setContentView(layout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));// 设置布局
    }

    public void show(final String tip){
        hideHandler.removeCallbacksAndMessages(null);
        iv_error.setVisibility(View.GONE);
        iv_loadgif.setVisibility(View.VISIBLE);
        iv_warn.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
    }

    @Override
    public void show(){
        super.show();
        // Every show variant ends here, so the loadgif view's drawable must be an
        // AnimationDrawable or the cast fails; the animation is started even when that view is
        // GONE.
        loadBg = (AnimationDrawable) iv_loadgif.getDrawable();
        loadBg.start();
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // loadBg stays null until show() has run. hide(), used by the timed posts, does not pass
        // through this override, so it leaves the animation running.
        if(loadBg != null){
            loadBg.stop();
        }
    }

    public void show(final String tip,int delayTime){
        iv_error.setVisibility(View.GONE);
        iv_loadgif.setVisibility(View.GONE);
        iv_success.setVisibility(View.VISIBLE);
        iv_warn.setVisibility(View.GONE);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
        // delayTime is in seconds, so 2 posts the hide 2000 ms later; zero or less leaves the
        // dialog up until something else hides it.
        if(delayTime>0){
// 让Runnable中的run()方法在UI主线程开始执行
            hideHandler.postDelayed(new Runnable() { // 使用postDelayed延迟一段时间
                public void run() {
                    // 这里添加要在UI主线程运行的代码
                    hide();
                    tipTextView.setText(tip);// 设置加载信息
                }
            }, delayTime*1000);
        }
    }

    public void show(final String tip,int img,int delayTime){
        iv_error.setVisibility(View.GONE);
        iv_loadgif.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);
        iv_warn.setVisibility(View.VISIBLE);
        // img is a drawable resource id, set as the background of the warn icon rather than as its
        // image.
        iv_warn.setBackgroundResource(img);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
        if(delayTime>0){
// 让Runnable中的run()方法在UI主线程开始执行
            hideHandler.postDelayed(new Runnable() { // 使用postDelayed延迟一段时间
                public void run() {
                    // 这里添加要在UI主线程运行的代码
                    iv_warn.setVisibility(View.GONE);
                    iv_success.setVisibility(View.VISIBLE);
                    hide();
                    tipTextView.setText(tip);// 设置加载信息
                }
            }, delayTime*1000);
        }
    }




    public void showSuccess(final String tip,int delayTime){
        iv_error.setVisibility(View.GONE);
        iv_loadgif.setVisibility(View.GONE);
        iv_warn.setVisibility(View.GONE);
        iv_success.setVisibility(View.VISIBLE);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
        if(delayTime>0){
// 让Runnable中的run()方法在UI主线程开始执行
            hideHandler.postDelayed(new Runnable() { // 使用postDelayed延迟一段时间
                public void run() {
                    // 这里添加要在UI主线程运行的代码

                    if(isShowing()){
                        hide();
                    }
                    tipTextView.setText(tip);// 设置加载信息
                }
            }, delayTime*1000);
        }
    }


    public void showWarn(final String tip,int delayTime){
        iv_error.setVisibility(View.GONE);
        iv_loadgif.setVisibility(View.GONE);
        iv_warn.setVisibility(View.VISIBLE);
        iv_success.setVisibility(View.GONE);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
        if(delayTime>0){
// 让Runnable中的run()方法在UI主线程开始执行
            hideHandler.postDelayed(new Runnable() { // 使用postDelayed延迟一段时间
                public void run() {
                    // 这里添加要在UI主线程运行的代码

                    if(isShowing()){
                        hide();
                    }
                    tipTextView.setText(tip);// 设置加载信息
                }
            }, delayTime*1000);
        }
    }

    public void showError(final String tip){
        // A negative hide time means the error stays up with no timed hide.
        showError(tip,-1);
    }


    public void showError(final String tip,int hideTime){
        iv_error.setVisibility(View.VISIBLE);
        iv_loadgif.setVisibility(View.GONE);
        iv_warn.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);
        tipTextView.setText(tip);
        if(isShowing()){
            hide();
        }
        show();
        if(hideTime>0){
            hideHandler.postDelayed(new Runnable() { // 使用postDelayed延迟一段时间
                public void run() {
                    if(isShowing()){
                        hide();
                    }
                    tipTextView.setText(tip);// 设置加载信息
                }
            },hideTime*1000);
        }
    }

    /**
     * 显示倒计时
     * @param time
     */
    public void showCountText(int time){
        // Swaps the whole loading panel for the countdown text; the final post swaps them back.
        load_bg.setVisibility(View.GONE);
        tv_count.setVisibility(View.VISIBLE);
        if(isShowing()){
            hide();
        }
        show();
        Handler handler = new Handler();
        // Posts one CountTask per second counting down: time 3 shows "3" at 0 ms, "2" at 1000 ms
        // and "1" at 2000 ms, and the final post dismisses at 3000 ms. These posts use a local
        // Handler, so show(String) cannot cancel them.
        for(int i=time;i>0;i--){
            handler.postDelayed(new CountTask(i),(time-i)*1000);
        }
        // With time zero or less no count is shown and the dismiss is posted with no delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                load_bg.setVisibility(View.VISIBLE);
                tv_count.setVisibility(View.GONE);
            }
        },time*1000);
    }

    /**
     * Writes its fixed number into the countdown text when run.
     */
    class CountTask implements Runnable{
        private int num;
        CountTask(int num){
            this.num = num;
        }
        @Override
        public void run() {
            tv_count.setText(num+"");
        }
    }

}
