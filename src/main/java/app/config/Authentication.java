package app.config;

/**
 * The config's authentication block. Nothing reads its contents yet.
 */
public final class Authentication extends JsonModel {
}
