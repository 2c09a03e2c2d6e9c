/*
 * Lets the user set a gesture pattern or check one. The intent's SIGNCODE_EXTRA_ACTION picks the
 * mode. In VERIFY each drawing goes to VerifyPatternTask. In SET and FOUND the pattern is drawn
 * twice, and if both match it is sent with an ID number to PatternBindTask. In VERIFY the forgot
 * link runs an ID check (request 2) and then an SMS check (request 3), after which the screen
 * switches to FOUND. onCreate must run first, because it builds the views and loads payInfo and
 * payRequest, which every later callback reads.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.ui.GestureLayout;
import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternUtils;
import com.zenbevio.secure.widget.LockPatternView;

import java.util.List;

public class PatternLockPresenter extends BasePayPage  implements View.OnClickListener, LockPatternView.OnPatternListener{
    /**
     * The starting mode from the intent. VerifyPatternTask also reads it to decide whether to
     * return the pattern.
     */
    String action;
    LockPatternView patternView;
    private LockIndicator indicator;
    private PayInfo payInfo;
    /**
     * The current mode: it starts as action and becomes FOUND after the SMS check.
     */
    private String mode;
    /**
     * The string form of the first drawing in SET or FOUND, compared with the second drawing.
     */
    private String firstPattern;
    private TextView tipView;
    private TextView forgotView;
    /**
     * 0 while waiting for the first drawing and 1 while waiting for the confirmation. It goes back
     * to 0 on a mismatch.
     */
    private int stage = 0;
    private PayRequest payRequest;
    private BankCard selectedCard;
    /**
     * Used only when pay_product is "1", "6" or "7". It comes from intent_id_no, first on the
     * launching intent and later on the ID-check result.
     */
    private String idNo;

    public PatternLockPresenter() {
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        // "身份验证"后返回
        if (paramInt2 == -1 && paramInt1 == 2) {
            // Request 2 is the ID check started by the forgot link. When it returns RESULT_OK
            // (-1), the SMS check page opens next as request 3.
            Intent intent = new Intent(activity, BaseActivity.class);
            if(payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")){
                // For these pay_product values, the ID number from the check page replaces the one
                // from the launching intent.
                idNo = paramIntent.getStringExtra("intent_id_no");
            }
            intent.putExtra("activity_proxy", "PayAuthSms");
            startPageForResult(intent, 3);
            return;
        }
        // 短信验证成功后返回，切换到"设置"手势视图
        if (paramInt2 == -1 && paramInt1 == 3) {
            // stage is still 0, because only SET and FOUND change it, so the next drawing is taken
            // as the first of a new pair.
            applyMode("FOUND");
        }
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.bankcard.BasePayPage#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(new GestureLayout(activity));
        payInfo = PayInfoHolder.get(activity.payInfoKey);
        payRequest = payInfo.getPayRequest();
        // applyMode gives every value other than VERIFY the drawing layout, while
        // onPatternDetected sends every value other than SET and FOUND to the server check.
        action = activity.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
        if(payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")){
            idNo = activity.getIntent().getStringExtra("intent_id_no");
        }
        initViews();
    }

    @Override
    public boolean onKeyEvent(int paramInt, KeyEvent paramKeyEvent) {
        return false;
    }

    @Override
    public void onResume() {
        // Re-read on every resume. The screen closes when the bound-card list is empty or no
        // longer has a card with the selected card's agreementno.
        selectedCard = activity.getIntent().getParcelableExtra("SIGNCODE_SELECT_CARD");
        if (payInfo != null && payInfo.getBasicInfo() != null) {
        	List<BankCard> bankCards = PayInfoHolder.get(activity.payInfoKey).getBasicInfo().bindcards;
            // An empty list closes the screen at once.
            if(bankCards!=null&&bankCards.isEmpty()){
            	finishActivity();
            	return;
            }
            // With no selected card there is nothing to match, so the screen stays open.
            if (selectedCard == null) {
                return;
            }
            boolean boo = false;
            if (bankCards != null)
            for (BankCard bankcard:bankCards) {
            	if(selectedCard.agreementno.equals(bankcard.agreementno)){
            		boo=true;
            	   break;
            	}
            }
            if(!boo)
           finishActivity();
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onClick(View v) {
        // The forgot link, visible only in VERIFY, starts the ID check as request 2, and
        // onActivityResult continues from there.
        if (v.getId() == IdRes.forgotGestureText) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayAuthIdCard");
            startPageForResult(intent, 2);
        }
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.widget.LockPatternView.OnPatternListener#onPatternCellAdded(java.util.List)
     */
    @Override
    public void onPatternCellAdded(List pattern) {
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.widget.LockPatternView.OnPatternListener#onPatternCleared()
     */
    @Override
    public void onPatternCleared() {
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.widget.LockPatternView.OnPatternListener#onPatternDetected(java.util.List)
     */
    @Override
    public void onPatternDetected(List pattern) {
        // Patterns of fewer than four cells are cleared without changing stage, so a three-cell
        // drawing only shows the toast.
        if (pattern.size() < 4) {
            PayUtils2
                    .showCenterToast(
                            activity,
                            StringIds.gestureTooShort, Toast.LENGTH_SHORT);
            patternView.clearPattern();
            return;
        }
        // SET and FOUND need two drawings: the first is saved and stage moves to 1, then the
        // second is compared with it.
        if ("SET".equals(mode) || "FOUND".equals(mode)) {
            if (stage == 0) {
                saveFirstPattern(pattern);
                stage++;
                return;
            } else {
                verifyPattern(pattern);
            }
        } else {
            submitPattern(pattern);
        }
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.widget.LockPatternView.OnPatternListener#onPatternStart()
     */
    @Override
    public void onPatternStart() {
    }

    /**
     * 根据模式切换布局。
     * @param mode
     */
    private void applyMode(String mode) {
        // Both grids are cleared so nothing drawn in the old mode stays on screen.
        indicator.clearPattern();
        patternView.clearPattern();

        this.mode = mode;
        // 验证模式：隐藏指示器，显示"忘记手势"入口
        if (this.mode.equals("VERIFY")) {
            indicator.setVisibility(View.GONE);
            tipView.setText(StringIds.gestureVerifyTip);
            forgotView.setVisibility(View.VISIBLE);
            setTitle(PayUtils2.getLocalizedString(activity, "ll_title"));
            setBackground(PayUtils2.loadAssetDrawable(activity,
                    "ll_title_logo"));
            return;
        }
        // Every mode other than VERIFY, including SET and FOUND, shows the indicator, hides the
        // forgot link and uses the set-pattern title.
        indicator.setVisibility(View.VISIBLE);
        tipView.setText(StringIds.gestureDrawTip);
        forgotView.setVisibility(View.GONE);
        setTitle(StringIds.gestureSetTitle);
        setWindowFlag(0);
    }

    /**
     * 保存第一次手势密码。
     * @param pattern
     */
    private void saveFirstPattern(List pattern) {
        // The pattern is kept as a string so the second drawing can be compared with equals.
        // Turning it back into cells fills the indicator as a preview.
        firstPattern = LockPatternUtils.patternToString(pattern);
        tipView.setText(StringIds.gestureRedrawTip);
        indicator.setPattern(LockPatternUtils.stringToPattern(firstPattern));
        indicator.setDisplayMode(LockPatternView.DisplayMode.Animate);
        patternView.clearPattern();
    }

    /**
     * 验证两次手势密码是否一致。
     * @param pattern
     */
    private void verifyPattern(List pattern) {
        // On a mismatch stage returns to 0, so the next drawing starts a fresh first pattern.
        if (!firstPattern.equals(LockPatternUtils.patternToString(pattern))) {
            PayUtils2.showCenterToast(activity,
                    StringIds.gestureMismatch, Toast.LENGTH_SHORT);
            stage = 0;
            indicator.clearPattern();
            patternView.clearPattern();
            return;
        }
        patternView.clearPattern();
        // The ID number defaults to the first bound card's idCard, or stays empty if basic info or
        // that card is missing.
        String idCard = "";
        if (payInfo != null && payInfo.getBasicInfo() != null
                && payInfo.getBasicInfo().firstcard_bind != null) {
            idCard = payInfo.getBasicInfo().firstcard_bind.idCard;
        }

        // For pay_product "1", "6" or "7", idNo is used instead.
        if(payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")){
            idCard = idNo;
        }
        PatternBindTask bind = new PatternBindTask(this, activity,
                payInfo, StringIds.setGestureMessage);
        // PatternBindTask receives the pattern string and then the ID number.
        bind.execute(new String[] { firstPattern, idCard });
    }

    private void submitPattern(List pattern) {
        // The task also keeps the string so that a successful check in VERIFY can return it to the
        // caller.
        String gesturePassword = LockPatternUtils.patternToString(pattern);
        VerifyPatternTask verify = new VerifyPatternTask(this, activity,
                payInfo, StringIds.verifyGestureMessage, gesturePassword);
        verify.execute(new String[] { gesturePassword });
    }

    /**
     * 初始化控件。
     */
    private void initViews() {
        patternView = (LockPatternView) findViewById2(IdRes.lockPatternView);
        patternView.setOnPatternListener(this);

        indicator = (LockIndicator) findViewById2(IdRes.lockIndicator);
        tipView = (TextView) findViewById2(IdRes.gestureTipText);
        forgotView = (TextView) findViewById2(IdRes.forgotGestureText);
        // applyMode uses all four views, so it runs only after they are found.
        applyMode(action);

        forgotView.setOnClickListener(this);
    }
}
