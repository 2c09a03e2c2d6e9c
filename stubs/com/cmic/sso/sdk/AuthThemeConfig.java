// Stand-in for the China Mobile one-key login SDK, which no registry serves: the look of the SDK's
// login page (colours, texts, image names, sizes and offsets in dp), built once by its Builder and
// read back by the app's preview screen.
package com.cmic.sso.sdk;

/**
 * Getters read the Builder this config was built from rather than a copy, so a setter called on
 * that Builder after build() still changes what this config returns. The unchecked image path and
 * the four SMS values are stored on the Builder, but nothing here reads them back.
 */
public class AuthThemeConfig {

    private final Builder values;

    private AuthThemeConfig(Builder values) {
        this.values = values;
    }

    public int getNavColor() {
        return values.navColor;
    }

    public String getNavText() {
        return values.navText;
    }

    public String getNavReturnImgPath() {
        return values.navReturnImgPath;
    }

    public String getLogoImgPath() {
        return values.logoImgPath;
    }

    public int getLogoWidth() {
        return values.logoWidth;
    }

    public int getLogoHeight() {
        return values.logoHeight;
    }

    public boolean isLogoHidden() {
        return values.logoHidden;
    }

    public int getNumberColor() {
        return values.numberColor;
    }

    public int getSwitchAccTextColor() {
        return values.switchAccTextColor;
    }

    public boolean isSwitchAccHidden() {
        return values.switchAccHidden;
    }

    public String getLogBtnText() {
        return values.logBtnText;
    }

    public int getLogBtnTextColor() {
        return values.logBtnTextColor;
    }

    public int getLogBtnBackground() {
        return values.logBtnBackground;
    }

    public String getClauseName() {
        return values.clauseName;
    }

    public String getClauseUrl() {
        return values.clauseUrl;
    }

    public int getClauseBaseColor() {
        return values.clauseBaseColor;
    }

    public int getClauseColor() {
        return values.clauseColor;
    }

    public String getCheckedImgPath() {
        return values.checkedImgPath;
    }

    public int getSloganTextColor() {
        return values.sloganTextColor;
    }

    public int getLogoOffsetY() {
        return values.logoOffsetY;
    }

    public int getNumFieldOffsetY() {
        return values.numFieldOffsetY;
    }

    public int getLogBtnOffsetY() {
        return values.logBtnOffsetY;
    }

    public int getPrivacyOffsetY() {
        return values.privacyOffsetY;
    }

    public int getSloganOffsetY() {
        return values.sloganOffsetY;
    }

    public static class Builder {
        private int navColor;
        private String navText;
        private String navReturnImgPath;
        private String logoImgPath;
        private int logoWidth;
        private int logoHeight;
        private boolean logoHidden;
        private int numberColor;
        private int switchAccTextColor;
        private boolean switchAccHidden;
        private String logBtnText;
        private int logBtnTextColor;
        private int logBtnBackground;
        private String clauseName;
        private String clauseUrl;
        private int clauseBaseColor;
        private int clauseColor;
        private String uncheckedImgPath;
        private String checkedImgPath;
        private int sloganTextColor;
        private int logoOffsetY;
        private int numFieldOffsetY;
        private int logBtnOffsetY;
        private int privacyOffsetY;
        private int sloganOffsetY;
        private String smsNavText;
        private String smsLogBtnText;
        private int smsLogBtnColor;
        private int smsLogBtnTextColor;

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            this.navReturnImgPath = navReturnImgPath;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setLogoWidthDip(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeightDip(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            this.switchAccTextColor = switchAccTextColor;
            return this;
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            this.switchAccHidden = switchAccHidden;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnBackground(int logBtnBackground) {
            this.logBtnBackground = logBtnBackground;
            return this;
        }

        public Builder setCLAUSE_NAME(String clauseName) {
            this.clauseName = clauseName;
            return this;
        }

        public Builder setCLAUSE_URL(String clauseUrl) {
            this.clauseUrl = clauseUrl;
            return this;
        }

        public Builder setCLAUSE_BASE_COLOR(int clauseBaseColor) {
            this.clauseBaseColor = clauseBaseColor;
            return this;
        }

        public Builder setCLAUSE_COLOR(int clauseColor) {
            this.clauseColor = clauseColor;
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            this.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSmsNavText(String smsNavText) {
            this.smsNavText = smsNavText;
            return this;
        }

        public Builder setSmsLogBtnText(String smsLogBtnText) {
            this.smsLogBtnText = smsLogBtnText;
            return this;
        }

        public Builder setSmsLogBtnColor(int smsLogBtnColor) {
            this.smsLogBtnColor = smsLogBtnColor;
            return this;
        }

        public Builder setSmsLogBtnTextColor(int smsLogBtnTextColor) {
            this.smsLogBtnTextColor = smsLogBtnTextColor;
            return this;
        }

        /** The config reads this builder's values; the builder is not meant to be changed after. */
        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
