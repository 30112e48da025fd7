/*
 * Builds a JavaMail Session from a Hutool MailAccount and attaches a user/password authenticator
 * only when the account requires authentication.
 */
package com.velvolor.uroi.adcore;

import cn.hutool.extra.mail.MailAccount;
import cn.hutool.extra.mail.UserPassAuthenticator;

import javax.mail.Session;

/**
 * create mail session
 */
public class MailSessionFactory {


    /**
     * When isDefaultSession is true, the call returns the JVM-wide default session; when false, it
     * builds a separate session on each call.
     */
    public static Session createSession(MailAccount mailInfo, boolean isDefaultSession) {
        UserPassAuthenticator authenticator = null;
        if (mailInfo.isAuth()) {
            authenticator = new UserPassAuthenticator(mailInfo.getUser(), mailInfo.getPass());
        }

        return isDefaultSession
                // shared default session
                ? Session.getDefaultInstance(mailInfo.getSmtpProps(), authenticator)
                // new session
                : Session.getInstance(mailInfo.getSmtpProps(), authenticator);
    }

}
