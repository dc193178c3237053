/*
 * Adds no members, so all of its behaviour comes from BaseModel.
 */
package app.config;

public final class DefaultModel extends BaseModel {
}
