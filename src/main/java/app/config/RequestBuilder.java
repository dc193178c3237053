/*
 * Collects shared request parameters once and merges them into each DataRequest it is handed,
 * walking forms, sections, their items and nested child sections. The map is built in the
 * constructor and grown by setParameter, so a parameter set later reaches only the requests
 * processed after that call.
 */
package app.config;

import android.content.pm.PackageManager;

import com.codes.app.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds the parameters every configured request shares (device type, platform, app version and
 * what setParameter adds) and adds them to each request it processes.
 */
public final class RequestBuilder {
    /**
     * One value per name: a later put replaces the earlier one, so setParameter can overwrite
     * device_type, platform or version.
     */
    private final Map<String, String> params = new HashMap<>();

    public RequestBuilder(String deviceType, String platform, App context) {
        params.put("device_type", deviceType);
        params.put("platform", platform);
        // When the package lookup fails, the error is logged and no version parameter is sent, but
        // construction still succeeds.
        try {
            params.put("version", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
    }

    public void setParameter(String name, int value) {
        // Example: setParameter("page", 2) stores the string "2".
        params.put(name, String.valueOf(value));
    }

    public void process(DataRequest request) {
        // A null request is skipped, since items and forms may have none.
        if (request != null) {
            request.addParams(params);
        }
    }

    public void process(Form form) {
        // The form itself must not be null; its request may be.
        process(form.getRequest());
    }

    /**
     * Processes the requests of the items the section shows, then those of its children.
     */
    public void process(NavSection section) {
        List<SectionItem> content = section.getContent();
        if (content != null) {
            for (SectionItem item : content) {
                process(item.getRequest());
            }
        }
        if (section.getChildren() != null) {
            // Recurses into each child, so sections nested to any depth are processed depth-first.
            for (NavSection child : section.getChildren()) {
                process(child);
            }
        }
    }
}
