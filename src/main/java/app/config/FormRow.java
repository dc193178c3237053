package app.config;

/**
 * One row of a permission form. Nothing reads its contents yet.
 */
public final class FormRow extends JsonModel {
}
