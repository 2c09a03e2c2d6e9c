/*
 * Validates text from EditText fields and turns it into colors and dp sizes, and converts dp to
 * pixels. resetDefault stores a set of login-page theme values through SpUtils, and
 * getAuthThemeConfigBuilderFromSp reads the same keys back into an AuthThemeConfig.Builder, using
 * the same values as fallbacks. Colors are kept as six hex digits with no leading '#', and the
 * color helpers add the '#' before parsing. The remaining helpers find drawable resources by name,
 * and render or rescale a Drawable through a Bitmap.
 */
package com.cmic.sso.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.dratator.gtb.android.MyApplication;
import com.cmic.sso.sdk.AuthThemeConfig;

public class Utils {

    /**
     * Returns true only for non-empty text that Integer.valueOf accepts. A value outside int range
     * such as "2147483648" gives false, and a signed value such as "-5" gives true.
     */
    public static boolean isInteger(String str) {
        boolean valid = false;
        if (!TextUtils.isEmpty(str)) {
            try {
                int value = Integer.valueOf(str);
                valid = true;
            } catch (Exception e) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Requires exactly six characters that parse as a base-16 int. Null or empty input returns
     * false without parsing.
     */
    public static boolean isColor(String str) {
        boolean valid = false;
        if (!TextUtils.isEmpty(str)) {
            if(str.length() != 6) return false;
            try {
                // Integer.valueOf accepts a leading sign, so a string like "-12345" also passes
                // here; callers that parse "#" + str therefore still catch parse failures.
                int value = Integer.valueOf(str, 16);
                valid = true;
            } catch (Exception e) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Applies the same check as isColor(String) to the field's text, or to its hint when the text
     * is blank.
     */
    public static boolean isColor(EditText editText) {
        boolean valid = false;
        String colorStr = getTextOrDefault(editText);
        if (!TextUtils.isEmpty(colorStr)) {
            if(colorStr.length() != 6) return false;
            try {
                int value = Integer.valueOf(colorStr, 16);
                valid = true;
            } catch (Exception e) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Trims the typed text and falls back to the trimmed hint when the text is empty, so the hint
     * acts as the field's default value.
     */
    public static String getTextOrDefault(EditText editText) {
        String text = editText.getText().toString().trim();
        if(TextUtils.isEmpty(text)) {
            text = editText.getHint().toString().trim();
        }
        return text;
    }

    public static int getColorOrDefault(EditText editText) {
        return getColorOrDefault(editText, Color.WHITE);
    }

    /**
     * Example: empty text with hint "ff0000" gives Color.parseColor("#ff0000"), an opaque red
     * 0xFFFF0000. Text "abc" fails the six-character check and returns defaultColor.
     */
    public static int getColorOrDefault(EditText editText, int defaultColor) {
        String colorStr = getTextOrDefault(editText);
        int color = defaultColor;
        if(isColor(colorStr)) {
            try {
                color = Color.parseColor("#" + colorStr);
            } catch (Exception e) {
                color = defaultColor;
            }
        }
        return color;
    }

    public static int getColorOrDefault(String str, int defaultColor) {
        int color = defaultColor;
        if(isColor(str)) {
            try {
                color = Color.parseColor("#" + str);
            } catch (Exception e) {
                color = defaultColor;
            }
        }
        return color;
    }

    /**
     * Same as the (String, int) overload, but invalid or unparsable input falls back to
     * Color.WHITE.
     */
    public static int getColorOrDefault(String str) {
        int color = Color.WHITE;
        if(isColor(str)) {
            try {
                color = Color.parseColor("#" + str);
            } catch (Exception e) {
                color = Color.WHITE;
            }
        }
        return color;
    }

    public static int getDpOrDefault(EditText editText) {
        return getDpOrDefault(editText, 0);
    }

    /**
     * Resolves the text the same way as getTextOrDefault, then returns the parsed int, or defautDp
     * when the text is not an integer. The value is used as-is, with no range check.
     */
    public static int getDpOrDefault(EditText editText, int defautDp) {
        String dpStr = editText.getText().toString().trim();
        if(TextUtils.isEmpty(dpStr)) {
            dpStr = editText.getHint().toString().trim();
        }
        int dp = defautDp;
        if(isInteger(dpStr)) {
            dp = Integer.valueOf(dpStr);
        }
        return dp;
    }

    /**
     * Converts dp to pixels using the application's display density, adding 0.5 before truncating
     * so the result rounds to nearest. For example, 7 dp at density 1.5 is 10.5 + 0.5 = 11 px.
     */
    public static int dp2px(int dip) {
        final float scale = MyApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    /**
     * Performs the same conversion with the given context's resources instead of the application
     * instance.
     */
    public static int dp2px(Context context, int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    /**
     * Writes the same values that getAuthThemeConfigBuilderFromSp uses as fallbacks, so a fresh
     * reset and an empty store give the same theme. Colors are stored as hex strings without '#',
     * and sizes and offsets as ints.
     */
    public static void resetDefault() {
        SpUtils.putString("NAVCOLOR", "0086d0");
        SpUtils.putString("NAVTEXT", "登录");
        SpUtils.putString("NAVRETURNIMGPATH", "umcsdk_return_bg");

        SpUtils.putString("LOGOIMGPATH", "umcsdk_mobile_logo");
        SpUtils.putInt("LOGOWIDTH", 70);
        SpUtils.putInt("LOGOHEIGHT", 70);
        SpUtils.putInt("LOGOOFFSETY", 80);
        SpUtils.putBool("LOGOHIDDEN", true);

        SpUtils.putString("NUMBERCOLOR", "000000");
        SpUtils.putInt("NUMFIELDOFFSETY", 210);

        SpUtils.putString("SWITCHACCTEXTCOLOR", "5292D9");
        SpUtils.putBool("SWITCHACCHIDDEN", true);

        SpUtils.putString("LOGBTNTEXT", "本机号码一键登录");
        SpUtils.putString("LOGBTNTEXTCOLOR", "ffffff");
        SpUtils.putString("LOGBTNBACKGROUND", "077BCD");
        SpUtils.putInt("LOGBTNOFFSETY", 250);

        SpUtils.putString("CLAUSE_NAME", "接入方协议");
        SpUtils.putString("CLAUSE_URL", "https://www.baidu.com");
        SpUtils.putString("CLAUSE_BASE_COLOR", "666666");
        SpUtils.putString("CLAUSE_COLOR", "0086d0");
        SpUtils.putInt("PRIVACYOFFSETY", 300);

        SpUtils.putString("UNCHECKEDIMGPATH", "umcsdk_uncheck_image");
        SpUtils.putString("CHECKEDIMGPATH", "umcsdk_check_image");
        SpUtils.putString("SLOGANTEXTCOLOR", "666666");
        SpUtils.putInt("SLOGANOFFSETY", 500);


        SpUtils.putBool("IS_USE_THIRD_LOGIN", false);
        SpUtils.putBool("IS_USE_THIRD_QQ", true);
        SpUtils.putBool("IS_USE_THIRD_WECHAT", true);

        SpUtils.putInt("CHECKBOX_GROUP_ID", 1);

        SpUtils.putString("SMSNAVTEXT", "登录");
        SpUtils.putString("SMSLOGBTNTEXT", "短信验证码登录");
        // The SMS login button's background is read from this same LOGBTNBACKGROUND key, which is
        // shared with the one-tap login button.
        SpUtils.putString("LOGBTNBACKGROUND", "077BCD");
        SpUtils.putString("SMSLOGBTNTEXTCOLOR", "ffffff");
    }

    /**
     * Builds the theme from stored values, passing each color string through getColorOrDefault so
     * that an invalid stored string becomes white instead of failing. LOGOHIDDEN and
     * SWITCHACCHIDDEN are negated before use: the default stored true passes false to the hidden
     * setters, so the logo and switch-account text show.
     */
    public static AuthThemeConfig.Builder getAuthThemeConfigBuilderFromSp() {
        return new AuthThemeConfig.Builder()
                .setNavColor(getColorOrDefault(SpUtils.getString("NAVCOLOR", "0086d0")))
                .setNavText(SpUtils.getString("NAVTEXT", "登录"))
                .setNavReturnImgPath(SpUtils.getString("NAVRETURNIMGPATH", "umcsdk_return_bg"))

                .setLogoImgPath(SpUtils.getString("LOGOIMGPATH", "umcsdk_mobile_logo"))
                .setLogoWidthDip(SpUtils.getInt("LOGOWIDTH", 70))
                .setLogoHeightDip(SpUtils.getInt("LOGOHEIGHT", 70))
                .setLogoHidden(!SpUtils.getBool("LOGOHIDDEN", true))

                .setNumberColor(getColorOrDefault(SpUtils.getString("NUMBERCOLOR", "000000")))

                .setSwitchAccTextColor(getColorOrDefault(SpUtils.getString("SWITCHACCTEXTCOLOR", "5292D9")))
                .setSwitchAccHidden(!SpUtils.getBool("SWITCHACCHIDDEN", true))

                .setLogBtnText(SpUtils.getString("LOGBTNTEXT", "本机号码一键登录"))
                .setLogBtnTextColor(getColorOrDefault(SpUtils.getString("LOGBTNTEXTCOLOR", "ffffff")))
                .setLogBtnBackground(getColorOrDefault(SpUtils.getString("LOGBTNBACKGROUND", "077BCD")))

                .setCLAUSE_NAME(SpUtils.getString("CLAUSE_NAME", "接入方协议"))
                .setCLAUSE_URL(SpUtils.getString("CLAUSE_URL", "https://www.baidu.com"))
                .setCLAUSE_BASE_COLOR(getColorOrDefault(SpUtils.getString("CLAUSE_BASE_COLOR", "666666")))
                .setCLAUSE_COLOR(getColorOrDefault(SpUtils.getString("CLAUSE_COLOR", "0086d0")))

                .setUncheckedImgPath(SpUtils.getString("UNCHECKEDIMGPATH", "umcsdk_uncheck_image"))
                .setCheckedImgPath(SpUtils.getString("CHECKEDIMGPATH", "umcsdk_check_image"))

                .setSloganTextColor(getColorOrDefault(SpUtils.getString("SLOGANTEXTCOLOR", "666666")))

                .setLogoOffsetY(SpUtils.getInt("LOGOOFFSETY", 80))
                .setNumFieldOffsetY(SpUtils.getInt("NUMFIELDOFFSETY", 210))
                .setLogBtnOffsetY(SpUtils.getInt("LOGBTNOFFSETY", 250))
                .setPrivacyOffsetY(SpUtils.getInt("PRIVACYOFFSETY", 300))
                .setSloganOffsetY(SpUtils.getInt("SLOGANOFFSETY", 500))

                .setSmsNavText(SpUtils.getString("SMSNAVTEXT", "登录"))
                .setSmsLogBtnText(SpUtils.getString("SMSLOGBTNTEXT", "短信验证码登录"))
                .setSmsLogBtnColor(getColorOrDefault(SpUtils.getString("LOGBTNBACKGROUND", "077BCD")))
                .setSmsLogBtnTextColor(getColorOrDefault(SpUtils.getString("SMSLOGBTNTEXTCOLOR", "ffffff")));
    }

    /**
     * Sets the top, left and right margins and resets the bottom margin to 0; the parameters are
     * ordered top, left, right. The view's layout params must be RelativeLayout.LayoutParams, or
     * the cast throws ClassCastException.
     */
    public static void setMarginTop(View view, int top, int left, int right) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, right, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. Drawables without an intrinsic
     * size report -1, and Bitmap.createBitmap throws IllegalArgumentException for any width or
     * height of zero or less.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth(); //获取drawable的宽
        int height = drawable.getIntrinsicHeight();//获取drawable的高

        //如果drawable不透明（PixelFormat.OPAQUE）则用RGB_565，否则用ARGB_8888
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        //利用Bitmap.createBitmap（）方法创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);//创建一个canvas画布，注意是android.graphics.Canvas下的。

        //调用drawable自己的draw方法将drawable画入canvas中，绘制该drawable
        drawable.setBounds(0, 0, width, height);//设置drawable的绘制区域大小。

        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Looks up a resource by name and type in the app's own package, returning 0 when none exists.
     */
    public static int getIdentifier(Context context, String name, String defType) {
        return context.getResources().getIdentifier(
                name,
                defType,
                context.getPackageName());
    }

    /**
     * Turns the 0 result into a Resources.NotFoundException that carries the name, so callers
     * never receive an id of 0.
     */
    public static int getIdentifierDrawable(Context context, String name) {
        int drawableRes = getIdentifier(context, name, "drawable");
        if (drawableRes == 0) {
            throw new Resources.NotFoundException(name);
        }
        return drawableRes;
    }

    /**
     * Renders the drawable to a bitmap, then rescales it to w by h pixels with a matrix. For
     * example, a 140x140 drawable with w=70 and h=70 gets scale factors of 0.5 and 0.5.
     */
    public static Drawable zoomDrawable(Drawable drawable, int w, int h){
        int width = drawable.getIntrinsicWidth(); //获取drawable的宽
        int height = drawable.getIntrinsicHeight();//获取drawable的高
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = ((float)w / width);
        float scaleHeight = ((float)h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // The final true turns on filtering, which smooths the pixels during scaling.
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(newbmp);
    }
}
