/*
 * Public mutable fields set in the constructor; days is not checked against signedToday.
 */
package com.prisavik.move.bean.response;

/**
 * Sign-in state: whether today is signed and how many days in a row.
 */
public class SignInDetailedResponse {
    public boolean signedToday;
    public int days;

    public SignInDetailedResponse(boolean signedToday, int days) {
        this.signedToday = signedToday;
        this.days = days;
    }
}
