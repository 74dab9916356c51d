// Stand-in for the measurement library's consent sources (not served by any registry): each
// with the character (C) it is written as.
package s8;

public enum h_2 {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    TCF('3'),
    INITIALIZATION('4');

    public final char C;

    h_2(char c) {
        this.C = c;
    }
}
