/*
 * Tests MailSessionFactory.createSession with a hutool MailAccount for localhost port 2525. The
 * second argument chooses between a shared session and a new one. No mail is sent:
 * requestPasswordAuthentication asks the session's Authenticator directly, so the tests see what
 * credentials it would hand out.
 */
package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import cn.hutool.extra.mail.MailAccount;

import java.net.InetAddress;

import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import org.junit.Test;

public class MailSessionFactoryTest {

    private static MailAccount account(boolean auth) {
        MailAccount account = new MailAccount();
        account.setHost("localhost");
        account.setPort(2525);
        account.setFrom("steps@localhost");
        account.setUser("steps");
        account.setPass("secret");
        account.setAuth(auth);
        return account;
    }

    @Test
    public void sessionWithAuthAnswersTheAccountsPassword() throws Exception {
        Session session = MailSessionFactory.createSession(account(true), false);

        assertEquals("true", session.getProperty("mail.smtp.auth"));
        // JavaMail returns null from this call when the session has no Authenticator, which the
        // no-auth test relies on.
        PasswordAuthentication answer = session.requestPasswordAuthentication(
                InetAddress.getLoopbackAddress(), 2525, "smtp", null, null);
        assertNotNull(answer);
        // The answer carries the account's user and password unchanged.
        assertEquals("steps", answer.getUserName());
        assertEquals("secret", answer.getPassword());
    }

    @Test
    public void sessionWithoutAuthHasNoAuthenticator() throws Exception {
        Session session = MailSessionFactory.createSession(account(false), false);

        assertEquals("false", session.getProperty("mail.smtp.auth"));
        assertNull(session.requestPasswordAuthentication(
                InetAddress.getLoopbackAddress(), 2525, "smtp", null, null));
    }

    @Test
    public void sharedSessionIsReusedAndPrivateOneIsNew() {
        Session shared = MailSessionFactory.createSession(account(true), true);

        // Equal settings with shared set return the same instance; with shared unset a new session
        // is built each time.
        assertSame(shared, MailSessionFactory.createSession(account(true), true));
        assertNotSame(shared, MailSessionFactory.createSession(account(true), false));
    }
}
