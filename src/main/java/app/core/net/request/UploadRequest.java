/*
 * Extends ApiRequest with the file to send and its form field name; both start null and are set by
 * the caller.
 */
package app.core.net.request;

import java.io.File;
import java.util.Map;

/**
 * A request sent as multipart form data: the file under fileName, and the params as fields.
 */
public class UploadRequest extends ApiRequest {
    public File file;
    public String fileName;

    public UploadRequest(String method, String url, Map<String, String> headers) {
        super(method, url, headers);
    }
}
