package app.config;

/**
 * One entry of the config's menu list. Nothing reads its contents yet.
 */
public final class MenuItem extends JsonModel {
}
