package app.config;

/**
 * Root of the config models that add nothing to JsonModel.
 */
public class BaseModel extends JsonModel {
}
