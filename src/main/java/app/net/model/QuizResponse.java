/*
 * Answer result for a quiz, with the correct answer, an optional gamification standing and the
 * user.
 */
package app.net.model;

import app.model.UserProfile;
import app.gamification.PlayerStanding;

import java.util.Optional;

public class QuizResponse extends MessagesResponse {
    private String correct;
    private PlayerStanding gamification;
    private UserProfile user;

    public QuizResponse() {
        super();
    }

    public String getCorrect() {
        // A missing answer becomes "-1" and is stored, so later calls return the same string.
        if (this.correct == null) {
            this.correct = "-1";
        }
        return this.correct;
    }

    public Optional<PlayerStanding> getGamification() {
        return Optional.ofNullable(this.gamification);
    }

    public UserProfile getUser() {
        return this.user;
    }
}
