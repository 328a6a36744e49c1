/*
 * The filter kinds; the first four take an adjustable value.
 */
package photo.editor.common.filters;

/** The filters that FilterFactory makes. */
public enum FilterType {
    CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, GRAYSCALE, SEPIA, INVERT
}
