// Stand-in for the media library's TTML style (shrunk name g.k.a.c.g4.u.f_2): nullable properties, null meaning unset.
package g.k.a.c.g4.u;

public final class f_2 {
    public String fontFamily;
    public Integer fontColor;
    public Integer backgroundColor;
    public Float fontSize;
    public Boolean bold;
    public Boolean italic;
    public Boolean underline;

    /** Chains other in: every property still unset here is taken from other (which may be null). */
    public f_2 a(f_2 other) {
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
