package com.velvolor.uroi.adcore;

import cn.hutool.extra.mail.UserPassAuthenticator;

/**
 * User name and password authenticator for a mail session.
 */
public class PasswordAuthenticator extends UserPassAuthenticator {

    public PasswordAuthenticator(String user, String pass) {
        super(user, pass);
    }
}
