/*
 * Builds the bank-card payment form entirely in code, and watches its own layout passes to tell
 * when the soft keyboard opens or closes. The constructor stacks a title, then a scroll view
 * holding a goods row, a hidden price section, a divider and the card form. Each create* helper
 * returns one finished row or section, and createRowLayout, createLabelView, styleInputEdit,
 * createInfoImage and createTipImage give the rows a common shape. Every view that matters gets an
 * id from RES_ID so it can be looked up by id later, and many sections start GONE. onLayout tracks
 * the largest bottom edge in maxBottom, laidOut and keyboardShown, and reports states 1, 2 and 3
 * to a single listener set through setOnkbdStateListener.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.config.res.RES_ID;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.InputEditText;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.TitleView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

/**
 * A vertical LinearLayout, through KeyboardBaseLayout, that is both the root of the form and its
 * own keyboard watcher. Every child view is created once, in the constructor, while onLayout runs
 * again on every layout pass afterwards.
 */
public class KeyboardLayout extends KeyboardBaseLayout {

    /**
     * Largest bottom edge seen in any onLayout call. The first pass seeds it and it only ever
     * grows, so it stands for the full-height layout that a shorter pass is compared against.
     */
    private int                  maxBottom;
    /**
     * Set on the first onLayout pass and never cleared, so state 1 is reported at most once for
     * each instance.
     */
    private boolean              laidOut       = false;
    /**
     * True from a pass that finds the layout shorter than maxBottom until the next pass that finds
     * it back at maxBottom. It stops state 3 from being reported unless state 2 came first.
     */
    private boolean              keyboardShown = false;

    /**
     * The only listener, null until setOnkbdStateListener is called. Each call to it in onLayout
     * has a null check, so states reached with no listener are dropped rather than queued.
     */
    private ProgressListener     kbdStateListener;

    /**
     * Callback for the keyboard states that onLayout works out from its bottom edge.
     */
    public interface ProgressListener {

        /**
         * 键盘和活动的状态
         *
         * @param kbdState 1 初始化, 2 键盘显示, 3 键盘隐藏
         */
        public void onKbdStateChanged(int kbdState);
    }

    /**
     * Builds the whole tree eagerly. This layout and contentLayout are vertical, so the order of
     * the addView calls is the top-to-bottom order on screen.
     */
    public KeyboardLayout(Context context) {
        super(context);

        // The root also takes a fixed id from RES_ID, like every view here that can be looked up
        // later.
        setId(RES_ID.rootLayout);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        // The background color is read by resource name through PayUtils2, as are the other named
        // colors in this class.
        setBackgroundColor(PayUtils2.getColorByName(context, "ll_bg_activity"));

        //添加内置的标题
        addView(new TitleView(context));

        //可滚动的内容区域
        ScrollView scrollView = new ScrollView(context);
        // WRAP_CONTENT height lets the scroll view take only what its content needs below the
        // title, up to the space the root has left.
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollLayoutParams);
        scrollView.setScrollBarStyle(8);
        addView(scrollView);

        //内容布局
        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView accepts one direct child, so every section goes into contentLayout rather
        // than straight into the scroll view.
        scrollView.addView(contentLayout);

        //商品名称、价格行
        contentLayout.addView(createGoodsRow(context));
        //价格区域：商品、价格、分期信息
        contentLayout.addView(createPriceSection(context));

        //分隔线
        View divider = new View(context);
        // The divider is a plain View, one dp tall across the full width. Its color comes only
        // from the background set two lines below.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.dpToPx(context, 1.0f));
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#d7d7d7"));
        contentLayout.addView(divider);

