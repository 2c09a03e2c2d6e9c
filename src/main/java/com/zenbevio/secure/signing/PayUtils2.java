/*
 * Supplies the payment screens with styling values, masked display strings, dialog helpers and
 * backgrounds built in code. Colors, integers, dimensions and strings are looked up first in the
 * CustomConfig.properties asset, which getConfigProperties loads once into a shared static cache.
 * Anything missing there falls back to the built-in config tables. Dimension lookups pick a table
 * by screen width in dp and orientation, and convert dp to pixels through dpToPx.
 * createStyledDrawable switches on the private LL_DRAWABLE constants, combining GradientDrawable
 * shapes, PNG assets from loadAssetDrawable and configured colors into state-dependent
 * backgrounds.
 */
package com.zenbevio.secure.signing;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/**
 * 支付相关辅助类
 *
 */
public class PayUtils2 {

    /**
     * Keys understood only by createStyledDrawable's switch; any other value makes it return null.
     */
    private static final int LL_DRAWABLE_COMMON_EDITTEXT_DISABLED = 300100;
    private static final int LL_DRAWABLE_COMMON_EDITTEXT_ACTIVE = 300101;
    private static final int LL_DRAWABLE_COMMON_EDITTEXT = 300102;
    private static final int LL_DRAWABLE_COMMON_BUTTON = 300103;
    private static final int LL_DRAWABLE_COMMON_INFO_BTN = 300104;
    private static final int LL_DRAWABLE_COMMON_CHOOSE_BTN = 300105;
    private static final int LL_DRAWABLE_CONFIRM_BTN = 300106;
    private static final int LL_DRAWABLE_DIALOG = 300107;
    private static final int LL_DRAWABLE_COMMON_LIST_BTN = 300108;
    private static final int LL_DRAWABLE_PAY_ITEM = 300109;
    private static final int LL_DRAWABLE_PLUS_BTN = 300110;
    private static final int LL_DRAWABLE_REDUCE_BTN = 300111;
    private static final int LL_DRAWABLE_NUM_CONTEXT_ITEM = 300112;
    private static final int LL_DRAWABLE_BALLOON_TEXT_ITEM = 300113;
    private static final int LL_DRAWABLE_MORE_BTN = 300114;
    private static final int LL_DRAWABLE_CLEAR_BTN = 300115;
    private static final int LL_DRAWABLE_CALL_BTN = 300116;
    private static final int LL_DRAWABLE_DOUBLE_EDITTEXT = 300117;
    private static final int LL_DRAWABLE_CLOSE_BTN = 300118;

