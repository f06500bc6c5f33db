package com.talsalin.beentrance.Model;

/**
 * A user offered for an @mention; kept in sets, so equal by id.
 */
public class User {

    private final int userId;
    private final String username;

    public User(int userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Equality uses the id only, so two users with the same id but different names count as one
     * entry in a set.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof User && ((User) other).userId == userId;
    }

    /**
     * This must agree with equals: the same id always gives the same hash.
     */
    @Override
    public int hashCode() {
        return userId;
    }
}
