/*
 * Subscribers must check redBag for null before reading its coins; the reference itself is final.
 */
package com.prisavik.move.bean.event;

import com.prisavik.move.bean.response.NewUserRedBagResponse;

/** The new-user red bag popup closed; carries its grant (null when none came). */
public class NewUserRedBagActivityFinishEvent {
    public final NewUserRedBagResponse redBag;

    public NewUserRedBagActivityFinishEvent(NewUserRedBagResponse redBag) {
        this.redBag = redBag;
    }
}
