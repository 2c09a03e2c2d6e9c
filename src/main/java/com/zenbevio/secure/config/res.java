/*
 * Resource table of the payment SDK. The SDK builds its views in code, so there are no XML
 * resources: view ids, texts, colours and dimensions live here as constants.
 *
 * RES_ID holds the ids that KeyboardLayout gives its views. IdRes holds the ids the pages look
 * views up by; an IdRes id that names a view KeyboardLayout builds is the same number as its
 * RES_ID entry, so a page that shows a KeyboardLayout finds that view. Every other id is a number
 * of its own. StringIds holds the texts shown to the user.
 */
package com.zenbevio.secure.config;

/**
 * Every constant here is a static final primitive or String set from a literal or from another
 * such constant, so javac copies its value into each class that reads it, and everything that uses
 * a changed value must be rebuilt. Ids sit in numbered blocks under the 0x5a000000 prefix: RES_ID
 * starts at 0x5a000001, and the ids IdRes owns outright start at 0x5a000101, with one block per
 * layout spaced 0x10 apart from the title bar on. StringIds texts containing %s or %d are patterns
 * for String.format, and DimenRes numbers also serve as keys in per-screen dimension tables.
 */
public final class res {

    /**
     * The private constructor, with no other constructor declared, keeps the class from being
     * instantiated outside it; each nested holder below does the same, so all access goes through
     * the static fields.
     */
    private res() {
    }

    /**
     * Ids of the views KeyboardLayout builds.
     */
    public static final class RES_ID {
        /**
         * RES_ID numbers rise by one with no gaps from 0x5a000001 to 0x5a000033, 51 ids for 51
         * fields. A new KeyboardLayout view should take 0x5a000034 or later, and stay below
         * 0x5a000101 where the IdRes blocks begin, so that it does not share a number with any
         * other id in this file.
         */
        public static final int rootLayout = 0x5a000001;
        /**
         * No IdRes field points at this id; the same holds for goodsName, priceAmount,
         * installmentNote, goodsRow, supportBankLabelView, chooseBankRow, submitSection,
         * certTypeImage, idLabelView, idLabelValidView and helpLabelView.
         */
        public static final int priceSection = 0x5a000002;
        public static final int goodsName = 0x5a000003;
        public static final int priceAmount = 0x5a000004;
        public static final int installmentText = 0x5a000005;
        public static final int installmentNote = 0x5a000006;
        public static final int goodsRow = 0x5a000007;
        public static final int goodsText = 0x5a000008;
        public static final int priceText = 0x5a000009;
        public static final int supportBankLabelView = 0x5a00000a;
        public static final int supportBankNumber = 0x5a00000b;
        public static final int bankCardNoEdit = 0x5a00000c;
        public static final int bankCardStateRow = 0x5a00000d;
        public static final int bankCardStateText = 0x5a00000e;
        public static final int bankCardStateImage = 0x5a00000f;
        public static final int chooseBankRow = 0x5a000010;
        public static final int chooseBankText = 0x5a000011;
        public static final int chooseBankImage = 0x5a000012;
        public static final int userInfoSection = 0x5a000013;
        public static final int userInfoTip = 0x5a000014;
        public static final int submitSection = 0x5a000015;
        public static final int submitButton = 0x5a000016;
        public static final int userNameRow = 0x5a000017;
        public static final int userNameEdit = 0x5a000018;
        public static final int userNameInfoImage = 0x5a000019;
        public static final int certTypeRow = 0x5a00001a;
        public static final int certTypeText = 0x5a00001b;
        public static final int certTypeImage = 0x5a00001c;
        public static final int idNumberRow = 0x5a00001d;
        public static final int idLabelView = 0x5a00001e;
        public static final int idNumberEdit = 0x5a00001f;
        public static final int idNumberInfoImage = 0x5a000020;
        public static final int idNumberArrow = 0x5a000021;
        public static final int idValidRow = 0x5a000022;
        public static final int idLabelValidView = 0x5a000023;
        public static final int idValidEdit = 0x5a000024;
        public static final int idValidCheckBox = 0x5a000025;
        public static final int tipImage = 0x5a000026;
        public static final int validTimeRow = 0x5a000027;
        public static final int validTimeText = 0x5a000028;
        public static final int validTimeStateImage = 0x5a000029;
        public static final int cvvRow = 0x5a00002a;
        public static final int cvvEdit = 0x5a00002b;
        public static final int cvvStateImage = 0x5a00002c;
        public static final int phoneRow = 0x5a00002d;
        public static final int phoneEdit = 0x5a00002e;
        public static final int phoneStateImage = 0x5a00002f;
        public static final int captchaEdit = 0x5a000030;
        public static final int captchaButton = 0x5a000031;
        public static final int helpLabelView = 0x5a000032;
        public static final int helpText = 0x5a000033;

