package app.widget.colorpicker;

public final class LineColorPickerStyleable {
    /**
     * Each index must equal its attribute's position in LineColorPicker; update both together when
     * reordering.
     */
    public static final int LineColorPicker_colors = 0;
    public static final int LineColorPicker_orientation = 1;
    public static final int LineColorPicker_selectedColorIndex = 2;
    public static final int[] LineColorPicker;

    static {
        // Attribute resource ids of the styleable; the index constants above point into this array.
        LineColorPicker = new int[]{2130968731, 2130968965, 2130969027};
    }
}