    /**
     * Shared by every lookup method below; stays null until the first getConfigProperties call.
     */
    private static Properties configProperties;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 根据规则获取适应屏幕的值
     */
    public static int getScreenDimen(Context context, int dimenId) {
        // 获取当前分辨率
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SparseIntArray saResource = null;
        // Widths above 600 dp select the tablet tables; 1200 px at density 2 is exactly 600 and
        // counts as a phone. Both landscape branches use LandscapeDimenConfig, so only portrait
        // differs by screen size.
        if (metrics.widthPixels / metrics.density > 600) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                saResource = com.zenbevio.secure.config.TabletPortraitDimenConfig.getInstance().values;
            } else {
                saResource = com.zenbevio.secure.config.LandscapeDimenConfig.getInstance().values;
            }
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                saResource = com.zenbevio.secure.config.PortraitDimenConfig.getInstance().values;
            } else {
                saResource = com.zenbevio.secure.config.LandscapeDimenConfig.getInstance().values;
            }
        }
        // SparseIntArray.get returns 0 for an id with no entry. The stored value comes back as is,
        // with no dp conversion, unlike getPortraitDimenPx.
        return saResource.get(dimenId);
    }

    /**
     * 按竖屏规则取值并转换为像素
     */
    public static int getPortraitDimenPx(Context context, int dimenId) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the same width test as getScreenDimen but ignores orientation, and converts the
        // stored dp value to pixels.
        SparseIntArray saResource = metrics.widthPixels / metrics.density > 600
                ? com.zenbevio.secure.config.TabletPortraitDimenConfig.getInstance().values
                : com.zenbevio.secure.config.PortraitDimenConfig.getInstance().values;
        return dpToPx(context, (float) saResource.get(dimenId));
    }

    public static int getDimensionByName(Context context, String name) {
        // An override from the properties file is parsed as a float, so "12.5" works; otherwise
        // the IntegerConfig entry is used. Either way the number is treated as dp.
        Float dimen = Float
                .parseFloat(getConfigProperties(context).get(name) != null ? getConfigProperties(
                        context)
                        .get(name).toString() : com.zenbevio.secure.config.IntegerConfig.getInstance().values.get(name)
                        .toString());
        return dpToPx(context, dimen);
    }

    public static int getDimensionOrDefault(Context context, String name, int def) {
        // An override is returned exactly as written, with no dp conversion. Otherwise def is used
        // as a dimension id for getScreenDimen, not as a literal fallback value.
        return getConfigProperties(context).get(name) != null ? Integer
                .valueOf(getConfigProperties(context).get(name).toString())
                : getScreenDimen(context, def);
    }

    /**
     * 获取颜色值
     *
     * @param context
     * @param key
     * @return
     */
    public static int getColorOrDefault(Context context, String key, String def) {
        // Precedence is the properties file, then the caller's def, then ColorConfig.
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(getConfigProperties(context).get(key) != null ? (String) getConfigProperties(
                context).get(key) : (def != null ? def : com.zenbevio.secure.config.ColorConfig.getInstance().values.get(key)));
    }

    /**
     * 获取最大字符串长度
     *
     * @param items
     * @return
     */
    public static int maxLength(List items) {
        int maxLength = 0;
        if (items != null) {
            // The raw list is cast unchecked, so every element must be a String or this line
            // throws ClassCastException. A null list gives 0.
            for (String item : (List<String>) items) {
                if (item.length() > maxLength) {
                    maxLength = item.length();
                }
            }
        }
        return maxLength;
    }

    public static int getColorByName(Context context, String key) {
        // Same lookup order as getColorOrDefault, without a caller-supplied default.
        return Color.parseColor((String) (getConfigProperties(context).get(key) != null ? getConfigProperties(
                context).get(key) : com.zenbevio.secure.config.ColorConfig.getInstance().values.get(key)));
    }

    public static int getIntegerByName(Context context, String name) {
        // Override text goes through Integer.valueOf, so a non-numeric entry throws
        // NumberFormatException.
        return (getConfigProperties(context).get(name) != null ? Integer.valueOf(getConfigProperties(context).get(name).toString()) : com.zenbevio.secure.config.IntegerConfig.getInstance().values
                .get(name));
    }

    public static ColorStateList createCheckedColors(int disableColor, int checkedColor) {
        int[] colors = new int[]{disableColor, checkedColor};

        int[][] states = new int[2][];
        // ColorStateList takes the first state set that matches, and the empty set matches
        // anything. Checked views get checkedColor and all others get disableColor.
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{};

        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static ColorStateList createButtonColors(int normalColor,
                                                    int brightColor,
                                                    int brightPressColor,
                                                    int windowFocusColor,
                                                    int disableColor,
                                                    int unselectedColor) {
        int[] colors = new int[]{normalColor, brightColor,
                brightPressColor, windowFocusColor, disableColor,
                unselectedColor};

        // Order matters because the first matching set wins. Pressed+enabled gets normalColor,
        // enabled+focused gets brightColor, enabled gets brightPressColor, focused gets
        // windowFocusColor, window-focused gets disableColor, and everything else gets
        // unselectedColor.
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};

        return new ColorStateList(states, colors);
    }

    public static ColorStateList createButtonTextColors(Context context) {
        // Only the fifth slot gets ll_button_text_disable; it is reached by views that are neither
        // enabled nor focused but whose window has focus. Every other state uses
        // ll_button_text_normal.
        return createButtonColors(getColorByName(context, "ll_button_text_normal"),
                getColorByName(context, "ll_button_text_normal"),
                getColorByName(context, "ll_button_text_normal"),
                getColorByName(context, "ll_button_text_normal"),
                getColorByName(context, "ll_button_text_disable"),
                getColorByName(context, "ll_button_text_normal"));
    }

    public static String maskMobileNumber(String mobile) {
        if (mobile.length() >= 11) {
            // Keeps the first three characters and everything from index 7, hiding indices 3 to 6:
            // "12345678901" becomes "123****8901". Strings shorter than 11 come back unchanged.
            return String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
        }
        return mobile;
    }

    public static BankCard copyCardInfo(BankCard cardInfo, PayInfo payInfo) {
        if (cardInfo == null || payInfo == null) {
            return null;
        }
        // Returns null if either argument is null. Otherwise only the listed fields are copied
        // into a new BankCard, and the source card is not modified.
        BankCard card = new BankCard();
        card.agreementno = cardInfo.agreementno;
        card.bankcode = cardInfo.bankcode;
        card.cardtype = cardInfo.cardtype;
        card.cvv2 = cardInfo.cvv2;
        card.validate = cardInfo.validate;
        card.bind_mob = cardInfo.bind_mob;

        // A card name that is empty, "NULL" or already masked with '*' is replaced by the
        // request's acct_name, but only when that name is unmasked; otherwise acctname stays
        // unset.
        if (isNullOrEmpty(cardInfo.acctname) || cardInfo.acctname.indexOf("*") >= 0) {
            if (payInfo.getPayRequest() != null && payInfo.getPayRequest().acct_name.indexOf("*") < 0) {
                card.acctname = payInfo.getPayRequest().acct_name;
            }
        } else {
            card.acctname = cardInfo.acctname;
        }

        // The request's id number is copied only when CardValidator accepts it.
        if (CardValidator.isValidIdNumber(payInfo.getPayRequest().id_no)) {
            card.idCard = payInfo.getPayRequest().id_no;
        }

        return card;
    }

    public static boolean isNullOrEmpty(String str) {
        // Besides null and "", the literal text "NULL" in any letter case also counts as empty.
        return str == null || str.length() == 0 || str.equalsIgnoreCase("NULL");
    }

    public static boolean isNotEmpty(String info) {
        return !isNullOrEmpty(info);
    }

    public static String lastFourChars(String cardNumber) {
        if (isNullOrEmpty(cardNumber)) {
            return cardNumber;
        }
        if (cardNumber.length() > 4) {
            // "12345678" gives "5678". Inputs of four or fewer characters, null, empty and "NULL"
            // are returned as they are.
            return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        }
        return cardNumber;
    }

    /**
     * 把JSONObject的值进行URL编码后转为 Map 对象
     *
     * @param json
     * @return Map
     */
    public static Map toUrlEncodedMap(JSONObject json) {
        Map map = new HashMap();
        if (json != null && map != null) {
            for (Iterator iter = json.keys(); iter.hasNext(); ) {
                String key = (String) iter.next();
                try {
                    // The caller's JSONObject is rewritten too, with each value replaced by its
                    // UTF-8 URL-encoded form. Calling this twice on the same object therefore
                    // encodes twice: a space becomes "+", then "%2B". If encoding fails, the old
                    // value stays and is still copied into the map.
                    json.put(key, URLEncoder.encode(json.optString(key, ""), "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put(key, json.optString(key, ""));
            }
        }

        return map;
    }

    public static synchronized Properties getConfigProperties(Context context) {
        // Loaded once under the class lock, and later calls ignore their context. If the asset
        // cannot be opened, the empty Properties stays cached and is never retried, so every
        // lookup falls back to the built-in tables.
        if (configProperties == null) {
            configProperties = new Properties();
            AssetManager am = context.getAssets();
            InputStream stream = null;
            try {
                stream = am.open("CustomConfig.properties");
                configProperties.load(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return configProperties;
    }

    public static String getLocalizedString(Context context, String resId) {
        if (getConfigProperties(context).get(resId) != null) {
            String value = (String) getConfigProperties(context).get(resId);
            try {
                // Properties.load reads its stream as ISO-8859-1, so a UTF-8 file arrives as one
                // char per byte. Turning those chars back into bytes and decoding them as UTF-8
                // restores the text. Without an override, or when this step fails, StringConfig
                // supplies the value.
                return new String(value.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return com.zenbevio.secure.config.StringConfig.getInstance().values.get(resId);
    }

    /**
     * requestWindowFeature must run before the dialog's content is set or the dialog is shown, so
     * call this right after constructing it. The transparent window background leaves only the
     * content's own background visible.
     */
    public static void styleDialog(Dialog dialog) {
        //remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set dialog background transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.47f;
    }

    public static void showCenterToast(Context context, CharSequence content, int duration) {
        Toast toast = Toast.makeText(context, content, duration);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of
        // its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 指定厂商或 SDK 19 及以上时返回 true
     */
    public static boolean shouldUseCustomStyle() {
        // Manufacturer names are compared with exact, case-sensitive equals; any other spelling
        // falls through to the API level test.
        if ("Meizu".equals(android.os.Build.MANUFACTURER)) return true;

        if ("LENOVO".equals(android.os.Build.MANUFACTURER)) return true;

        if ("Xiaomi".equals(android.os.Build.MANUFACTURER)) return true;

        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Any exception from dismiss is swallowed, so the caller gets no sign that the dialog stayed
     * up; a null dialog is ignored. hideSafely and showSafely follow the same pattern.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                //ignore this
            }
        }
    }

    public static void hideSafely(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.hide();
            } catch (Exception e) {
                //ignore this
            }
        }
    }

    public static void showSafely(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                //ignore this
            }
        }
    }

    public static String maskNameExceptLast(String acctName) {

        if (isNullOrEmpty(acctName)) return "";
        // Keeps the first and last character around a fixed sixteen asterisks, whatever the
        // length. "Li" becomes "L****************i", and a one-character name appears on both
        // sides.
        return acctName.subSequence(0, 1) + "****************" + acctName.substring(acctName.length() - 1);
    }

    /**
     * 保留前6位和后4位，中间用*替代；长度不超过10时返回空串
     */
    public static String maskCardNumber(String cardNumber) {
        if (isNullOrEmpty(cardNumber)) return "";
        StringBuffer buffer = new StringBuffer();
        // Keeps six leading and four trailing characters, with one '*' per hidden character:
        // "1234567890123456" becomes "123456******3456". Ten characters or fewer leave the buffer
        // empty.
        if (cardNumber.length() > 10) {
            buffer.append(cardNumber.subSequence(0, 6));
            for (int i = 0; i < cardNumber.length() - 10; i++) {
                buffer.append("*");
            }
            buffer.append(cardNumber.subSequence(cardNumber.length() - 4, cardNumber.length()));
        }
        return buffer.toString();
    }

    /**
     * @param name
     * @return maskName
     * @功能 返回隐藏之后的姓名
     */
    public static String maskLeadingCharacter(String name) {
        if (isNullOrEmpty(name)) return "";
        if (name.trim().length() < 1) return "";
        // Trims first, then replaces the first remaining character with a single '*': " Wang"
        // becomes "*ang".
        return "*" + name.trim().substring(1);
    }

    public static Bitmap loadAssetBitmap(Context context, String assetName) {

        AssetManager am = context.getResources().getAssets();

        Bitmap bitmap = null;

        try {

            // Asset names are passed without an extension, and ".png" is appended here.
            InputStream stream = am.open(assetName + ".png");

            BitmapFactory.Options options = new BitmapFactory.Options();

            TypedValue value = new TypedValue();

            // Marks the asset as high-density (240 dpi) so the decoder scales it to the device
            // density: a 30 px image becomes 40 px on a 320 dpi screen. On IOException the method
            // returns null.
            value.density = DisplayMetrics.DENSITY_HIGH;

            // BitmapFactory returns null rather than throwing when the data cannot be decoded.
            bitmap = BitmapFactory.decodeResourceStream(context.getResources(), value, stream, null, options);

            stream.close();

        } catch (IOException e) {

            e.printStackTrace();
        }

        return bitmap;
    }

    public static Drawable loadAssetDrawable(Context context, String drawableName) {

        AssetManager am = context.getResources().getAssets();

        Drawable drawable = null;

        try {

            InputStream stream = am.open(drawableName + ".png");

            BitmapFactory.Options options = new BitmapFactory.Options();

            TypedValue value = new TypedValue();

            value.density = DisplayMetrics.DENSITY_HIGH;

            // On HTC devices before Honeycomb, the image is decoded without the density hint and
            // wrapped in a BitmapDrawable. Everywhere else, createFromResourceStream applies the
            // same high-density scaling as loadAssetBitmap.
            if ("HTC".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                Bitmap bmp = BitmapFactory.decodeStream(stream, null, options);
                drawable = new BitmapDrawable(context.getResources(), bmp);
            } else {
                drawable = Drawable.createFromResourceStream(context.getResources(), value, stream, null, options);
            }

            stream.close();

        } catch (IOException e) {

            e.printStackTrace();
        }

        return drawable;
    }

    public static Drawable createStyledDrawable(Context context, int drawableType) {
        Drawable drawable = null;

        // A type value with no case returns null. Every call builds new drawable objects, so views
        // never share one instance.
        switch (drawableType) {

            case LL_DRAWABLE_COMMON_EDITTEXT_DISABLED: {

                GradientDrawable disabledEdittext = new GradientDrawable();

                disabledEdittext.setShape(GradientDrawable.RECTANGLE);

                disabledEdittext.setStroke(1, Color.parseColor("#d7d7d7"));

                disabledEdittext.setColor(Color.parseColor("#ffffff"));

                drawable = disabledEdittext;

                break;

            }

            case LL_DRAWABLE_COMMON_EDITTEXT_ACTIVE: {

                GradientDrawable activedEdittext = new GradientDrawable();

                activedEdittext.setShape(GradientDrawable.RECTANGLE);

                activedEdittext.setStroke(2, getColorByName(context, "ll_edittext_stroke"));

                activedEdittext.setColor(Color.parseColor("#ffffff"));

                drawable = activedEdittext;

                break;
            }

            case LL_DRAWABLE_COMMON_EDITTEXT: {

                StateListDrawable editTextDrawableSelector = new StateListDrawable();

                // Both pieces are built by recursive calls to the two cases above.
                Drawable disabledDrawable = createStyledDrawable(context, LL_DRAWABLE_COMMON_EDITTEXT_DISABLED);

                Drawable activedDrawable = createStyledDrawable(context, LL_DRAWABLE_COMMON_EDITTEXT_ACTIVE);

                // StateListDrawable uses the first matching entry. Enabled and focused, or focused
                // alone, gets the active border; enabled but unfocused, and everything else, gets
                // the plain border.
                editTextDrawableSelector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, activedDrawable);

                editTextDrawableSelector.addState(new int[]{android.R.attr.state_enabled}, disabledDrawable);

                editTextDrawableSelector.addState(new int[]{android.R.attr.state_focused}, activedDrawable);

                editTextDrawableSelector.addState(new int[]{}, disabledDrawable);

                drawable = editTextDrawableSelector;

                break;
            }

            case LL_DRAWABLE_COMMON_BUTTON: {

                StateListDrawable btnDrawableSelector = new StateListDrawable();

                GradientDrawable solidButton = new GradientDrawable();

                solidButton.setShape(GradientDrawable.RECTANGLE);

                solidButton.setColor(getColorByName(context, "ll_button_normal"));

                GradientDrawable brightButton = new GradientDrawable();

                brightButton.setShape(GradientDrawable.RECTANGLE);

                brightButton.setColor(getColorByName(context, "ll_button_bright"));

                GradientDrawable brightPressButton = new GradientDrawable();

                brightPressButton.setShape(GradientDrawable.RECTANGLE);

                brightPressButton.setColor(getColorByName(context, "ll_button_bright_press"));

                // A negative attribute means the state must be absent. Enabled and not pressed
                // shows ll_button_bright, pressed and enabled shows ll_button_bright_press, and
                // disabled falls to ll_button_normal.
                btnDrawableSelector.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, brightButton);

                btnDrawableSelector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, brightPressButton);

                btnDrawableSelector.addState(new int[]{}, solidButton);

                drawable = btnDrawableSelector;

                break;
            }

            case LL_DRAWABLE_COMMON_INFO_BTN: {
                StateListDrawable btnDrawable = new StateListDrawable();

                // These image buttons depend on the named PNG assets; a missing one comes back
                // from loadAssetDrawable as null. The pattern repeats in the later asset-based
                // cases.
                Drawable helpButton = loadAssetDrawable(context, "ll_info_normal");
                Drawable brightHelpButton = loadAssetDrawable(context, "ll_info_bright");

                btnDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, brightHelpButton);
                btnDrawable.addState(new int[]{}, helpButton);

                drawable = btnDrawable;
                break;
            }

            case LL_DRAWABLE_COMMON_CHOOSE_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_choose_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_choose_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }

            case LL_DRAWABLE_CONFIRM_BTN: {
                StateListDrawable btnDrawable = new StateListDrawable();

                GradientDrawable disabledBtn = new GradientDrawable();

                disabledBtn.setShape(GradientDrawable.RECTANGLE);

                disabledBtn.setColor(Color.parseColor("#FFCCCCCC"));


                GradientDrawable enabledBtn = new GradientDrawable();

                enabledBtn.setShape(GradientDrawable.RECTANGLE);

                enabledBtn.setColor(Color.parseColor("#FFFFFF"));

                GradientDrawable pressedBtn = new GradientDrawable();

                pressedBtn.setShape(GradientDrawable.RECTANGLE);

                pressedBtn.setColor(Color.parseColor("#FFeff1f3"));


                // Entries are matched in the order they were added, with the empty set last as the
                // fallback for disabled buttons.
                btnDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressedBtn);
                btnDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledBtn);

                btnDrawable.addState(new int[]{}, disabledBtn);

                drawable = btnDrawable;
                break;
            }

            case LL_DRAWABLE_DIALOG: {
                GradientDrawable alert_round = new GradientDrawable();

                alert_round.setShape(GradientDrawable.RECTANGLE);

                alert_round.setStroke(1, Color.parseColor("#d7d7d7"));

                // The fill comes from the configurable ll_dialog_bg_color, so the properties file
                // can restyle dialog backgrounds.
                alert_round.setColor(getColorByName(context, "ll_dialog_bg_color"));

                drawable = alert_round;

                break;
            }

            case LL_DRAWABLE_COMMON_LIST_BTN: {
                StateListDrawable btnDrawable = new StateListDrawable();

                GradientDrawable checkedBtn = new GradientDrawable();

                checkedBtn.setShape(GradientDrawable.RECTANGLE);

                checkedBtn.setColor(getColorByName(context, "ll_bankselect_divider_select"));

                GradientDrawable normalBorderDrawable = new GradientDrawable();

                normalBorderDrawable.setShape(GradientDrawable.RECTANGLE);

                normalBorderDrawable.setColor(Color.parseColor("#FFFFFF"));

                GradientDrawable[] layerDrawables = new GradientDrawable[2];

                layerDrawables[0] = checkedBtn;
                layerDrawables[1] = normalBorderDrawable;

                // The white layer is inset 2 px from the bottom, so a 2 px strip of the checked
                // divider color shows under it as a bottom line.
                LayerDrawable activedLayerBtn = new LayerDrawable(layerDrawables);

                activedLayerBtn.setLayerInset(1, 0, 0, 0, 2);

                GradientDrawable hlBtn = new GradientDrawable();

                hlBtn.setShape(GradientDrawable.RECTANGLE);

                hlBtn.setColor(getColorByName(context, "ll_bankselect_divider_normal"));

                GradientDrawable normalBorderDrawable1 = new GradientDrawable();

                normalBorderDrawable1.setShape(GradientDrawable.RECTANGLE);

                normalBorderDrawable1.setColor(Color.parseColor("#FFFFFF"));

                GradientDrawable[] layerDrawables1 = new GradientDrawable[2];

                layerDrawables1[0] = hlBtn;
                layerDrawables1[1] = normalBorderDrawable1;

                LayerDrawable hightlightedBtn = new LayerDrawable(layerDrawables1);

                /**
                 * 设置分隔线：left right,top,bottom控制
                 */
                hightlightedBtn.setLayerInset(1, 0, 0, 0, 2);
                // This later call replaces the inset set on the line above for layer 1, so the
                // unchecked divider strip is 1 px.
                hightlightedBtn.setLayerInset(1, 0, 0, 0, 1);

                // Checked items show the 2 px line; all other items show the 1 px one.
                btnDrawable.addState(new int[]{android.R.attr.state_checked}, activedLayerBtn);

                btnDrawable.addState(new int[]{}, hightlightedBtn);

                drawable = btnDrawable;
                break;
            }
            case LL_DRAWABLE_PAY_ITEM: {
                GradientDrawable itemBg = new GradientDrawable();

                itemBg.setShape(GradientDrawable.RECTANGLE);

                itemBg.setStroke(1, Color.parseColor("#d8dee7"));

                itemBg.setColor(Color.parseColor("#F2F5F7"));

                // The corner radius is given in dp and converted, so it scales with screen
                // density; the balloon case does the same with 12 dp.
                itemBg.setCornerRadius(dpToPx(context, 6.7f));

                drawable = itemBg;
                break;
            }

            case LL_DRAWABLE_PLUS_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_pay_plus_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_pay_plus_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }

            case LL_DRAWABLE_REDUCE_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_pay_reduce_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_pay_reduce_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }
            case LL_DRAWABLE_NUM_CONTEXT_ITEM: {
                GradientDrawable gradientDrawable = new GradientDrawable();

                gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                gradientDrawable.setStroke(1, Color.parseColor("#d8dee7"));

                gradientDrawable.setColor(Color.parseColor("#FFFFFFFF"));
                drawable = gradientDrawable;
                break;
            }

            case LL_DRAWABLE_BALLOON_TEXT_ITEM: {

                GradientDrawable balloonBg = new GradientDrawable();

                balloonBg.setShape(GradientDrawable.RECTANGLE);
                balloonBg.setCornerRadius(dpToPx(context, 12f));

                balloonBg.setColor(Color.parseColor("#78000000"));

                drawable = balloonBg;

                break;
            }

            case LL_DRAWABLE_MORE_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_icon_more_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_icon_more_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }

            case LL_DRAWABLE_CLEAR_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_clear_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_clear_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }

            case LL_DRAWABLE_CALL_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_call_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_call_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);

                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }

            case LL_DRAWABLE_DOUBLE_EDITTEXT: {
                GradientDrawable doubleEdittext = new GradientDrawable();

                doubleEdittext.setShape(GradientDrawable.RECTANGLE);

                doubleEdittext.setStroke(2, Color.parseColor("#d7d7d7"));

                doubleEdittext.setColor(Color.parseColor("#ffffff"));
                drawable = doubleEdittext;

                break;
            }

            case LL_DRAWABLE_CLOSE_BTN: {
                StateListDrawable button = new StateListDrawable();

                Drawable defaultBtn = loadAssetDrawable(context, "ll_closed_normal");
                Drawable pressedBtn = loadAssetDrawable(context, "ll_closed_pressed");

                button.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedBtn);
                button.addState(new int[]{}, defaultBtn);

                drawable = button;
                break;
            }
        }

        return drawable;
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The card number in groups of four: "6222021234567890" becomes "6222 0212 3456 7890".
     */
    public static String formatBankNo(String cardNumber) {
        if (isNullOrEmpty(cardNumber)) {
            return "";
        }
        PayUtils.IdNumberEvent event = new PayUtils.IdNumberEvent(cardNumber, cardNumber.length());
        PayUtils.formatCardNumber(event);
        return event.text;
    }

    /**
     * The holder name to pay with: the card's own unless empty or masked, else the request's.
     */
    public static String getCardName(BankCard card, PayInfo payInfo) {
        if (card != null && !isNullOrEmpty(card.acctname) && card.acctname.indexOf("*") < 0) {
            return card.acctname;
        }
        if (payInfo != null && payInfo.getPayRequest() != null) {
            return payInfo.getPayRequest().acct_name;
        }
        return "";
    }

    /**
     * A date written as 8 digits (yyyyMMdd read leniently, so any 8 digits count, the long-term
     * "99999999" too).
     */
    public static boolean isValidDate(String date) {
        return date != null && date.matches("\\d{8}");
    }

    public static void showToast(Context context, CharSequence content, int duration) {
        Toast.makeText(context, content, duration).show();
    }

}