        private RES_ID() {
        }
    }

    /**
     * Ids the pages look their views up by.
     */
    public static final class IdRes {
        // Views of KeyboardLayout (BankCardPage and BankCardPayPage show one).
        public static final int keyboardLayout = RES_ID.rootLayout;
        /**
         * IdRes names are set from RES_ID fields rather than copied numbers, so if a RES_ID value
         * changes, the IdRes name follows it on the next build and a page's lookup still reaches
         * the view KeyboardLayout tagged.
         */
        public static final int bankInfoLayout = RES_ID.bankCardStateRow;
        public static final int bankNameText = RES_ID.bankCardStateText;
        public static final int inputLayout = RES_ID.userInfoSection;
        public static final int bankTipText = RES_ID.userInfoTip;
        public static final int goodsNameText = RES_ID.goodsText;
        public static final int amountText = RES_ID.priceText;
        public static final int installmentText = RES_ID.installmentText;
        public static final int supportBankText = RES_ID.supportBankNumber;
        public static final int bankCardNoEdit = RES_ID.bankCardNoEdit;
        /**
         * Two IdRes names can share one RES_ID entry, as bankCardNoEdit and cardNoEdit do here, so
         * findViewById with either name returns the same view; the same pairing repeats for
         * several rows, edits and images below, such as cvvRow and cvvLayout.
         */
        public static final int cardNoEdit = RES_ID.bankCardNoEdit;
        public static final int bankCardStateImage = RES_ID.bankCardStateImage;
        public static final int cardHelpIcon = RES_ID.bankCardStateImage;
        public static final int chooseBankCardText = RES_ID.chooseBankText;
        public static final int chooseBankImage = RES_ID.chooseBankImage;
        public static final int payButton = RES_ID.submitButton;
        public static final int userNameRow = RES_ID.userNameRow;
        public static final int nameLayout = RES_ID.userNameRow;
        public static final int userNameEdit = RES_ID.userNameEdit;
        public static final int nameEdit = RES_ID.userNameEdit;
        public static final int idInfoImage = RES_ID.userNameInfoImage;
        public static final int nameHelpIcon = RES_ID.userNameInfoImage;
        public static final int idTypeView = RES_ID.certTypeRow;
        public static final int idTypeLayout = RES_ID.certTypeRow;
        public static final int idTypeText = RES_ID.certTypeText;
        public static final int idLayout = RES_ID.idNumberRow;
        public static final int idNumberEdit = RES_ID.idNumberEdit;
        public static final int idNoEdit = RES_ID.idNumberEdit;
        public static final int idInfoImageSecond = RES_ID.idNumberInfoImage;
        public static final int idHelpIcon = RES_ID.idNumberInfoImage;
        public static final int toggleImage = RES_ID.idNumberArrow;
        public static final int idValidRow = RES_ID.idValidRow;
        public static final int idValidEdit = RES_ID.idValidEdit;
        public static final int longTermCheck = RES_ID.idValidCheckBox;
        public static final int tipImage = RES_ID.tipImage;
        public static final int validTimeRow = RES_ID.validTimeRow;
        public static final int validDateLayout = RES_ID.validTimeRow;
        public static final int validTimeText = RES_ID.validTimeText;
        public static final int validTimeTextView = RES_ID.validTimeText;
        public static final int validTimeStateImage = RES_ID.validTimeStateImage;
        public static final int validDateHelpIcon = RES_ID.validTimeStateImage;
        public static final int cvvRow = RES_ID.cvvRow;
        public static final int cvvLayout = RES_ID.cvvRow;
        public static final int cvvEdit = RES_ID.cvvEdit;
        public static final int cvvStateImage = RES_ID.cvvStateImage;
        public static final int cvvHelpIcon = RES_ID.cvvStateImage;
        public static final int phoneRow = RES_ID.phoneRow;
        public static final int phoneLayout = RES_ID.phoneRow;
        public static final int phoneEdit = RES_ID.phoneEdit;
        public static final int phoneNumberEdit = RES_ID.phoneEdit;
        public static final int phoneStateImage = RES_ID.phoneStateImage;
        public static final int phoneHelpIcon = RES_ID.phoneStateImage;
        public static final int captchaEdit = RES_ID.captchaEdit;
        /**
         * getSmsButton is the only IdRes name for RES_ID.captchaButton and is a different number
         * from IdRes.submit_button, which SignCardLayout puts on its own SMS code button, so a
         * page must look the button up by the id of the layout it actually shows.
         */
        public static final int getSmsButton = RES_ID.captchaButton;
        public static final int helpText = RES_ID.helpText;

