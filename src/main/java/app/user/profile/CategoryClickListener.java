package app.user.profile;

import android.view.View;

import app.model.Reference;
import app.core.support.config.UiUtils;
import app.core.support.navigation.Navigator;

public final class CategoryClickListener implements View.OnClickListener
{
    public final UserProfileFragment host;
    public final Reference category;

    public CategoryClickListener(UserProfileFragment host, Reference category)
    {
        this.host = host;
        this.category = category;
    }

    @Override
    public final void onClick(View view)
    {
        // A tap while isAppBarExpanded() is false only expands the bar. Navigating to the
        // category takes a further tap once it holds.
        if (!host.isAppBarExpanded())
        {
            host.appBar.setExpanded(true);
        } else
        {
            Navigator.openRoute(UiUtils.createRoute(category));
        }
    }
}
