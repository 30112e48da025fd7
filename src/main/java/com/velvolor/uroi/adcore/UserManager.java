/*
 * Nothing is cached: each getCurrentUser call wraps whatever uuid CacheStore2 returns at that
 * moment in a new, immutable User.
 */
package com.velvolor.uroi.adcore;

/**
 * The signed-in user on this device, identified by the uuid that CacheStore2 keeps.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return new User(CacheStore2.getUuid());
    }

    public static class User {
        /**
         * Fixed when the User is built; a later uuid change needs a new User.
         */
        private final String userUuid;

        public User(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getUserUuid() {
            return userUuid;
        }
    }
}