        // Views the pay pages look for that KeyboardLayout does not build.
        public static final int bankInfoView = 0x5a000101;
        /**
         * This block runs from 0x5a000101 to 0x5a000112, which is 18 ids, leaving 13 free numbers
         * (0x5a000113 to 0x5a00011f) before the title bar block at 0x5a000120.
         */
        public static final int cardInfoView = 0x5a000102;
        public static final int formContainer = 0x5a000103;
        public static final int payInfoContainer = 0x5a000104;
        public static final int normalInfoLayout = 0x5a000105;
        public static final int repaymentLayout = 0x5a000106;
        public static final int bankCardRow = 0x5a000107;
        public static final int protocolLinkText = 0x5a000108;
        public static final int cardHintText = 0x5a000109;
        public static final int repaymentTitleText = 0x5a00010a;
        public static final int repaymentAmountText = 0x5a00010b;
        public static final int repaymentDetailText = 0x5a00010c;
        public static final int productTitleText = 0x5a00010d;
        public static final int payTypeText = 0x5a00010e;
        public static final int smsLayout = 0x5a00010f;
        public static final int smsEdit = 0x5a000110;
        public static final int agreementText = 0x5a000111;
        public static final int errorTipText = 0x5a000112;

        // Title bar (widget.TitleView).
        public static final int titleBack = 0x5a000120;
        public static final int titleClose = 0x5a000121;

        // WebPageLayout: BankListPage looks its web view up as ab, BankListWebPage as webView.
        public static final int webView = 0x5a000130;
        /**
         * ab holds the same number as webView, so the single setId call in WebPageLayout serves
         * lookups by either name; changing webView moves ab along with it, but giving ab a literal
         * of its own would leave one of the two lookups returning null.
         */
        public static final int ab = webView;

        // CardInputLayout.
        public static final int bf = 0x5a000140;
        /**
         * bf through B take the six numbers 0x5a000140 to 0x5a000145.
         */
        public static final int bg = 0x5a000141;
        public static final int t = 0x5a000142;
        public static final int y = 0x5a000143;
        public static final int A = 0x5a000144;
        public static final int B = 0x5a000145;

        // CardVerifyLayout.
        public static final int cardInfoText = 0x5a000150;
        public static final int cardInputEdit = 0x5a000151;
        public static final int confirmButton = 0x5a000152;

        // GestureLayout.
        public static final int lockIndicator = 0x5a000160;
        /**
         * GestureLayout's four ids run from 0x5a000160 to 0x5a000163, leaving room up to
         * 0x5a00016f before the failure page block.
         */
        public static final int gestureTipText = 0x5a000161;
        public static final int lockPatternView = 0x5a000162;
        public static final int forgotGestureText = 0x5a000163;

        // PayLayout (payment failure page).
        public static final int failTitle = 0x5a000170;
        public static final int failMessage = 0x5a000171;
        public static final int failPrimaryButton = 0x5a000172;
        public static final int failSecondaryButton = 0x5a000173;
        public static final int failDial = 0x5a000174;

        // HeaderView (bound card list).
        public static final int bank_card_list = 0x5a000180;

