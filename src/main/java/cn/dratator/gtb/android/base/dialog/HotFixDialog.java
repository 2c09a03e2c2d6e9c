/*
 * Builder-style alert that wraps a plain Dialog with positive and negative buttons. builder() must
 * be called first, because it inflates the layout and creates the dialog that every setter and
 * show use. The setters only record which buttons were requested and attach their handlers;
 * setLayout, run from show, turns those flags into visibility, including a default confirm button
 * when none was set.
 */
package cn.dratator.gtb.android.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dratator.gtb.android.R;

public class HotFixDialog {

    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;

    private Display display;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only stores the context and the default display; nothing is inflated until builder() runs.
     */
    public HotFixDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * All buttons and the divider start hidden here; setLayout decides which ones to reveal when
     * show runs.
     */
    public HotFixDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_hotfix_dialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        return this;
    }

    public HotFixDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 正面按钮
     */
    public HotFixDialog setPositiveButton(String text,
                                     final View.OnClickListener listener) {
        showPosBtn = true;
        // Only an empty string gets the default label; any other value, including null, goes
        // straight to setText.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The wrapper calls the caller's listener first and then dismisses, so every tap on the
        // positive button closes the dialog.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 负面按钮
     */
    public HotFixDialog setNegativeButton(String text,
                                     final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // With a null listener, no click handler is attached to the negative button, so tapping it
        // does not dismiss the dialog.
        if (listener != null) {
            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    /**
     * The four combinations of showPosBtn and showNegBtn each select a button layout; the divider
     * appears only when both buttons are shown.
     */
    private void setLayout() {

        // No button was requested, so a default confirm button is shown that only dismisses the
        // dialog.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        // setLayout must run before show so that the visibility matches the buttons configured so
        // far.
        setLayout();
        dialog.show();
    }
}
