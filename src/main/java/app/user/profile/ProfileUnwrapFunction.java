package app.user.profile;

import app.model.UserProfile;

/**
 * Stateless cast to UserProfile, shared through INSTANCE. getSectionUser applies it only after
 * filtering on ContentType.USER, since any other item would throw ClassCastException.
 */
public final class ProfileUnwrapFunction implements j.a.j0.g_2
{
    public static final ProfileUnwrapFunction INSTANCE = new ProfileUnwrapFunction();

    @Override
    public final Object apply(Object item)
    {
        return (UserProfile)item;
    }
}