        // SignCardLayout.
        public static final int title_text = 0x5a000190;
        public static final int banner_layout = 0x5a000191;
        /**
         * SignCardLayout gives this id to the section around the four read-only rows acct_name,
         * id_no, bank_no and bank_name, so a single visibility change on that section hides or
         * shows all four at once.
         */
        public static final int hide_on_restore = 0x5a000192;
        public static final int acct_name = 0x5a000193;
        public static final int id_no = 0x5a000194;
        public static final int bank_no = 0x5a000195;
        public static final int bank_name = 0x5a000196;
        public static final int expiry_layout = 0x5a000197;
        public static final int valid_time = 0x5a000198;
        public static final int cvv_layout = 0x5a000199;
        public static final int cvv_edit = 0x5a00019a;
        public static final int phone_edit = 0x5a00019b;
        public static final int phone_state = 0x5a00019c;
        public static final int captcha_edit = 0x5a00019d;
        public static final int verify_button = 0x5a00019e;
        /**
         * In SignCardLayout, submit_button goes on the "get code" button beside captcha_edit, and
         * verify_button goes on the sign button at the bottom, which starts disabled there; the
         * sign action is therefore reached through verify_button.
         */
        public static final int submit_button = 0x5a00019f;
        public static final int help_text = 0x5a0001a0;
        /**
         * SignCardLayout creates help_view, like phone_state, with visibility GONE, so both stay
         * hidden until a page makes them visible.
         */
        public static final int help_view = 0x5a0001a1;

        private IdRes() {
        }
    }

    /**
     * Texts shown to the user.
     */
    public static final class StringIds {
        // Progress messages of the requests.
        public static final String REQUEST_PROMPT = "正在处理，请稍候...";
        public static final String TOKEN_PAY_INIT_PROMPT = "正在准备支付，请稍候...";
        public static final String TOKEN_PAY_VERIFY_PROMPT = "正在验证支付，请稍候...";
        public static final String loading = "加载中，请稍候...";
        public static final String signing = "正在签约，请稍候...";
        public static final String paying = "正在支付，请稍候...";
        /**
         * payingMessage holds the same text as paying, as be_handling does with REQUEST_PROMPT and
         * sign_verify with cardVerifyTitle; because they are separate fields, changing one text
         * leaves the callers of the other unchanged.
         */
        public static final String payingMessage = "正在支付，请稍候...";
        public static final String cardQueryMessage = "正在校验卡号，请稍候...";
        public static final String cardVerifyTitle = "正在验证，请稍候...";
        public static final String be_handling = "正在处理，请稍候...";
        public static final String sign_verify = "正在验证，请稍候...";
        public static final String setGestureMessage = "正在设置手势密码，请稍候...";
        public static final String verifyGestureMessage = "正在验证手势密码，请稍候...";

        // Page titles.
        public static final String bk = "支持的银行";
        public static final String card_list_title = "我的银行卡";
        public static final String titleDefault = "银行卡支付";
        public static final String titleProduct1 = "快捷支付";
        public static final String titleProduct2 = "银行卡签约";
        public static final String titleProduct3 = "分期付款";
        public static final String titleProduct4 = "认证支付";
        public static final String titleProduct7 = "基金购买";
        public static final String titleRepayment = "分期还款";
        public static final String altFailTitle = "签约失败";
        public static final String processingTitle = "支付处理中";
        public static final String gestureSetTitle = "设置手势密码";

        // Dialogs.
        public static final String dialogTitle = "提示";
        public static final String dialogPositive = "修改手机号";
        public static final String dialogNegative = "取消";
        public static final String ok = "确定";
        public static final String cancel = "取消";
        public static final String use_card = "使用此卡";
        public static final String be_confirm = "确定要解除绑定这张银行卡吗？";
        public static final String please_choose_operate = "请选择操作";
        public static final String helpTitle = "帮助";
        /**
         * A format pattern with one %s for the service phone; if the text is shown without
         * String.format, the %s appears on screen as it is.
         */
        public static final String servicePhoneHint = "如有疑问，请拨打客服电话：%s";
        public static final String validDateTitle = "有效期说明";
        /**
         * Also a one-%s pattern; its 月/年 order puts the month before the year, the same order
         * validDateInputHint asks for.
         */
        public static final String validDateHint = "有效期印在信用卡正面，格式为月/年。如有疑问，请拨打客服电话：%s";
        public static final String cvvTitle = "安全码说明";
        public static final String tipTitle = "温馨提示";
        public static final String tipAlertContent = "为保障您的资金安全，请填写银行预留的身份信息。";

