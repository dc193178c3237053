package app.user.profile;

import app.model.UserProfile;

import java.util.function.Function;

/**
 * Stateless cast to UserProfile, shared through INSTANCE. getSectionUser applies it only after
 * filtering on ContentType.USER, since any other item would throw ClassCastException.
 */
public final class ProfileUnwrapFunction implements Function
{
    public static final ProfileUnwrapFunction INSTANCE = new ProfileUnwrapFunction();

    @Override
    public final Object apply(Object item)
    {
        return (UserProfile)item;
    }
}
