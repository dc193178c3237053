/*
 * Holds a player's level tier, points, rank and state as strings, with helpers that test the state
 * string.
 */
package app.gamification;

import java.io.Serializable;

@SuppressWarnings(value = { "unused" })
public class PlayerStanding implements Serializable {
    private PointsTier level;
    private String points;
    private String rank;
    private String state;


    public PointsTier getLevel() {
        return level;
    }

    public String getPoints() {
        return points;
    }

    public String getRank() {
        return rank;
    }

    public String getState() {
        return state;
    }

    public boolean matchesState(String checkState) {
        // Calling this with a null checkState throws NullPointerException, while a null stored
        // state simply gives false.
        return checkState.equals(state);
    }

    public boolean isFinished() {
        // Only "failed" and "completed" count as finished; a null or any other state gives false.
        return "failed".equals(state) || "completed".equals(state);
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setState(String state) {
        this.state = state;
    }
}