        //卡信息表单
        contentLayout.addView(createCardForm(context));
    }

    /**
     * Wraps the price row and the installment row in one white vertical block, so both can be
     * hidden or shown together through a single id.
     */
    private View createPriceSection(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(android.R.color.white);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(RES_ID.priceSection);
        // The section starts GONE and takes no space. Nothing in this class makes it visible, so
        // it stays hidden until the visibility of the view with id priceSection is changed.
        linearLayout.setVisibility(GONE);

        //商品价格
        linearLayout.addView(createPriceInfo(context));

        //分期信息区域
        linearLayout.addView(createInstallmentInfo(context));

        return linearLayout;
    }

    /**
     * Gives an input zero width and weight 1, so that in a horizontal row it takes whatever width
     * the label and icons leave, at full row height. Removing the background lets the row's own
     * drawable from createRowLayout show behind the text. The user name, ID number, ID valid and
     * phone inputs all use it.
     */
    private void styleInputEdit(InputEditText edit) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        edit.setLayoutParams(layoutParams);
        edit.setBackgroundDrawable(null);
    }

    //商品的价格行
    private View createPriceInfo(Context context) {
        // A 60 dp tall horizontal row with the goods label on the left, followed by the price
        // symbol and the amount, which end up at the right edge.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.dpToPx(context, 60.0f));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(PayUtils2.getColorByName(context, "ll_priceinfo_bg"));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        //商品
        TextView label = new TextView(context);
        // Zero width with weight 1 makes the goods label take all the spare width, which pushes
        // the two price views to the end of the row. A long name wraps to at most two lines
        // instead of crowding them.
        LinearLayout.LayoutParams goodsLabelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding);
        goodsLabelParams.setMargins(padding, 0, 0, 0);
        goodsLabelParams.weight = 1;
        goodsLabelParams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(goodsLabelParams);
        label.setMaxLines(2);
        label.setTextColor(PayUtils2.getColorByName(context, "ll_priceinfo_goods_textcolor"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        label.setId(RES_ID.goodsName);

        //价格
        TextView priceLabel = new TextView(context);
        LinearLayout.LayoutParams priceLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        priceLabel.setLayoutParams(priceLabelParams);
        priceLabel.setGravity(Gravity.CENTER);
        priceLabel.setTextColor(PayUtils2.getColorByName(context, "ll_priceinfo_price_textcolor"));
        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        priceLabel.getPaint().setFakeBoldText(true);
        // The symbol view has fixed text from StringIds. The actual figure goes in the separate
        // priceAmount view, so the symbol never has to be rebuilt.
        priceLabel.setText(com.zenbevio.secure.config.res.StringIds.priceSymbol);

        //价格数值
        TextView priceAmount = new TextView(context);
        LinearLayout.LayoutParams priceAmountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the amount gets a right margin, so the symbol sits right against the amount and the
        // pair keeps contentPadding from the row's right edge.
        priceAmountParams.setMargins(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        priceAmount.setLayoutParams(priceAmountParams);
        priceAmount.setGravity(Gravity.CENTER);
        priceAmount.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        priceAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        priceAmount.getPaint().setFakeBoldText(true);
        // No text is set here, so the amount stays empty until the view with id priceAmount is
        // filled.
        priceAmount.setId(RES_ID.priceAmount);

        linearLayout.addView(label);
        linearLayout.addView(priceLabel);
        linearLayout.addView(priceAmount);

        return linearLayout;
    }

    //分期信息
    private View createInstallmentInfo(Context context) {
        // A white row with two texts side by side. Each text has contentPadding on its left and
        // bottom, so the row's height is the taller text plus that bottom margin.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(android.R.color.white);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        //分期单价
        TextView label = new TextView(context);
        LinearLayout.LayoutParams installmentTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        installmentTextParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding));
        label.setLayoutParams(installmentTextParams);
        label.setMaxLines(2);
        label.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        label.setId(RES_ID.installmentText);
        // This label starts with fixed text. Anything that needs other wording has to set it
        // through the id installmentText.
        label.setText("分期信息: 每月123.45元 * 12个月");

        //分期提示
        TextView priceLabel = new TextView(context);
        LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noteParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding));
        priceLabel.setLayoutParams(noteParams);
        priceLabel.setGravity(Gravity.CENTER_VERTICAL);
        priceLabel.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        // The note view gets no text of its own, so it takes no width until it is filled through
        // installmentNote.
        priceLabel.setId(RES_ID.installmentNote);

        linearLayout.addView(label);
        linearLayout.addView(priceLabel);

        return linearLayout;
    }

    //商品名称、价格布局
    private View createGoodsRow(Context context) {
        // An 80 dp tall row, separate from the price section and visible from the start, that
        // shows the goods name and price in their own views, goodsText and priceText.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.dpToPx(context, 80.0f));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(PayUtils2.getColorByName(context, "ll_priceinfo_bg"));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setId(RES_ID.goodsRow);

        int padding = PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding);

        //商品名称
        TextView goodsName = new TextView(context);
        // Unlike createPriceInfo, the name is WRAP_CONTENT with weight 1. LinearLayout first
        // measures it at its natural width and then gives it all leftover width, so the price
        // still ends up at the right edge.
        LinearLayout.LayoutParams goodsLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsLabelParams.setMargins(padding, 0, 0, 0);
        goodsLabelParams.weight = 1;
        goodsLabelParams.gravity = Gravity.CENTER_VERTICAL;
        goodsName.setLayoutParams(goodsLabelParams);
        goodsName.setMaxLines(2);
        // Color and size come from named resources with fallbacks, so this row can be restyled
        // through resources. createPriceInfo only reads the named color.
        goodsName.setTextColor(PayUtils2.getColorOrDefault(context, "ll_priceinfo_goods_textcolor", res.ColorRes.defaultTextColor));
        goodsName.setTextSize(PayUtils2.getDimensionOrDefault(context, "ll_priceinfo_goods_textsize", res.DimenRes.textSize));
        goodsName.setId(RES_ID.goodsText);

        //价格
        TextView priceLabel = new TextView(context);
        LinearLayout.LayoutParams priceLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        priceLabelParams.setMargins(0, 0, padding, 0);
        priceLabel.setLayoutParams(priceLabelParams);
        priceLabel.setGravity(Gravity.CENTER);
        priceLabel.setTextColor(PayUtils2.getColorOrDefault(context, "ll_priceinfo_price_textcolor", res.ColorRes.defaultTextColor));
        // The price falls back to priceTextSize, while the name beside it falls back to the
        // ordinary textSize.
        priceLabel.setTextSize(PayUtils2.getDimensionOrDefault(context, "ll_priceinfo_price_textsize", res.DimenRes.priceTextSize));
        priceLabel.setId(RES_ID.priceText);

        linearLayout.addView(goodsName);
        linearLayout.addView(priceLabel);

        return linearLayout;
    }

    //卡信息表单
    private View createCardForm(Context context) {
        // Stacks the form from top to bottom: supported-bank row, card number, card check state,
        // bank chooser, user info and submit sections. Four of these six start GONE, so at first
        // only the supported-bank row and the card number row are shown.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundDrawable(null);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //支持的银行卡
        linearLayout.addView(createSupportBankRow(context));

        //银行卡号码
        linearLayout.addView(createBankCardNoRow(context));

        //银行卡校验状态
        linearLayout.addView(createBankCardStateRow(context));

        //选择银行
        linearLayout.addView(createChooseBankRow(context));

        //USER INFO SECTION
        linearLayout.addView(createUserInfoSection(context));

        //SUBMIT SECTION
        linearLayout.addView(createSubmitSection(context));

        return linearLayout;
    }

    private View createSupportBankRow(Context context) {
        //支持的银行卡
        LinearLayout supportBankRow = new LinearLayout(context);
        LinearLayout.LayoutParams supportBankRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The side margins here are 10.3 dp through dpToPx, not the scaled sideMargin that the
        // rows below use.
        int tmargin = PayUtils2.dpToPx(context, 10.3f);
        supportBankRowParams.setMargins(tmargin, PayUtils2.dpToPx(context, 20.0f), tmargin, 0);
        supportBankRow.setLayoutParams(supportBankRowParams);
        supportBankRow.setBackgroundDrawable(null);
        supportBankRow.setOrientation(LinearLayout.HORIZONTAL);

        //支持的银行卡标签
        TextView supportBankText = new TextView(context);
        // Zero width with weight 1 lets the label fill the row, which pushes the bank-name view to
        // the right edge.
        LinearLayout.LayoutParams supportBankTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        supportBankTextParams.weight = 1;
        supportBankText.setLayoutParams(supportBankTextParams);
        supportBankText.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        supportBankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        supportBankText.setText(com.zenbevio.secure.config.res.StringIds.supportBankLabel);
        supportBankText.setBackgroundDrawable(null);
        supportBankText.setId(RES_ID.supportBankLabelView);

        //银行卡名称
        SupportBankNumberTextView supportBankNumberView = new SupportBankNumberTextView(context);
        LinearLayout.LayoutParams supportBankNumberViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        supportBankNumberView.setLayoutParams(supportBankNumberViewParams);
        supportBankNumberView.setTextColor(PayUtils2.getColorByName(context, "ll_stand_blue_color"));
        supportBankNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        supportBankNumberView.setText(com.zenbevio.secure.config.res.StringIds.supportBankName);
        supportBankNumberView.setBackgroundDrawable(null);
        supportBankNumberView.setId(RES_ID.supportBankNumber);

        supportBankRow.addView(supportBankText);
        supportBankRow.addView(supportBankNumberView);

        return supportBankRow;
    }

    /**
     * Uses the shared row shell and label, then lets the card number edit fill the rest of the
     * row.
     */
    private View createBankCardNoRow(Context context) {
        //bank card no row layout
        LinearLayout bankCardNoRow = createRowLayout(context);

        //label
        TextView label = createLabelView(context);
        label.setText(com.zenbevio.secure.config.res.StringIds.cardNoLabel);

        //bank card no edit
        BankCardNoEdit bankCardNoEdit = new BankCardNoEdit(context);
        // MATCH_PARENT width placed after the fixed-width label fills the width that remains in
        // the row.
        LinearLayout.LayoutParams bankCardNoEditParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bankCardNoEdit.setLayoutParams(bankCardNoEditParams);
        bankCardNoEdit.setHint(com.zenbevio.secure.config.res.StringIds.cardNoHint);
        // TYPE_CLASS_NUMBER asks the input method for a numeric keyboard.
        bankCardNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        bankCardNoEdit.setBackgroundDrawable(null);
        // LengthFilter caps the field at 23 characters, counting every character the field holds.
        // setFilters replaces the whole filter array the edit had before.
        bankCardNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
        bankCardNoEdit.setId(RES_ID.bankCardNoEdit);

        bankCardNoRow.addView(label);
        bankCardNoRow.addView(bankCardNoEdit);
        return bankCardNoRow;
    }

    //银行卡校验状态
    private View createBankCardStateRow(Context context) {
        //bank card state row layout
        LinearLayout bankCardStateRow = new LinearLayout(context);
        LinearLayout.LayoutParams bankCardStateRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bankCardStateRowParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.dpToPx(context, 9.3f), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), 0);

        bankCardStateRow.setLayoutParams(bankCardStateRowParams);
        bankCardStateRow.setBackgroundDrawable(null);
        bankCardStateRow.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden at start, like the chooser row after it. Its text and icon are reached through
        // bankCardStateRow, bankCardStateText and bankCardStateImage.
        bankCardStateRow.setVisibility(GONE);
        bankCardStateRow.setId(RES_ID.bankCardStateRow);

        TextView bankCardStateText = new TextView(context);
        // Zero width with weight 1 lets the text take the free width and keeps the state icon at
        // the right end.
        LinearLayout.LayoutParams bankCardStateTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        bankCardStateTextParams.weight = 1;
        bankCardStateText.setLayoutParams(bankCardStateTextParams);
        bankCardStateText.setBackgroundDrawable(null);
        bankCardStateText.setTextColor(Color.parseColor("#666666"));
        bankCardStateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.smallTextSize));
        bankCardStateText.setId(RES_ID.bankCardStateText);

        BankCardStateImageView bankCardStateImage = new BankCardStateImageView(context);
        // The icon is 20 dp tall. Its right padding, set on the next lines, keeps it off the row
        // edge.
        LinearLayout.LayoutParams bankCardStateImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        bankCardStateImage.setLayoutParams(bankCardStateImageParams);
        bankCardStateImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        bankCardStateImage.setId(RES_ID.bankCardStateImage);
        // The drawable is built by createStyledDrawable from a style code. The same code is used
        // for the info, tip and state icons elsewhere in this class.
        bankCardStateImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));

        bankCardStateRow.addView(bankCardStateText);
        bankCardStateRow.addView(bankCardStateImage);

        return bankCardStateRow;
    }

    //choose bank row
    private View createChooseBankRow(Context context) {
        // A row-height, bordered row that starts GONE. It uses the same style code for its
        // background as createRowLayout, but without setAddStatesFromChildren, so its background
        // does not follow the states of its children.
        LinearLayout chooseBankRow = new LinearLayout(context);
        LinearLayout.LayoutParams chooseBankRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        chooseBankRowParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.dpToPx(context, 16.0f), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), 0);

        chooseBankRow.setLayoutParams(chooseBankRowParams);
        chooseBankRow.setBackgroundDrawable(PayUtils2.createStyledDrawable(context, 300102));
        chooseBankRow.setOrientation(LinearLayout.HORIZONTAL);
        chooseBankRow.setVisibility(GONE);
        chooseBankRow.setId(RES_ID.chooseBankRow);

        ChooseBankCardTextView chooseBankInput = new ChooseBankCardTextView(context);
        LinearLayout.LayoutParams chooseBankInputParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        chooseBankInputParams.weight = 1;
        // Vertical centering is needed because both children are WRAP_CONTENT or 20 dp tall inside
        // a taller row.
        chooseBankInputParams.gravity = Gravity.CENTER_VERTICAL;
        chooseBankInput.setLayoutParams(chooseBankInputParams);
        chooseBankInput.setBackgroundDrawable(null);
        chooseBankInput.setPadding(PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0, 0, 0);
        chooseBankInput.setTextColor(PayUtils2.getColorByName(context, "ll_stand_blue_color"));
        chooseBankInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        chooseBankInput.setText(com.zenbevio.secure.config.res.StringIds.chooseBankText);
        chooseBankInput.setId(RES_ID.chooseBankText);

        ChooseBankImageView chooseBankImageView = new ChooseBankImageView(context);
        LinearLayout.LayoutParams chooseBankImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        chooseBankImageParams.gravity = Gravity.CENTER_VERTICAL;
        chooseBankImageView.setLayoutParams(chooseBankImageParams);
        chooseBankImageView.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        chooseBankImageView.setImageDrawable(PayUtils2.createStyledDrawable(context, 300105));
        chooseBankImageView.setId(RES_ID.chooseBankImage);

        chooseBankRow.addView(chooseBankInput);
        chooseBankRow.addView(chooseBankImageView);

        return chooseBankRow;
    }

    /**
     * Groups the cardholder rows. The section starts GONE as a whole, and inside it the user name,
     * valid time and CVV rows are each GONE as well. Showing only the section therefore reveals
     * the cert type, ID number, ID valid and phone rows.
     */
    private View createUserInfoSection(Context context) {
        LinearLayout userInfoSection = new LinearLayout(context);
        LinearLayout.LayoutParams userInfoSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfoSection.setLayoutParams(userInfoSectionParams);
        userInfoSection.setOrientation(LinearLayout.VERTICAL);
        userInfoSection.setId(RES_ID.userInfoSection);
        userInfoSection.setVisibility(GONE);

        userInfoSection.addView(createUserNameRow(context));

        userInfoSection.addView(createCertTypeRow(context));

        userInfoSection.addView(createIdNumberRow(context));

        userInfoSection.addView(createIdValidRow(context));

        userInfoSection.addView(createValidTimeRow(context));

        userInfoSection.addView(createCvvRow(context));

        userInfoSection.addView(createPhoneRow(context));

        TextView bankTipText = new TextView(context);
        LinearLayout.LayoutParams bankTipTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tip text uses the same scaled side and top margins as createRowLayout, so it lines
        // up with the rows above it.
        bankTipTextParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.topMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), 0);
        bankTipText.setLayoutParams(bankTipTextParams);
        bankTipText.setBackgroundDrawable(null);
        bankTipText.setTextColor(Color.parseColor("#ff8400"));
        bankTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        bankTipText.setId(RES_ID.userInfoTip);
        // Hidden until its text is needed, so an empty tip takes no vertical space.
        bankTipText.setVisibility(GONE);

        userInfoSection.addView(bankTipText);
        return userInfoSection;
    }

    /**
     * Holds the captcha row, the help row and the submit button. The section starts GONE, so none
     * of them show until it is made visible through submitSection.
     */
    private View createSubmitSection(Context context) {

        LinearLayout submitSection = new LinearLayout(context);
        LinearLayout.LayoutParams submitSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitSection.setLayoutParams(submitSectionParams);
        submitSection.setOrientation(LinearLayout.VERTICAL);
        submitSection.setId(RES_ID.submitSection);
        submitSection.setVisibility(GONE);

        submitSection.addView(createCaptchaRow(context));

        submitSection.addView(createHelpRow(context));

        Button submitButton = new Button(context);
        LinearLayout.LayoutParams submitButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        // 26 dp above and 20 dp below. The bottom margin is the last space in the scrolled
        // content, so the button does not touch the bottom edge when scrolled to the end.
        submitButtonParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.dpToPx(context, 26.0f), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.dpToPx(context, 20.0f));
        submitButton.setLayoutParams(submitButtonParams);
        submitButton.setBackgroundDrawable(PayUtils2.createStyledDrawable(context, 300103));
        // The button starts disabled, and nothing in this class enables it.
        submitButton.setEnabled(false);
        // Text colors come from createButtonTextColors, the same helper the captcha button uses,
        // so both buttons look the same.
        submitButton.setTextColor(PayUtils2.createButtonTextColors(context));
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.buttonTextSize));
        submitButton.setText(com.zenbevio.secure.config.res.StringIds.submitText);
        submitButton.setId(RES_ID.submitButton);

        submitSection.addView(submitButton);

        return submitSection;
    }

    /**
     * Label, name edit and info icon in the shared row shell. The whole row starts GONE.
     */
    private View createUserNameRow(Context context) {
        //user name row
        LinearLayout userNameRow = createRowLayout(context);
        userNameRow.setVisibility(GONE);
        userNameRow.setId(RES_ID.userNameRow);

        //label
        TextView label = createLabelView(context);
        label.setText(com.zenbevio.secure.config.res.StringIds.userNameLabel);

        //user name input
        UserNameEdit userNameEdit = new UserNameEdit(context);
        styleInputEdit(userNameEdit);
        userNameEdit.setHint(com.zenbevio.secure.config.res.StringIds.userNameHint);
        userNameEdit.setId(RES_ID.userNameEdit);

        //更多信息按钮
        IDInfoImageView infoImageView = createInfoImage(context);
        // The info icons are built the same way by createInfoImage, so only their ids tell them
        // apart. Here the id is userNameInfoImage, in the ID number row it is idNumberInfoImage.
        infoImageView.setId(RES_ID.userNameInfoImage);

        userNameRow.addView(label);
        userNameRow.addView(userNameEdit);
        userNameRow.addView(infoImageView);

        return userNameRow;
    }

    /**
     * Label, cert type text and chooser arrow in the shared row shell. The local is named
     * idNumberRow, but the id it receives is certTypeRow.
     */
    private View createCertTypeRow(Context context) {
        //cert type row
        LinearLayout idNumberRow = createRowLayout(context);
        // Views are visible by default, so this only restates the starting state, unlike the GONE
        // rows in the same section.
        idNumberRow.setVisibility(View.VISIBLE);
        idNumberRow.setId(RES_ID.certTypeRow);

        //certTypeLabel
        TextView certTypeLabel = new TextView(context);
        // The width is the scaled labelWidth plus 20 pixels. The 20 is not scaled by density, so
        // this label is wider than those from createLabelView by a fixed pixel amount.
        certTypeLabel.setLayoutParams(new LinearLayout.LayoutParams(PayUtils2.getPortraitDimenPx(context, res.DimenRes.labelWidth) + 20, ViewGroup.LayoutParams.MATCH_PARENT));
        certTypeLabel.setGravity(Gravity.CENTER_VERTICAL);
        certTypeLabel.setPadding(PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0, 0, 0);
        certTypeLabel.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        certTypeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        certTypeLabel.setText(com.zenbevio.secure.config.res.StringIds.certTypeLabel);

        //certTypeText
        TextView certTypeText = new TextView(context);
        LinearLayout.LayoutParams certTypeTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        certTypeTextParams.weight = 1;
        certTypeText.setLayoutParams(certTypeTextParams);
        certTypeText.setGravity(Gravity.CENTER_VERTICAL);
        certTypeText.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        certTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        // The text shows the idLabel string, the same string that the ID number row uses for its
        // label.
        certTypeText.setText(com.zenbevio.secure.config.res.StringIds.idLabel);
        certTypeText.setId(RES_ID.certTypeText);

        //certTypeImage
        ImageView certTypeImage = new ImageView(context);
        LinearLayout.LayoutParams certTypeImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        certTypeImageParams.gravity = Gravity.CENTER_VERTICAL;
        certTypeImage.setLayoutParams(certTypeImageParams);
        certTypeImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        // Uses the same style code as the chooser row's arrow, so this row looks like a selector
        // rather than an input.
        certTypeImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300105));
        certTypeImage.setId(RES_ID.certTypeImage);

        idNumberRow.addView(certTypeLabel);
        idNumberRow.addView(certTypeText);
        idNumberRow.addView(certTypeImage);

        return idNumberRow;
    }

    /**
     * Label, ID number edit, info icon and a hidden arrow in the shared row shell.
     */
    private View createIdNumberRow(Context context) {
        //id number row
        LinearLayout idNumberRow = createRowLayout(context);
        idNumberRow.setVisibility(View.VISIBLE);
        idNumberRow.setId(RES_ID.idNumberRow);

        //label
        TextView label = createLabelView(context);
        label.setText(com.zenbevio.secure.config.res.StringIds.idLabel);
        label.setId(RES_ID.idLabelView);

        //id number input
        IDNumberEdit idInput = new IDNumberEdit(context);
        styleInputEdit(idInput);
        idInput.setHint(com.zenbevio.secure.config.res.StringIds.idNumberHint);
        idInput.setId(RES_ID.idNumberEdit);

        //更多按钮
        IDInfoImageView idInfoImageView = createInfoImage(context);

        idInfoImageView.setId(RES_ID.idNumberInfoImage);

        idNumberRow.addView(label);
        idNumberRow.addView(idInput);
        // The arrow is added last, after the info icon, so if it is shown it sits at the far right
        // of the row.
        idNumberRow.addView(idInfoImageView);

        //idnumber arrow
        ImageView idNumberArrow = new ImageView(context);
        LinearLayout.LayoutParams idNumberArrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        idNumberArrowParams.gravity = Gravity.CENTER_VERTICAL;
        idNumberArrow.setLayoutParams(idNumberArrowParams);
        idNumberArrow.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        // Unlike the other icons, this drawable is loaded from assets by name.
        idNumberArrow.setImageDrawable(PayUtils2.loadAssetDrawable(context, "ll_choose_normal"));
        idNumberArrow.setId(RES_ID.idNumberArrow);
        // Hidden at start, so it takes no width and leaves the edit's space unchanged.
        idNumberArrow.setVisibility(GONE);

        idNumberRow.addView(idNumberArrow);

        return idNumberRow;
    }

    /**
     * Label, validity edit, checkbox and tip icon in the shared row shell.
     */
    private View createIdValidRow(Context context) {
        //id valid unit row
        LinearLayout idValidRow = createRowLayout(context);
        idValidRow.setVisibility(View.VISIBLE);
        idValidRow.setId(RES_ID.idValidRow);

        //label
        TextView label = createLabelView(context);
        label.setText(com.zenbevio.secure.config.res.StringIds.idValidLabel);
        label.setId(RES_ID.idLabelValidView);
        // Each child here is added right after it is built, so the order of the addView calls
        // gives the on-screen order: label, edit, checkbox, tip icon.
        idValidRow.addView(label);

        //edit
        IDValidEdit idValidEdit = new IDValidEdit(context);
        styleInputEdit(idValidEdit);
        idValidEdit.setHint(com.zenbevio.secure.config.res.StringIds.idValidHint);
        idValidEdit.setId(RES_ID.idValidEdit);
        idValidRow.addView(idValidEdit);

        //复选框
        LLCheckBox infoImageView = new LLCheckBox(context);
        LinearLayout.LayoutParams infoImageViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 5 is raw pixels, not converted from dp, so the gap narrows on denser screens.
        infoImageViewParam.setMargins(0, 0, 5, 0);
        infoImageView.setLayoutParams(infoImageViewParam);
        infoImageView.setText(com.zenbevio.secure.config.res.StringIds.idValidCheckBoxText);
        infoImageView.setId(RES_ID.idValidCheckBox);

        idValidRow.addView(infoImageView);

        //提示按钮
        BasePayInfoTipImageView tipImage = createTipImage(context);
        tipImage.setId(RES_ID.tipImage);
        // Alert content and title go straight into the tip view, which holds them for its own use.
        tipImage.setAlertContent(com.zenbevio.secure.config.res.StringIds.tipAlertContent);
        tipImage.setTitleStr(com.zenbevio.secure.config.res.StringIds.tipTitle);
        idValidRow.addView(tipImage);

        return idValidRow;
    }

    /**
     * Builds a 20 dp tall, vertically centred tip icon with right padding, the same shape as
     * createInfoImage but as a BasePayInfoTipImageView. The caller sets the id and the texts.
     */
    @NonNull
    private BasePayInfoTipImageView createTipImage(Context context) {
        BasePayInfoTipImageView tipImage = new BasePayInfoTipImageView(context);
        LinearLayout.LayoutParams tipImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        tipImageParams.gravity = Gravity.CENTER_VERTICAL;
        tipImage.setLayoutParams(tipImageParams);
        tipImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        tipImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));
        return tipImage;
    }

    /**
     * Label, validity text and state icon in the shared row shell. The row starts GONE, and its
     * middle view is a ValidTimeTextView rather than an editor.
     */
    private View createValidTimeRow(Context context) {
        //valid time row
        LinearLayout validTimeRow = createRowLayout(context);
        validTimeRow.setVisibility(GONE);
        validTimeRow.setId(RES_ID.validTimeRow);

        //valid time label
        TextView validTimeLabel = createLabelView(context);
        validTimeLabel.setText(com.zenbevio.secure.config.res.StringIds.validTimeLabel);

        //valid time text
        ValidTimeTextView validTimeText = new ValidTimeTextView(context);
        // Zero width with weight 1 makes the text fill the space between the label and the state
        // icon.
        LinearLayout.LayoutParams validTimeTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        validTimeTextParams.weight = 1;
        validTimeText.setLayoutParams(validTimeTextParams);
        validTimeText.setGravity(Gravity.CENTER_VERTICAL);
        validTimeText.setTextColor(PayUtils2.getColorByName(context, "ll_stand_blue_color"));
        validTimeText.setBackgroundDrawable(null);
        validTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        validTimeText.setId(RES_ID.validTimeText);

        //image
        ValidTimeStateImageView validTimeStateImage = new ValidTimeStateImageView(context);
        LinearLayout.LayoutParams validTimeStateImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        validTimeStateImageParams.gravity = Gravity.CENTER_VERTICAL;
        validTimeStateImage.setLayoutParams(validTimeStateImageParams);
        validTimeStateImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        validTimeStateImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));
        validTimeStateImage.setId(RES_ID.validTimeStateImage);

        validTimeRow.addView(validTimeLabel);
        validTimeRow.addView(validTimeText);
        validTimeRow.addView(validTimeStateImage);

        return validTimeRow;
    }

    /**
     * Label, masked CVV edit and state icon in the shared row shell. The row starts GONE.
     */
    private View createCvvRow(Context context) {
        //cvv row
        LinearLayout cvvRow = createRowLayout(context);
        cvvRow.setId(RES_ID.cvvRow);
        cvvRow.setVisibility(View.GONE);

        //cvv label
        TextView cvvLabel = createLabelView(context);
        cvvLabel.setText(com.zenbevio.secure.config.res.StringIds.cvvLabel);

        //cvv input
        CVVEdit cvvInput = new CVVEdit(context);
        LinearLayout.LayoutParams cvvInputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cvvInputParams.weight = 1;
        cvvInput.setLayoutParams(cvvInputParams);
        cvvInput.setBackgroundDrawable(null);
        cvvInput.setHint(com.zenbevio.secure.config.res.StringIds.cvvHint);
        // Caps the field at 3 characters.
        cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cvvInput.setSingleLine(true);
        cvvInput.setId(RES_ID.cvvEdit);
        // setSingleLine and setInputType can each set a transformation method on a TextView. The
        // password transformation is therefore set last, on the next line, so it is the one that
        // stays and the digits are masked.
        cvvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvvInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //cvv input info
        CVVStateImageView cvvImage = new CVVStateImageView(context);
        LinearLayout.LayoutParams cvvImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        cvvImageParams.gravity = Gravity.CENTER_VERTICAL;
        cvvImage.setLayoutParams(cvvImageParams);
        cvvImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        cvvImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));
        cvvImage.setId(RES_ID.cvvStateImage);

        cvvRow.addView(cvvLabel);
        cvvRow.addView(cvvInput);
        cvvRow.addView(cvvImage);

        return cvvRow;

    }

    /**
     * Label, phone edit and state icon in the shared row shell. Unlike its neighbours it keeps the
     * default visibility, so it shows whenever the user info section does.
     */
    private View createPhoneRow(Context context) {
        //phone row
        LinearLayout phoneRow = createRowLayout(context);
        phoneRow.setId(RES_ID.phoneRow);

        //phone label
        TextView phoneLabel = createLabelView(context);
        phoneLabel.setText(com.zenbevio.secure.config.res.StringIds.phoneLabel);

        //phone input
        PhoneNumberEdit phoneInput = new PhoneNumberEdit(context);
        styleInputEdit(phoneInput);
        phoneInput.setHint(com.zenbevio.secure.config.res.StringIds.phoneHint);
        phoneInput.setId(RES_ID.phoneEdit);

        //phone state image
        PhoneStateImageView phoneStateImage = new PhoneStateImageView(context);
        LinearLayout.LayoutParams phoneStateImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        phoneStateImageParams.gravity = Gravity.CENTER_VERTICAL;
        phoneStateImage.setLayoutParams(phoneStateImageParams);
        phoneStateImage.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        phoneStateImage.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));
        phoneStateImage.setId(RES_ID.phoneStateImage);
        // The state icon starts hidden, while the row itself is visible.
        phoneStateImage.setVisibility(GONE);

        phoneRow.addView(phoneLabel);
        phoneRow.addView(phoneInput);
        phoneRow.addView(phoneStateImage);

        return phoneRow;
    }

    /**
     * A horizontal row with a bordered container (label plus captcha edit) that takes all spare
     * width, and a fixed 88 dp button at the right.
     */
    private View createCaptchaRow(Context context) {
        //captcha row
        LinearLayout captchaRow = new LinearLayout(context);
        LinearLayout.LayoutParams captchaRowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        captchaRowLayoutParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.topMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), 0);
        captchaRow.setLayoutParams(captchaRowLayoutParams);
        captchaRow.setOrientation(LinearLayout.HORIZONTAL);


        //captcha input row
        LinearLayout captchaInputContainer = new LinearLayout(context);
        LinearLayout.LayoutParams captchaInputContainerParams = new LinearLayout.LayoutParams(0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        captchaInputContainerParams.weight = 1;
        captchaInputContainer.setLayoutParams(captchaInputContainerParams);
        // Because states are added from children, the container's background can follow the focus
        // of the captcha edit inside it, the same way rows from createRowLayout do.
        captchaInputContainer.setAddStatesFromChildren(true);
        captchaInputContainer.setBackgroundDrawable(PayUtils2.createStyledDrawable(context, 300102));
        captchaInputContainer.setOrientation(LinearLayout.HORIZONTAL);

        //captcha label
        TextView captchaLabel = createLabelView(context);
        captchaLabel.setText(com.zenbevio.secure.config.res.StringIds.captchaLabel);

        //captcha input
        CAPTCHAEdit captchaInput = new CAPTCHAEdit(context);
        LinearLayout.LayoutParams captchaInputParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        captchaInputParams.weight = 1;
        captchaInput.setLayoutParams(captchaInputParams);
        // An 8 dp right padding keeps typed text from running up against the container's edge next
        // to the button.
        captchaInput.setPadding(0, 0, PayUtils2.dpToPx(context, 8.0f), 0);
        captchaInput.setBackgroundDrawable(null);
        captchaInput.setHint(com.zenbevio.secure.config.res.StringIds.captchaHint);
        captchaInput.setSingleLine(true);
        captchaInput.setId(RES_ID.captchaEdit);

        captchaInputContainer.addView(captchaLabel);
        captchaInputContainer.addView(captchaInput);

        //captcha button
        Button captchaButton = new Button(context);
        LinearLayout.LayoutParams captchaButtonParams = new LinearLayout.LayoutParams(PayUtils2.dpToPx(context, 88.0f), PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        captchaButton.setLayoutParams(captchaButtonParams);
        captchaButton.setBackgroundDrawable(PayUtils2.createStyledDrawable(context, 300103));
        // Starts disabled, and nothing in this class enables it.
        captchaButton.setEnabled(false);
        captchaButton.setTextColor(PayUtils2.createButtonTextColors(context));
        captchaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));
        captchaButton.setText(com.zenbevio.secure.config.res.StringIds.captchaButtonText);
        captchaButton.setId(RES_ID.captchaButton);
        // Zero padding gives the button text the whole 88 dp width.
        captchaButton.setPadding(0, 0, 0, 0);

        captchaRow.addView(captchaInputContainer);
        captchaRow.addView(captchaButton);

        return captchaRow;
    }

    /**
     * A text on the left and a right-aligned help label that fills the rest of the row, below the
     * captcha row.
     */
    private View createHelpRow(Context context) {
        //help row
        LinearLayout helpRow = new LinearLayout(context);
        LinearLayout.LayoutParams helpRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These margins go through dpToPx with the dimen values, while the rows above use
        // getScaledDimen for the same sideMargin.
        helpRowParams.setMargins(PayUtils2.dpToPx(context, res.DimenRes.sideMargin), PayUtils2.dpToPx(context, res.DimenRes.helpTopMargin), PayUtils2.dpToPx(context, res.DimenRes.sideMargin), 0);
        helpRow.setLayoutParams(helpRowParams);
        helpRow.setOrientation(LinearLayout.HORIZONTAL);
        helpRow.setVisibility(View.VISIBLE);

        //help text
        TextView helpText = new TextView(context);
        // The left text gets no text of its own, so it takes no width until it is filled through
        // helpLabelView.
        LinearLayout.LayoutParams helpTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        helpText.setLayoutParams(helpTextParams);
        helpText.setBackgroundDrawable(null);
        helpText.setTextColor(Color.parseColor("#666666"));
        helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.helpTextSize));
        helpText.setId(RES_ID.helpLabelView);

        //help label
        HelpTextView helpLabel = new HelpTextView(context);
        LinearLayout.LayoutParams helpLabelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 with right gravity makes the label take the spare width and draw its text
        // against the right margin.
        helpLabelParams.weight = 1;
        helpLabelParams.setMargins(0, 0, PayUtils2.dpToPx(context, res.DimenRes.sideMargin), 0);
        helpLabel.setLayoutParams(helpLabelParams);
        helpLabel.setBackgroundDrawable(null);
        helpLabel.setTextColor(PayUtils2.getColorByName(context, "ll_stand_blue_color"));
        helpLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.helpTextSize));
        helpLabel.setText(com.zenbevio.secure.config.res.StringIds.helpText);
        helpLabel.setGravity(Gravity.RIGHT);
        helpLabel.setId(RES_ID.helpText);

        helpRow.addView(helpText);
        helpRow.addView(helpLabel);
        return helpRow;
    }

    /**
     * Shared fixed-width label: scaled labelWidth wide, full row height, text centred vertically
     * with contentPadding on the left. Callers set the text and, where needed, an id.
     */
    @NonNull
    private TextView createLabelView(Context context) {
        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(PayUtils2.getPortraitDimenPx(context, res.DimenRes.labelWidth), ViewGroup.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0, 0, 0);
        label.setTextColor(Color.parseColor(res.ColorRes.defaultTextColor));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, PayUtils2.dpToPx(context, res.DimenRes.textSize));

        return label;
    }

    /**
     * Shared shell for the form rows: full width, scaled rowHeight tall, scaled side and top
     * margins, horizontal, with a styled background. setAddStatesFromChildren makes the row take
     * on its children's states such as focus, which is why styleInputEdit clears the inputs' own
     * backgrounds. Callers add the children and set the id and visibility.
     */
    @NonNull
    private LinearLayout createRowLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PayUtils2.getPortraitDimenPx(context, res.DimenRes.rowHeight));
        layoutParams.setMargins(PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.topMargin), PayUtils2.getPortraitDimenPx(context, res.DimenRes.sideMargin), 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setAddStatesFromChildren(true);
        linearLayout.setBackgroundDrawable(PayUtils2.createStyledDrawable(context, 300102));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Builds a 20 dp tall, vertically centred info icon with right padding. The caller sets the
     * id, which is all that tells one info icon from another.
     */
    @NonNull
    private IDInfoImageView createInfoImage(Context context) {
        IDInfoImageView infoImageView = new IDInfoImageView(context);
        LinearLayout.LayoutParams infoImageViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PayUtils2.dpToPx(context, 20.0f));
        infoImageViewParam.gravity = Gravity.CENTER_VERTICAL;
        infoImageView.setLayoutParams(infoImageViewParam);
        infoImageView.setPadding(0, 0, PayUtils2.getPortraitDimenPx(context, res.DimenRes.contentPadding), 0);
        infoImageView.setImageDrawable(PayUtils2.createStyledDrawable(context, 300104));
        return infoImageView;
    }

    /**
     * Works out keyboard state from the bottom edge b of each layout pass. The first pass records
     * b and reports 1. Any later pass with b below maxBottom is taken as squeezed by the keyboard
     * and reports 2, on every such pass, not only the first. When b is back at maxBottom after
     * that, 3 is reported once. Example: passes with b = 1800, 1000, 1000, 1800 report 1, 2, 2, 3.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass lays out the children first, so a listener called below sees views
        // already placed for this pass.
        super.onLayout(changed, l, t, r, b);

        //首次布局时记录底部位置
        if (!laidOut) {
            // Set before the listener is called and never reset, so the later checks of laidOut in
            // this method are always true once this branch has run.
            laidOut = true;
            // Seeding maxBottom with this pass's own b keeps the first pass from also reporting 2,
            // since maxBottom equals b.
            maxBottom = b;
            if (null != kbdStateListener) {
                kbdStateListener.onKbdStateChanged(1);
            }
        } else {
            //记录最大的底部位置
            maxBottom = maxBottom < b ? b : maxBottom;
        }

        // 展示键盘
        if (laidOut && maxBottom > b) {
            // Set again on every shorter pass. It stays true until a pass with b equal to
            // maxBottom clears it.
            keyboardShown = true;
            if (null != kbdStateListener) {
                kbdStateListener.onKbdStateChanged(2);
            }
        }

        // 隐藏键盘
        if (laidOut && keyboardShown && maxBottom == b) {
            // Cleared before the listener is told, so a further pass at full height does not
            // report 3 a second time.
            keyboardShown = false;
            if (null != kbdStateListener) {
                kbdStateListener.onKbdStateChanged(3);
            }
        }
    }

    /**
     * Replaces any earlier listener, and null is accepted. A listener set after the first layout
     * pass never receives state 1, because that state is reported only once.
     */
    public void setOnkbdStateListener(ProgressListener kbdStateListener) {
        this.kbdStateListener = kbdStateListener;
    }
}