        // Form labels, hints and buttons (KeyboardLayout).
        public static final String priceSymbol = "￥";
        public static final String supportBankLabel = "支持银行：";
        public static final String supportBankName = "查看支持的银行";
        public static final String supportBankFormat = "查看%s支持的银行";
        public static final String cardNoLabel = "卡号";
        public static final String cardNoHint = "请输入银行卡号";
        public static final String chooseBankText = "请选择银行";
        public static final String defaultBankText = "请选择银行";
        public static final String userNameLabel = "姓名";
        public static final String userNameHint = "请输入持卡人姓名";
        public static final String certTypeLabel = "证件类型";
        public static final String idLabel = "身份证";
        public static final String idCardLabel = "身份证";
        public static final String selectIdTypeLabel = "请选择证件类型";
        public static final String idNumberHint = "请输入证件号码";
        public static final String idValidLabel = "证件有效期";
        public static final String idValidHint = "例如 20301231";
        public static final String idValidCheckBoxText = "长期有效";
        public static final String validTimeLabel = "有效期";
        public static final String cvvLabel = "安全码";
        // Also the message of the security code help dialog, which formats it with the service
        // phone; it has no placeholder because it is a hint of the input as well.
        public static final String cvvHint = "卡背面签名栏后三位数字";
        public static final String phoneLabel = "手机号";
        public static final String phoneHint = "请输入银行预留手机号";
        public static final String captchaLabel = "验证码";
        public static final String captchaHint = "请输入短信验证码";
        public static final String captchaButtonText = "获取验证码";
        public static final String submitText = "确认支付";
        public static final String helpText = "遇到问题？";
        public static final String debitCardLabel = "储蓄卡";
        public static final String creditCardLabel = "信用卡";

        // Texts whose part from index 2 on is shown in blue.
        public static final String agreementDefault = "同意《用户服务协议》";
        /**
         * Each text in this group begins with the two characters 同意, so index 2 is the opening 《
         * and the blue part is the bracketed agreement name, here 《支付服务协议》. A new text in this
         * group needs the same two-character lead, or the blue span starts at the wrong character.
         */
        public static final String agreementForProduct = "同意《支付服务协议》";
        public static final String authPayTypeHint = "同意《认证支付服务协议》";
        public static final String payTypeHint = "同意《快捷支付服务协议》";
        public static final String sign_protocol_hint = "同意《银行卡签约服务协议》";
        public static final String pay_protocol_hint = "同意《快捷支付服务协议》";

        // Amounts, installments and repayment.
        public static final String fundSuffix = "购买金额：￥";
        public static final String moneySuffix = "元";
        public static final String repaymentTitlePrefix = "还款项目：";
        public static final String repaymentHint = "查看还款计划";
        public static final String repayment_plan_detail = "查看还款计划";
        public static final String installmentHint = "分期付款";
        /**
         * installmentPrefix is a plain prefix with no placeholder, unlike the two installment
         * patterns below, whose argument types come in opposite orders: %s then %d in one, %d then
         * %s in the other.
         */
        public static final String installmentPrefix = "分期：";
        // Amount of each installment, then the number of installments.
        public static final String installmentFormatAmount = "每期%s元，共%d期";
        // Number of installments, then the amount of the first one.
        public static final String installmentFormatCount = "共%d期，首期%s元";
        // Bank name, card type, last digits of the card number, count of those digits.
        public static final String cardInfoFormat = "请输入%1$s%2$s（尾号%3$s）的完整卡号，以验证是您本人的卡（卡号后%4$s位需一致）";

        // Gesture password.
        public static final String gestureDrawTip = "请绘制手势密码";
        public static final String gestureRedrawTip = "请再次绘制手势密码";
        public static final String gestureVerifyTip = "请绘制手势密码进行验证";
        public static final String gestureMismatch = "两次绘制的手势不一致，请重新绘制";
        /**
         * The 4 here is only part of the text; nothing in this file ties it to the number of
         * points a check needs, so a different minimum means editing this text by hand.
         */
        public static final String gestureTooShort = "至少连接4个点，请重新绘制";
        public static final String gestureSetSuccess = "手势密码设置成功";

        // SMS code, extra card info, repayment plan dialogs.
        public static final String smsDialogTitle = "短信验证";
        public static final String smsSentFormat = "验证码已发送至手机 %s";
        public static final String smsResend = "重新获取";
        /**
         * %d needs an integer argument: String.format(smsResendFormat, 60) gives 60秒后重新获取, while
         * passing a String throws IllegalFormatConversionException.
         */
        public static final String smsResendFormat = "%d秒后重新获取";
        public static final String completeInfoTitle = "完善银行卡信息";
        public static final String completeInfoMessage = "请补充以下银行卡信息后继续支付";
        /**
         * Asks for the month first and then the year, four digits in all, as the 0928 example
         * shows and invalidValidDate repeats.
         */
        public static final String validDateInputHint = "月年，如 0928";
        public static final String invalidValidDate = "请输入正确的有效期（月年，共4位）";
        public static final String repaymentDetailTitle = "还款计划";
        /**
         * The installment number comes first, then the amount text:
         * String.format(repaymentItemFormat, 3, "120.00") gives 第3期：120.00元.
         */
        public static final String repaymentItemFormat = "第%d期：%s元";

