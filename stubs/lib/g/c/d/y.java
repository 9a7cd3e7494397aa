// Stand-in for an XCL-Charts enum (grid line style).
package g.c.d;

public enum y {
    DASH
}
