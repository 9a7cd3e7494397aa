// Stand-in for an XCL-Charts enum (bar centre style).
package g.c.d;

public enum i {
    TICKMARKS
}
