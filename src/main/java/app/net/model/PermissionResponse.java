/*
 * Result of a permission check: whether it is allowed, the permission name, and a form described
 * by name, rows and token. Each getter returns the stored value, or null when absent, and allowed
 * is false unless the response sets it.
 */
package app.net.model;

import app.config.FormRow;

import java.util.List;

public class PermissionResponse extends MessagesResponse {
    private boolean allowed;
    private PermissionForm form;
    private String permission;

    public PermissionResponse() {
        super();
    }

    public PermissionForm getForm() {
        return this.form;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    /**
     * Form sent with the permission result; its rows list may be null.
     */
    public static class PermissionForm {
        private String name;
        private List<FormRow> rows;
        private String token;

        public PermissionForm() {
            super();
        }

        public String getName() {
            return this.name;
        }

        public List<FormRow> getRows() {
            return this.rows;
        }

        public String getToken() {
            return this.token;
        }
    }
}
