// Stand-in for the media library's TtmlStyle (com.google.android.exoplayer2.text.ttml): nullable properties, null meaning unset.
package com.google.android.exoplayer2.text.ttml;

public final class TtmlStyle {
    public String fontFamily;
    public Integer fontColor;
    public Integer backgroundColor;
    public Float fontSize;
    public Boolean bold;
    public Boolean italic;
    public Boolean underline;

    /** Chains other in: every property still unset here is taken from other (which may be null). */
    public TtmlStyle chain(TtmlStyle other) {
        if (other != null) {
            if (fontFamily == null) fontFamily = other.fontFamily;
            if (fontColor == null) fontColor = other.fontColor;
            if (backgroundColor == null) backgroundColor = other.backgroundColor;
            if (fontSize == null) fontSize = other.fontSize;
            if (bold == null) bold = other.bold;
            if (italic == null) italic = other.italic;
            if (underline == null) underline = other.underline;
        }
        return this;
    }
}
