package app.teltetec.base;

/**
 * Marker for the models of the MVP contracts.
 */
public interface BaseModel {
}
