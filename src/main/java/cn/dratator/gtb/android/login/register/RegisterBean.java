/*
 * Holds the phone number, SMS code and password typed into the registration form.
 */
package cn.dratator.gtb.android.login.register;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    public String mobilePhone;
    public String verificationCode;
    public String password;
}
