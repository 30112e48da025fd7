/*
 * Maps each coin source to the lower-case text kept with a record.
 */
package com.prisavik.move.bean.enumlation;

/**
 * Where a coin record comes from; {@link #name} is the source stored with the record.
 */
public enum CoinRecordFromWhere {
    fROM_NEW_USER("new_user"),
    FROM_SIGN("sign"),
    FROM_GET_MONEY("get_money"),
    FROM_STEP_TO_COIN("step_to_coin"),
    FROM_RED_LUCKY("red_lucky"),
    FROM_RED_SUSPENDED("red_suspended"),
    FROM_RED_SHAKE("red_shake"),
    FROM_WACTH_VIDEO("watch_video"),
    FROM_RED_GUESS_IDIOM("red_guess_idiom"),
    FROM_IDIOMGAME("idiom_game"),
    FROM_RED_RAIN("red_rain"),
    FROM_TURNTABLE("turntable"),
    FROM_RED_SURPRISE("red_surprise"),
    FROM_RED_EXIT_APP("red_exit_app"),
    FROM_RW_RD("rw_rd");

    /**
     * Enum.name() still returns the constant's identifier, such as FROM_SIGN, while this field
     * holds the stored text, such as sign, so records must read the field.
     */
    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}
