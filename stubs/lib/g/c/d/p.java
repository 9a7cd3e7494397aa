// Stand-in for an XCL-Charts enum (tool-tip style).
package g.c.d;

public enum p {
    CAPRECT
}
