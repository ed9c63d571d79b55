/*
 * Plain mutable holder of text styling options, read and written through public fields; fontSize,
 * gravity and maxLines start at -1, and toString joins most fields into one string.
 */
package app.dialog;

public class TextInfo {
    public int fontSize = -1;
    public int fontSizeUnit = 1;
    public int gravity = -1;
    public int fontColor = 1;
    public boolean bold = false;
    public int maxLines = -1;
    public boolean showEllipsis = false;

    @Override
    public String toString() {
        return "TextInfo{" +
                "fontSize=" + fontSize +
                ", gravity=" + gravity +
                ", fontColor=" + fontColor +
                ", bold=" + bold +
                ", maxLines=" + maxLines +
                ", showEllipsis=" + showEllipsis +
                '}';
    }
}