        // Other pages: bound card list, phone change, signing, failure, gesture, card check.
        public static final String cardTailFormat = "尾号 %s";
        /**
         * cardTailFormat and cardPhoneFormat each take one %s, placed after a space.
         */
        public static final String cardPhoneFormat = "预留手机号 %s";
        public static final String newPhoneHint = "请输入新的银行预留手机号";
        public static final String bankLabel = "银行";
        public static final String signButtonText = "确认签约";
        public static final String failTitleDefault = "支付失败";
        public static final String failRetryText = "重新支付";
        public static final String failDialText = "联系客服";
        public static final String failReturnText = "返回商户";
        public static final String forgotGestureText = "忘记手势密码？";
        public static final String nextStepText = "下一步";

        // Toasts and error messages.
        public static final String U = "请输入正确的手机号";
        public static final String bz = "卡号校验失败，请核对卡号后重试";
        public static final String binQueryFailed = "银行卡信息查询失败，请稍后重试";
        public static final String cardNotRecognized = "无法识别该卡号，请核对后重新输入";
        public static final String noBankToast = "暂不支持该银行卡，请更换其他银行卡";
        public static final String bindMobileSuccess = "手机号修改成功";
        public static final String bankCardNoError = "银行卡号有误，请核对后重新输入";
        public static final String userNameError = "请输入正确的持卡人姓名";
        public static final String idNumberError = "请输入正确的证件号码";
        public static final String idValidError = "证件有效期格式有误，请重新输入";
        public static final String cvvError = "请输入正确的三位安全码";
        /**
         * phoneError, invalidPhone and U hold the same text, as do cvvError with invalidCvv and
         * userNameError with invalidName; bankCardNoError and invalidCardNo differ, as do
         * idNumberError and invalidIdNo.
         */
        public static final String phoneError = "请输入正确的手机号";
        public static final String invalidCardNo = "请输入正确的银行卡号";
        public static final String invalidName = "请输入正确的持卡人姓名";
        public static final String invalidIdNo = "请输入正确的身份证号码";
        public static final String invalidPhone = "请输入正确的手机号";
        public static final String invalidCvv = "请输入正确的三位安全码";

        private StringIds() {
        }
    }

    /**
     * Text colours, as strings for Color.parseColor.
     */
    public static final class ColorRes {
        /**
         * A #RRGGBB string, which Color.parseColor turns into an opaque colour. SignCardLayout
         * passes the same #333333 as a literal for its title and labels, so changing this value
         * alone does not recolour that page.
         */
        public static final String defaultTextColor = "#333333";

        private ColorRes() {
        }
    }

    /**
     * Dimensions in dp. Each number is distinct, so it can also key a dimension table.
     */
    public static final class DimenRes {
        /**
         * Values run from 10 to 18 with no repeats, then 48 and 80. A new entry needs a number not
         * used here, because a table keyed by these ints, such as TabletPortraitDimenConfig's
         * SparseIntArray, keeps one value per key, and a second put with the same key overwrites
         * the first.
         */
        public static final int smallTextSize = 12;
        public static final int helpTextSize = 13;
        public static final int textSize = 15;
        public static final int contentPadding = 10;
        public static final int topMargin = 11;
        public static final int helpTopMargin = 14;
        public static final int sideMargin = 16;
        public static final int buttonTextSize = 17;
        public static final int priceTextSize = 18;
        /**
         * rowHeight is 48 dp here and 56 in TabletPortraitDimenConfig; SignCardLayout's own rows
         * use dp(48) directly as their minimum height, so they do not take the tablet value.
         */
        public static final int rowHeight = 48;
        /**
         * 80 matches the dp(80) label width in SignCardLayout's rows; TabletPortraitDimenConfig
         * gives 100 for this key.
         */
        public static final int labelWidth = 80;

        private DimenRes() {
        }
    }

    /**
     * Widths in dp.
     */
    public static final class Dimens {
        /**
         * This value sits outside DimenRes, so it need not differ from the DimenRes numbers, and
         * TabletPortraitDimenConfig has no entry for it.
         */
        public static final int idTypeTextWidth = 90;

        private Dimens() {
        }
    }
}
